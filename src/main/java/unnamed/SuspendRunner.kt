/*
 * Runs a suspending block with T as receiver and returns its T.
 */
package unnamed

interface SuspendRunner<T> {
    suspend fun runSuspend(block: suspend T.() -> T): T
}
