/*
 * Callback interface with one notification that some work has finished.
 */
package unnamed

interface CompletionListener {
    fun onFinished()
}
