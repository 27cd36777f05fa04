/*
 * ListIterator base whose add and set always throw UnsupportedOperationException, while Guava's
 * UnmodifiableIterator already rejects remove; subclasses supply navigation and reading.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E>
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
