/*
 * Pairs a ValueDescriptor with a version number and the LocalVariable built for that version.
 * update stores the version, creates the LocalVariable from the descriptor's type and returns that
 * type's size. getResult calls owner.assignVariables when no result exists yet and throws
 * AssertionError if there is still none afterwards.
 */
package unnamed;

public final class VersionedValue<T> {

    public final VariableOwner owner;
    public final ValueDescriptor<T> descriptor;
    public int version;
    public LocalVariable result;

    public VersionedValue(VariableOwner owner, ValueDescriptor<T> descriptor) {
        this.owner = owner;
        // A version of -1 marks a value whose update has never run, and toString then prints it as
        // v-1.
        this.version = -1;
        this.descriptor = descriptor;
    }

    public static <T> VersionedValue<T> of(VariableOwner owner, ValueDescriptor<T> descriptor) {
        return new VersionedValue<>(owner,descriptor);
    }

    public ValueDescriptor getDescriptor() {
        return this.descriptor;
    }

    public int update(int version) {
        this.version = version;
        this.result = LocalVariable.create(version, descriptor.type);
        return getSize();
    }

    public int getSize() {
        return descriptor.type.getSize();
    }

    public LocalVariable getResult() {
        if (result == null) {
            // the owner is expected to assign the result
            owner.assignVariables();
            if (result == null ) {
                throw new AssertionError();
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "v" + version + "(" +descriptor+ ")";
    }
}
