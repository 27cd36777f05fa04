/*
 * Declares a single operation, cancel, for work that can be stopped.
 */
package unnamed

interface Cancellable2 {

    fun cancel()
}
