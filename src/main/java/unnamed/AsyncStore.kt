/*
 * Suspending contract for refreshing a store, testing membership and loading items.
 */
package unnamed

interface AsyncStore<T> {

    suspend fun refresh()

    suspend fun contains(item: T): Boolean

    suspend fun load(item: T): T?

}
