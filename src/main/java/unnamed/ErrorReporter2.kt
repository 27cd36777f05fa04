/*
 * Callback interface receiving an error message and a numeric error code.
 */
package unnamed

interface ErrorReporter2 {
    fun onError(msg: String, errorCode: Int)
}
