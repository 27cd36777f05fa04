/*
 * Holds loaded pages between counts of leading and trailing placeholders and exposes them as one
 * list of size leading + stored + trailing. getLastIndex() returns the leading count,
 * getFirstIndex() the stored item count and getFlags() the trailing count, and the class reads its
 * counters through them. initPages must run before anything else, because the first/last page
 * accessors assume a page exists. Appending and prepending turn placeholders into items, while the
 * drop methods turn items back into placeholders or remove them. Each of these reports to
 * StorageCallback using positions in the full list.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.paging.LegacyPageFetcher
import androidx.paging.PagedList
import androidx.paging.PagingSource
import java.util.AbstractList
import java.util.ArrayList

class PagedStorage<T : Any> : AbstractList<T>(), LegacyPageFetcher.a<Any>, ItemSource<T> {

    internal var leadingCount = 0
        private set

    private var trailingCount = 0

    private var storageCount = 0

    /**
     * This is an offset among stored items and serves as the snapshot anchor. It starts at half
     * the initial page and is clamped or shifted when pages are dropped.
     */
    private var storageCursor = 0

    private val pages: MutableList<PagingSource.b.b<*, T>> = ArrayList<PagingSource.b.b<*, T>>()

    private var hasPrevious = true

    override fun getFirstIndex() = storageCount
    override fun getLastIndex() = leadingCount
    override fun getFlags() = trailingCount
    override val size: Int
        get() = getLastIndex() + getFirstIndex() + getFlags()


    /**
     * Finds the page by subtracting page sizes from an index among stored items only. For example,
     * pages of 3 and 4 with index 5 give page 1, offset 2. An index at or past the stored total
     * runs off the page list and throws.
     */
    override fun getItemAt(index: Int): T {

        var localIndex = index
        var pageIndex = 0
        val pageCount = pages.size
        while (pageIndex < pageCount) {
            val size = pages[pageIndex].d().size
            if (size > localIndex) {
                break
            }
            localIndex -= size
            pageIndex++
        }
        return pages[pageIndex].d()[localIndex]
    }

    /**
     * Yields null only when hasPrevious is set and no trailing placeholders remain; otherwise it
     * returns the last page's g().
     */
    override fun d(): Any? =
        if (hasPrevious && getFlags() <= 0) {
            null
        } else {
            pages.last().g()
        }

    /**
     * Same rule at the front, except placeholderCount is added to the leading count before the
     * zero test.
     */
    override fun e(): Any? =
        if (hasPrevious && getLastIndex() + placeholderCount <= 0) {
            null
        } else {
            pages.first().h()
        }

    /**
     * Set to the page size by initPages, reduced by items prepended beyond the leading
     * placeholders, and raised by items dropped from the front without counting.
     */
    private var placeholderCount = 0

    override fun get(index: Int): T? {
        // Example: with 2 leading, 5 stored and 3 trailing, size is 10. Indexes 1 and 9 return
        // null, index 4 reads stored item 2, and index 10 throws.
        val localIndex = index - getLastIndex()
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(
                "Index: " + index.toString() + ", Size: " + size.toString()
            )
        }
        if (localIndex < 0 || localIndex >= getFirstIndex()) {
            return null
        }
        return getItemAt(localIndex)
    }

    internal fun appendPage(page: PagingSource.b.b<*, T>, callback: StorageCallback?) {
        val count = page.d().size
        if (count == 0) return

        pages.add(page)
        storageCount = getFirstIndex() + count

        // New items fill trailing placeholders first. With 0 leading, 10 stored and 3 trailing, a
        // 5-item page gives 3 changed and 2 added. Trailing becomes 0, and position 10 is
        // reported, which is where the page starts.
        val changedCount = minOf(getFlags(), count)
        val addedCount = count - changedCount

        if (changedCount != 0) {
            trailingCount = getFlags() - changedCount
        }
        callback?.onAppended(
            position = getLastIndex() + getFirstIndex() - count,
            changedCount,
            addedCount
        )

    }

    internal fun firstItem(): T {
        return pages.first().d().first()
    }

    internal fun positionOfFirstItem(): Int {
        return getLastIndex() + storageCursor
    }

    fun lastItem(): T {
        return pages.last().d().last()
    }

    fun middleIndex(): Int {
        return getLastIndex() + getFirstIndex() / 2
    }

    /**
     * Returns null before any page exists; otherwise toList copies the page list, so later page
     * changes don't reach the snapshot.
     */
    internal fun toPagedListSnapshot(config: PagedList.c): PagingState<*, T>? {
        if (pages.isEmpty()) {
            return null
        }
        return PagingState(
            pages.toList(),
            positionOfFirstItem(),
            androidx.paging.PagingConfig(
                config.a, config.b, config.c, config.d, config.e
            ),
            getLastIndex()
        )
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun initPagesWithCallback(
        leadingPlaceholderCount: Int,
        page: PagingSource.b.b<*, T>,
        trailingPlaceholderCount: Int,
        pageSize: Int,
        callback: StorageCallback,
        hasPrev: Boolean
    ) {
        initPages(leadingPlaceholderCount, page, trailingPlaceholderCount, pageSize, hasPrev)
        callback.onInitialized(size)
    }

    fun initPages(
        leadingPlaceholderCount: Int,
        page: PagingSource.b.b<*, T>,
        trailingPlaceholderCount: Int,
        pageSize: Int,
        hasPrev: Boolean
    ) {
        this.leadingCount = leadingPlaceholderCount
        pages.clear()
        pages.add(page)

        this.trailingCount = trailingPlaceholderCount

        placeholderCount = pageSize
        storageCount = page.d().size

        hasPrevious = hasPrev

        storageCursor = page.d().size / 2
    }

    fun canDropPage(position: Int, threshold: Int, pageIndex: Int): Boolean {
        val page = pages[pageIndex]
        // This compares the stored count with position and needs at least three pages. For
        // example, with 3 pages of 20, threshold 30 and position 10, a drop is allowed because 60
        // > 10 and 60 - 20 = 40 ≥ 30.
        return getFirstIndex() > position
                && pages.size > 2 &&
        getFirstIndex() - page.d().size >= threshold
    }

    fun canDropLast(position: Int, threshold: Int): Boolean {
        return canDropPage(position, threshold, pages.size - 1)
    }

    fun canDropFirst(position: Int, threshold: Int): Boolean {
        return canDropPage(position, threshold, 0)
    }

    fun canDropAny(position: Int, threshold: Int, newIndex: Int): Boolean {
        // Unlike canDropPage, this needs only two pages and tests the whole stored count against
        // threshold, not what would remain.
        val newEndPosition = getFirstIndex() + newIndex

        return newEndPosition > position && pages.size > 1 && getFirstIndex() >= threshold
    }

    override fun toString(): String {
        return "leading ${getLastIndex()}, storage ${getFirstIndex()}, trailing ${getFlags()} ${pages.joinToString(" ")}"
    }


    fun prependPage(page: PagingSource.b.b<*, T>, callback: StorageCallback?) {
        val count = page.d().size
        if (count == 0) return
        pages.add(0, page)
        storageCount = getFirstIndex() + count
        // Example: 4 leading and a 10-item page give 4 changed and 6 added. Leading becomes 0,
        // placeholderCount drops by 6, and position 0 is reported.
        val changedCount = minOf(getLastIndex(), count)
        val addedCount = count - changedCount
        if (changedCount != 0) {
            leadingCount = getLastIndex() - changedCount
        }
        placeholderCount -= addedCount
        callback?.onPrepended(getLastIndex(), changedCount, addedCount)
    }

    fun dropLastPages(
        counting: Boolean, position: Int,
        threshold: Int, callback: StorageCallback
    ): Boolean {
        var changedCount = 0
        while (canDropLast(position, threshold)) {
            val removed = pages.removeAt(pages.size - 1)
            val removedCount = removed.d().size
            changedCount += removedCount
            storageCount = getFirstIndex() - removedCount
        }
        // The clamp runs even when nothing was dropped, pulling a cursor that lies past the stored
        // items back to the last one.
        storageCursor = storageCursor.coerceAtMost(getFirstIndex() - 1)
        if (changedCount > 0) {
            val changedPosition = getLastIndex() + getFirstIndex()
            // With counting, dropped items become trailing placeholders and size is unchanged;
            // without it, they leave the list at leading + remaining stored.
            if (counting) {
                trailingCount += changedCount
                callback.onPlaceholdersInserted(changedPosition, changedCount)
            } else {
                callback.onItemsRemoved(changedPosition, changedCount)
            }
        }
        return changedCount > 0
    }

    fun dropFirstPages(
        counting: Boolean, position: Int,
        threshold: Int, callback: StorageCallback
    ): Boolean {
        var changedCount = 0
        while (canDropFirst(position, threshold)) {
            val removed = pages.removeAt(0)
            val removedCount = removed.d().size
            changedCount += removedCount
            storageCount = getFirstIndex() - removedCount
        }
        // Dropping from the front shifts later items forward, so the cursor moves back by the
        // dropped count, floored at 0.
        storageCursor = (storageCursor - changedCount).coerceAtLeast(0)
        if (changedCount > 0) {
            if (counting) {
                val previousLeading = getLastIndex()
                leadingCount += changedCount
                callback.onPlaceholdersInserted(previousLeading, changedCount)
            } else {
                placeholderCount += changedCount
                callback.onItemsRemoved(getLastIndex(), changedCount)
            }
        }
        return changedCount > 0
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    interface StorageCallback {
        fun onInitialized(size: Int)
        fun onPrepended(position: Int, changedCount: Int, addedCount: Int)
        fun onAppended(position: Int, changedCount: Int, addedCount: Int)
        fun onPlaceholdersInserted(position: Int, count: Int)
        fun onItemsRemoved(position: Int, count: Int)
    }
}
