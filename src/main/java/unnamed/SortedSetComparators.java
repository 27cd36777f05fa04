/*
 * Finds the comparator behind a sorted set or sorted iterable and checks it against a given
 * comparator with equals. A SortedSet with no comparator is treated as natural ordering.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.SortedSet;

@GwtCompatible
public final class SortedSetComparators {
    public static <E> Comparator<? super E> comparatorOf(SortedSet<E> set) {
        // A null comparator means natural ordering, so Ordering.natural stands in for it, and a
        // natural-order comparator then compares equal.
        Comparator<? super E> result = set.comparator();
        if (result == null) {
            return (Comparator<? super E>) (Comparator<?>) Ordering.natural();
        }
        return result;
    }

    public static boolean equalComparators(Comparator<?> comparator, Iterable<?> elements) {
        // Either argument being null throws NullPointerException before any type check.
        Preconditions.checkNotNull(comparator);
        Preconditions.checkNotNull(elements);
        if (elements instanceof SortedSet) {
            return comparator.equals(comparatorOf((SortedSet) elements));
        }
        // Any other iterable is treated as having no known order, so the result is false.
        if (!(elements instanceof SortedIterable)) {
            return false;
        }
        return comparator.equals(((SortedIterable) elements).comparator());
    }
}
