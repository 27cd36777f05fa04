/*
 * Read-only list view that adds null placeholders before and after a list of real items.
 */
package unnamed

import androidx.annotation.IntRange
import kotlin.collections.AbstractList

class ItemSnapshotList<T>(
    @IntRange(from = 0) val placeholdersBefore: Int,
    @IntRange(from = 0) val placeholdersAfter: Int,
    val items: List<T>
) : AbstractList<T?>()  {
    /**
     * Derived on each read, so it follows items if that list changes size.
     */
    override val size
        get() = placeholdersBefore + items.size + placeholdersAfter

    /**
     * For example, with 2 placeholders before, items [a, b] and 1 after, the size is 5. Indexes 0
     * and 1 give null, 2 gives a, 3 gives b, 4 gives null, and 5 throws.
     */
    override operator fun get(index: Int): T? {
        return when (index) {
            in 0 until placeholdersBefore -> null
            in placeholdersBefore until placeholdersBefore + items.size ->
                items[index - placeholdersBefore]
            in placeholdersBefore + items.size until size -> null
            else -> throw IndexOutOfBoundsException(
                "Illegal attempt to access index $index in ItemSnapshotList of size $size"
            )
        }
    }
}
