/*
 * Pairs a numeric error code with its message, compared by value.
 */
package unnamed

data class JsError(val errorCode: Int, val errMsg: String)
