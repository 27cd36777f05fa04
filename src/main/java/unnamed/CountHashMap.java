/*
 * Abstract base for a count table that keeps distinct elements and their occurrence counts in
 * parallel arrays, keys[i] paired with counts[i] for every i below size. Subclasses supply lookup,
 * insertion, removal, clearing and the entry set. This class builds the lazily cached key set,
 * live CountEntry views and a fail-fast index iterator on top of them. Iteration walks slots 0 to
 * size-1 and compares modCount with a snapshot, so structural changes made outside the iterator
 * must raise modCount to be detected.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Multiset;
import com.google.common.collect.Multisets;
import com.google.common.collect.Sets;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import javax.annotation.Nullable;

@GwtCompatible(serializable = true, emulated = true)
public abstract class CountHashMap<K> {

    /**
     * Only indices below size are read by the methods here, so the arrays may be longer than size.
     */
    public transient Object[] keys;
    /**
     * the number of occurrences of each element
     */
    public transient int[] counts;
    /**
     * the number of distinct elements
     */
    public transient int size;
    /**
     * the number of modifications, to support fail-fast
     */
    public transient int modCount;
    // The following fields are lazily initialized.
    public transient Set<K> keySetCache;
    /**
     * Filled on first request by getKeySet and getEntrySet and reused afterwards; the key set
     * reads keys and size live rather than copying them.
     */
    public transient Set<Multiset.Entry<K>> entrySetCache;

    /**
     * Removing through this set's iterator goes to HashIterator.remove and so to removeAt.
     */
    public class KeySet2 extends AbstractSet<K> {

        @Override
        public Iterator<K> iterator() {
            return new HashIterator<K>() {
                @Override
                public K getOutput(int index) {
                    return (K) keys[index];
                }
            };
        }

        @Override
        public int size() {
            return CountHashMap.this.size;
        }

        @Override
        public Object[] toArray() {
            // Copies only the live prefix, e.g. keys of length 16 with size 3 gives a
            // three-element array.
            return Arrays.copyOfRange(keys, 0, size, Object[].class);
        }

        @Override
        public <T> T[] toArray(T[] a) {
            return Arrays.asList(keys).subList(0, size).toArray(a);
        }
    }

    public Set<K> createKeySet() {
        return new KeySet2();
    }

    /**
     * The field is read once into a local; when it is null a new set is built and stored for later
     * calls.
     */
    public Set<K> getKeySet() {
        Set<K> ks = keySetCache;
        return (ks != null) ? ks : (keySetCache = createKeySet());
    }

    public Set<Multiset.Entry<K>> getEntrySet() {
        Set<Multiset.Entry<K>> es = entrySetCache;
        return (es != null) ? es : (entrySetCache = createEntrySet());
    }

    public abstract Set<Multiset.Entry<K>> createEntrySet();

    /**
     * Remembers its element rather than trusting its slot, because slots can change between calls;
     * every count read or write first finds the current slot through refreshIndex.
     */
    public class CountEntry extends MultisetEntryBase<K> {

        // same as keys[index]
        @Nullable
        public final K element;
        // kept up to date by calls to refreshIndex
        public int index;

        public CountEntry(int index) {
            this.element = (K) keys[index];
            this.index = index;
        }

        public void refreshIndex() {
            // The cached slot is kept only if it is in range and still holds the same element
            // (Objects.equal accepts null); otherwise indexOf searches again and may give -1.
            if (index == -1 || index >= size2() || !Objects.equal(element, keys[index])) {
                index = indexOf(element);
            }
        }

        @Override
        public K getElement() {
            return element;
        }

        @Override
        public int getCount() {
            refreshIndex();
            // An element that is no longer present reports 0 instead of failing.
            return (index == -1) ? 0 : counts[index];
        }

        /**
         * Returns the previous count: an element removed since this entry was made is re-added
         * through put and 0 is returned; otherwise the count is overwritten in place, e.g. 3 set
         * to 5 returns 3.
         */
        @CanIgnoreReturnValue
        public int setCount(int count) {
            refreshIndex();
            if (index == -1) {
                put(element, count);
                return 0;
            }
            int oldCount = counts[index];
            counts[index] = count;
            return oldCount;
        }
    }

    @CanIgnoreReturnValue
    public abstract int put(@Nullable K element, int count);

    @CanIgnoreReturnValue
    public abstract int remove2(@Nullable Object element);

    /**
     * return the index of the element, or -1 if it is absent
     */
    public abstract int indexOf(@Nullable Object element);

    public abstract int indexOfKey(@Nullable Object element);

    public abstract void clear();

    public abstract class HashIterator<T> implements Iterator<T> {

        /**
         * Snapshot taken when the iterator is created; a mismatch in next or remove throws
         * ConcurrentModificationException.
         */
        public int expectedModCount = modCount;
        /**
         * whether remove() is allowed, set by next()
         */
        public boolean canRemove = false;
        /**
         * current index
         */
        public int cursor = 0;

        public void checkForComodification() {
            if (modCount != expectedModCount) {
                throw new ConcurrentModificationException();
            }
        }

        /**
         * get the output of an index, used as the return value of iterator.
         */
        public abstract T getOutput(int index);

        @Override
        public boolean hasNext() {
            // Reads size live, so a table that shrinks during iteration shortens the walk.
            return cursor < size;
        }

        @Override
        public T next() {
            // The modification check comes before the bounds check, so a concurrent change is
            // reported even at the end.
            checkForComodification();
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            canRemove = true;
            return getOutput(cursor++);
        }

        @Override
        public void remove() {
            checkForComodification();
            Preconditions.checkState(canRemove, "no calls to next() since the last call to remove()");
            // Raised by one before removeAt, so later checks pass only if removeAt increases
            // modCount by exactly one.
            expectedModCount++;
            // The cursor steps back to the removed slot, so the next call to next reads that slot
            // again and does not skip whatever removeAt leaves there.
            removeAt(--cursor);
            canRemove = false;
        }
    }

    /**
     * Matches an entry only when both its element and its exact count agree with the table;
     * iteration is left to subclasses.
     */
    public abstract class EntrySet extends AbstractSet<Multiset.Entry<K>> {

        @Override
        public int size() {
            return CountHashMap.this.size;
        }

        @Override
        public boolean contains(@Nullable Object o) {
            if (o instanceof Multiset.Entry) {
                Multiset.Entry<?> entry = (Multiset.Entry<?>) o;
                int index = indexOf(entry.getElement());
                // E.g. an element stored with count 2 does not match an entry for it with count 3.
                return index != -1 && counts[index] == entry.getCount();
            }
            return false;
        }

        @Override
        public boolean remove(@Nullable Object o) {
            if (o instanceof Multiset.Entry) {
                Multiset.Entry<?> entry = (Multiset.Entry<?>) o;
                int index = indexOf(entry.getElement());
                if (index != -1 && counts[index] == entry.getCount()) {
                    // Removes the whole slot, not just the given count.
                    removeAt(index);
                    return true;
                }
            }
            return false;
        }
    }

    // indexed methods
    @CanIgnoreReturnValue
    public abstract int removeAt(int index);

    /**
     * return the initial index for iterating
     */
    public int initialIndex() {
        return 0;
    }

    /**
     * With size 3 the walk from initialIndex is 0, 1, 2 and then -1 ends it.
     */
    public int nextIndex(int index) {
        return (index + 1 < size) ? index + 1 : -1;
    }

    public int size2() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public int countAt(int index) {
        // checkElementIndex throws IndexOutOfBoundsException unless 0 <= index < size, so slots
        // beyond size are never read.
        Preconditions.checkElementIndex(index, size);
        return counts[index];
    }

    public Multiset.Entry<K> getEntry(int index) {
        Preconditions.checkElementIndex(index, size);
        // Returns a live CountEntry, not a snapshot; its count follows later changes to that
        // element.
        return new CountEntry(index);
    }

    public K keyAt(int index) {
        Preconditions.checkElementIndex(index, size);
        return (K) keys[index];
    }
}
