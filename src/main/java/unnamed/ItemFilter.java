/*
 * Abstract queries over a set of items: its size, emptiness, whether an index is held, whether it
 * is sorted, and an offset.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class ItemFilter {

    public abstract int getSize();

    public abstract boolean isEmpty();

    public abstract boolean hasIndex(int index);

    public abstract boolean isSorted();

    public abstract int getOffset();

}
