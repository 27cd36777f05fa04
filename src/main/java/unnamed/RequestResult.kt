/*
 * Generic result that pairs an error code and message with its data.
 */
package unnamed

class RequestResult<T>(
    val errCode: Int,
    val errMsg: String,
    val data: T)
