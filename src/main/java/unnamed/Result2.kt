/*
 * Carries a call's outcome: status code, error message and nullable data.
 */
package unnamed

class Result2<T>(
    val code: Int,
    val errMsg: String,
    val data: T?
)
