/*
 * Declares two boolean checks, enableLoadMore and checkLoadMore, for implementers.
 */
package unnamed

interface LoadMoreController {
    fun enableLoadMore(): Boolean
    fun checkLoadMore(): Boolean
}
