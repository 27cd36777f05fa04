package unnamed;

import com.fasterxml.jackson.databind.DatabindContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;
import com.fasterxml.jackson.databind.type.TypeFactory;

/**
 * Base type id resolver; subclasses must override {@link #typeFromId} to resolve type ids.
 */
public abstract class AbstractTypeIdResolver implements TypeIdResolver
{
    public final TypeFactory typeFactory;

    public final JavaType javaType;

    /**
     * Leaves javaType and typeFactory null. idFromBaseType() reads javaType.getRawClass(), so it needs a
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
    public void init(JavaType type) { }
    
    public String getDescription() { return null; }
    
    @Override
    public String idFromBaseType() {
        return idFromValueAndType(null, javaType.getRawClass());
    }

    @Override
    public JavaType typeFromId(DatabindContext context, String id)
    {
        // Always throws unless a subclass overrides it.
        throw new IllegalStateException("Sub-class "+getClass().getName()
                +" MUST implement `typeFromId(DatabindContext,String)");
    }
}
