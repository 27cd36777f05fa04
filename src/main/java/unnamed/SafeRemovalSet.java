/*
 * Base for sets whose removeAll goes through CollectionsHelper.removeAllImpl. retainAll passes the
 * collection to requireNonNull before AbstractSet's own retain loop runs.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class SafeRemovalSet<E> extends AbstractSet<E> {
    @Override
    public boolean removeAll(Collection<?> collection) {
        return CollectionsHelper.removeAllImpl(this, collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        CollectionsHelper.requireNonNull(collection);
        return super.retainAll(collection);
    }
}
