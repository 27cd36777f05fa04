package unnamed;

import com.dyuproject.protostuff.runtime.IdStrategy;
import com.dyuproject.protostuff.runtime.PolymorphicSchema;

/**
 * Passes the IdStrategy straight to protostuff's PolymorphicSchema and adds nothing of its own.
 */
public abstract class BaseStrategySchema extends PolymorphicSchema {
    public BaseStrategySchema(IdStrategy strategy) {
        super(strategy);
    }
}
