/*
 * Describes one bean type for Jackson-style processing, built around the single JavaType passed to
 * the constructor. Subclasses answer every lookup: creators (default, single-argument and other
 * constructors, factory methods), properties and named members, any-getter and any-setter,
 * injectables, builder settings, object id details, converters, inclusion, format and naming
 * rules. The only members with a body here are getType and getBeanClass, and both read the final
 * _type field.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.fasterxml.jackson.databind.introspect.AnnotatedConstructor;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BeanDescriptor
{
    /**
     * Set once by the constructor; getType returns it and getBeanClass derives the raw class from
     * it.
     */
    public final JavaType _type;

    public BeanDescriptor(JavaType type) {
        _type = type;
    }

    public JavaType getType() { return _type; }

    /**
     * Turns a plain reflection Type into a JavaType for this bean's context; each subclass decides
     * how.
     */
    public abstract JavaType resolveType(Type jdkType);
    /**
     * Returns the erased class, so a type such as List<String> gives List.class.
     */
    public Class<?> getBeanClass() { return _type.getRawClass(); }
    public abstract boolean isNonStaticInner();
    public abstract AnnotatedConstructor findDefaultConstructor();
    public abstract AnnotatedMember findAnyGetter();
    public abstract AnnotatedMethod findAnySetterMethod();
    public abstract Map<String, AnnotatedMember> findNamedMembers();
    public abstract List<BeanPropertyInfo> findProperties();
    public abstract Set<String> getIgnoredPropertyNames();
    public abstract Map<Object,AnnotatedMember> findInjectables();
    public abstract AnnotatedMethod findMethod(String name, Class<?>[] paramTypes);
    public abstract AnnotatedMethod findJsonValueAccessor();

    public abstract List<AnnotatedConstructor> getConstructors();
    public abstract List<AnnotatedMethod> getFactoryMethods();
    public abstract Object findCreatorBinding(boolean includeAll);

    public abstract Class<?> findPOJOBuilder();
    public abstract JsonPOJOBuilder.Value findPOJOBuilderConfig();
    public abstract ObjectIdSpec getObjectIdInfo();

    public abstract ValueInstantiatorInfo findValueInstantiator();

    /**
     * The caller's default is passed in, so an implementation can return it when the bean declares
     * nothing of its own.
     */
    public abstract JsonFormat.Value findExpectedFormat(JsonFormat.Value defValue);

    public abstract Method findMethodForArgs(Class<?>... parameterTypes);

    public abstract ValueConverter<Object, Object> getSerializationConverter();
    public abstract ValueConverter<Object, Object> getDeserializationConverter();

    /**
     * Takes the caller's default inclusion in the same way findExpectedFormat takes its default
     * format.
     */
    public abstract JsonInclude.Value findPropertyInclusion(JsonInclude.Value defaultIncl);

    public abstract PropertyNamingRule getNamingStrategy();

    public abstract Constructor<?> findSingleArgConstructor(Class<?>... argTypes);
}
