package unnamed;

import com.dyuproject.protostuff.runtime.IdStrategy;

/**
 * Passes the IdStrategy straight to RuntimeSchemaBase and adds nothing of its own.
 */
public abstract class BaseStrategySchema extends RuntimeSchemaBase {
    public BaseStrategySchema(IdStrategy strategy) {
        super(strategy);
    }
}
