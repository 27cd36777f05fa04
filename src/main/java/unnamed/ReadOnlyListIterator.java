package unnamed;

import java.util.ListIterator;

/**
 * List iterator whose add and set always throw UnsupportedOperationException.
 */
public abstract class ReadOnlyListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E>
{
    @Deprecated
    @Override
    public final void add(final E e) {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    @Override
    public final void set(final E e) {
        throw new UnsupportedOperationException();
    }
}
