/*
 * Holds an error code, a message and a typed payload, and toString labels them as BaseResponse.
 */
package unnamed

data class BaseResponse2<T>(
    val errorCode: Int,
    val errorMsg: String,
    val data: T
) {
    override fun toString(): String {
        return "BaseResponse(errorCode=$errorCode, errorMsg=$errorMsg, data=$data)"
    }
}
