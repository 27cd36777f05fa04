/*
 * Callback reporting an outcome as an error code and description.
 */
package unnamed

interface ResultCallback8 {
    fun onResult(errorCode: Int, description: String)
}
