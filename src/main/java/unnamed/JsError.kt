package unnamed

/**
 * Equality compares both errorCode and errMsg.
 */
data class JsError(private val errorCode: Int, private val errMsg: String) {
    fun getErrorCode(): Int = errorCode

    fun getErrMsg(): String = errMsg
}
