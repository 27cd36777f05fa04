/*
 * Generic result wrapper pairing an error code and message with data.
 */
package unnamed

data class Response<T>(val errorCode: Int, val errorMsg: String, val data: T)
