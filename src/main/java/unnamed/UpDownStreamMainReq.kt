package unnamed

/**
 * 请求参数
 */
data class UpDownStreamMainReq(
    val isGuidePage: Boolean,
)
