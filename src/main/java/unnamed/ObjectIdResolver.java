/*
 * Declares binding Jackson object ids to objects, resolving them, checking reuse against another
 * resolver, and creating one for deserialization.
 */
package unnamed;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;

public interface ObjectIdResolver {
    void bindItem(ObjectIdGenerator.IdKey idKey, Object obj);

    boolean canUseFor(ObjectIdResolver objectIdResolver);

    ObjectIdResolver newForDeserialization(Object obj);

    Object resolveId(ObjectIdGenerator.IdKey idKey);
}
