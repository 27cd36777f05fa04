package unnamed

/**
 * API响应结果封装
 * @property code 错误码，0表示成功
 * @property message 错误信息或提示文本
 * @property data 响应数据，可能为null
 */
class ApiResult<T>(
    val code: Int,
    val message: String? = "",
    val data: T? = null
) {
    /**
     * 判断响应是否成功
     */
    val isSuccess: Boolean
        get() = code == 0

    /**
     * 获取提示信息，如果消息为空则返回默认值
     */
    fun getMessageOrDefault(default: String): String {
        // Null and empty both use default, so a result built without a message returns default.
        return if (!message.isNullOrEmpty()) message else default
    }
}
