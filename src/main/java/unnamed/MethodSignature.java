/*
 * Describes one method by its owner type, return type, name and parameter types, all of which must
 * be non-null. The constructor derives a name-and-descriptor pair (mo0) and, from owner.c and that
 * pair, an lo0 handle, so these stay fixed for the object's lifetime. buildDescriptor writes the
 * `a` string of each type into the form "(params)return", with the owner optionally as the first
 * parameter. equals and hashCode use the same four input fields, so signatures work as map keys.
 */
package unnamed;

/**
 * 表示方法的名称和描述的符号引用。
 */
public final class MethodSignature<D, R> {
    public final vh0<D> owner;
    public final wh0 parameters;
    public final vh0<R> returnType;
    public final String name;
    public final lo0 methodHandle;
    public final mo0 descriptorType;

    public MethodSignature(vh0<D> owner,
                           vh0<R> returnType,
                           String name,
                           wh0 parameters) {
        if (owner == null || returnType== null || name == null || parameters == null) {
            throw new NullPointerException(); 
        }

        this.owner = owner;
        this.returnType = returnType;
        this.name = name;
        this.parameters = parameters;
        // descriptorType must be assigned before methodHandle, which is built from it; the
        // descriptor here never includes the owner.
        this.descriptorType = new mo0(new po0(name), new po0(buildDescriptor(false)));
        this.methodHandle = new lo0(owner.c, descriptorType);
    }

    /**
     * 构建描述符，includeOwner为true时所有者作为第一个参数写入描述符
     * @param includeOwner whether to include the owner as a parameter.
     * @return the method descriptor.
     */
    public String buildDescriptor(boolean includeOwner) {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        // With owner.a "LA;", one parameter whose a is "I" and returnType.a "V", the result is
        // "(LA;I)V" when includeOwner is true and "(I)V" otherwise.
        if (includeOwner) {
            sb.append(owner.a);
        }
        for (vh0 argTypeA : parameters.a) {
            sb.append(argTypeA.a);
        }
        sb.append(")").append(returnType.a);
        return sb.toString();
    }

    public boolean isConstructor() {
        // "<init>" is the JVM's name for constructors and "<clinit>" for static initializers.
        return name.equals("<init>");
    }

    public boolean isStaticInitializer() {
        return name.equals("<clinit>");
    }

    /**
     * 获取MethodType表示此签名
     * @param owner 是否包含所有者作为第一个参数
     * @return 构造的{@link to0}.
     */
    public to0 getMethodType(boolean owner) {
        // The flag decides whether the owner becomes the first parameter of the built type.
        return to0.g(buildDescriptor(owner));
    }

    @Override
    public boolean equals(Object other) {
        // The generic arguments are not checked, and the derived fields are left out because they
        // follow from the four compared ones.
        if (other instanceof MethodSignature) {
            MethodSignature otherSignature = (MethodSignature) other;
            return otherSignature.owner.equals(owner)
                    && otherSignature.name.equals(name)
                    && otherSignature.parameters.equals(parameters)
                    && otherSignature.returnType.equals(returnType);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields equals compares, so equal signatures get equal hash codes.
        int result = 17;
        result = 31 * result + owner.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + parameters.hashCode();
        result = 31 * result + returnType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The return type is not part of the text.
        return owner + "." + name + "(" + parameters + ")";
    }

}
