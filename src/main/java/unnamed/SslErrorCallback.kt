/*
 * Declares cancel and proceed actions for answering an SSL error.
 */
package unnamed

interface SslErrorCallback {
    fun cancel()
    fun proceed()
}
