/*
 * Callback that receives a single message string, which may be null.
 */
package unnamed

interface StringCallback2 {
    fun onMessage(message: String?)
}
