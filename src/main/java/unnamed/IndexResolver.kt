/*
 * Declares a single lookup that maps a Long key to an Int index.
 */
package unnamed

interface IndexResolver {
    fun resolveIndex(key: Long): Int
}
