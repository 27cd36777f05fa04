/*
 * Lets a Jackson deserialization step swap in a different object instantiator: given the config,
 * the bean description and the default instantiator, an implementation returns the one to use.
 */
package unnamed;

import com.fasterxml.jackson.databind.DeserializationConfig;

public interface ValueInstantiatorProvider {
    ObjectInstantiator findValueInstantiator(DeserializationConfig config, BeanDescriptor beanDesc, ObjectInstantiator valueInstantiator);

    class DefaultValueInstantiatorProvider implements ValueInstantiatorProvider {
        @Override
        public ObjectInstantiator findValueInstantiator(DeserializationConfig config, BeanDescriptor beanDesc, ObjectInstantiator valueInstantiator) {
            throw null;
        }
    }
}
