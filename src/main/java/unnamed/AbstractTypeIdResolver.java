package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;

/**
 * Base type id resolver; subclasses must override {@link #d} to resolve type ids.
 */
public abstract class AbstractTypeIdResolver implements j31
{
    public final TypeFactory typeFactory;

    public final JavaType javaType;

    /**
     * Leaves javaType and typeFactory null. c() reads javaType.getRawClass(), so it needs a
     * non-null javaType from the other constructor.
     */
    public AbstractTypeIdResolver() { this(null, null); }
    
    public AbstractTypeIdResolver(JavaType javaType, TypeFactory typeFactory)
    {
        this.javaType = javaType;
        this.typeFactory = typeFactory;
    }

    /**
     * Ignores the given type.
     */
    @Override
    public void e(JavaType type) { }
    
    public String getDescription() { return null; }
    
    @Override
    public String c() {
        return b(null, javaType.getRawClass());
    }

    @Override
    public JavaType d(v01 context, String id)
    {
        // Always throws unless a subclass overrides it.
        throw new IllegalStateException("Sub-class "+getClass().getName()
                +" MUST implement `typeFromId(DatabindContext,String)");
    }
}
