package unnamed

import androidx.annotation.IntRange
import androidx.paging.PagingSource

/**
 * Loaded pages together with the anchor position, the config and the number of leading placeholders.
 */
@Suppress("unused")
class PagingState<Key : Any, Value : Any>
constructor(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,

    val anchorPosition: Int?,

    val config: androidx.paging.PagingConfig,

    /**
     * Number of placeholders before position 0.
     */
    @IntRange(from = 0)
    val leadingPlaceholderCount: Int
) {

    /**
     * Returns the loaded item closest to [indexInPage]. Returns `null` if all pages
     * are empty.
     */
    fun getItem(indexInPage: Int): Value? {
        // An all-empty list returns early, which also ensures the first { } and last { } searches
        // below always find a non-empty page and never throw.
        if (pages.all { it.data.isEmpty() }) return null

        var i = 0
        // Positions count leading placeholders, so these are subtracted first: with 10
        // placeholders, indexInPage 12 becomes index 2.
        var index = indexInPage - leadingPlaceholderCount
        // Walk forward, subtracting each page's size, but stop at the last page. With page sizes 3
        // and 4, index 5 ends at page 1, index 2. Empty pages are skipped because their lastIndex
        // is -1.
        while (i < pages.lastIndex && index > pages[i].data.lastIndex) {
            index -= pages[i].data.size
            i++
        }

        val firstNonEmptyPage = pages.first { it.data.isNotEmpty() }
        val lastNonEmptyPage = pages.last { it.data.isNotEmpty() }

        return when {
            index < 0 ->
                // This index represents a position before the start of the list.
                // Load the first item from the first non-empty page.
                firstNonEmptyPage.data.first()
            // Only the last page can hold an index past its end. That page may be empty, so the
            // last non-empty page supplies the item.
            i == pages.size - 1 && index > pages.last().data.lastIndex ->
                // This index represents a position after the end of the list.
                // Load the last item from the last non-empty page.
                lastNonEmptyPage.data.last()
            else -> pages[i].data[index]
        }
    }

    /**
     * Returns the loaded page closest to [indexInPage].
     * Returns `null` if all pages are empty.
     */
    fun getPageAt(indexInPage: Int): PagingSource.LoadResult.Page<Key, Value>? {
        if (pages.all { it.data.isEmpty() }) return null

        var i = 0
        var index = indexInPage - leadingPlaceholderCount
        while (i < pages.lastIndex && index > pages[i].data.lastIndex) {
            index -= pages[i].data.size
            i++
        }

        // Unlike getItem, this can return an empty first or last page when the position is out of
        // range.
        return if (index < 0) {
            pages.first()
        } else {
            pages[i]
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is PagingState<*, *>) {
            pages == other.pages &&
                anchorPosition == other.anchorPosition &&
                config == other.config &&
                leadingPlaceholderCount == other.leadingPlaceholderCount
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals, so equal states hash equally.
        return pages.hashCode() +
            (anchorPosition?.hashCode() ?: 0) +
            config.hashCode() +
            leadingPlaceholderCount
    }

    override fun toString(): String {
        return "PagingState(" +
            "pages=$pages, anchorPosition=$anchorPosition, config=$config, " +
            "leadingPlaceholderCount=$leadingPlaceholderCount" +
            ")"
    }
}
