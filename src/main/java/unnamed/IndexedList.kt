/*
 * A sized sequence of LinkInfo with a current position; lookups may return null.
 */
package unnamed

interface IndexedList {
    val size: Int
    val currentIndex: Int
    fun getItemAtIndex(index: Int): LinkInfo?
}
