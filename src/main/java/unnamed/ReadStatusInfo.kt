package unnamed

/**
 * 阅读的详细状态
 *
 * @param description: 状态描述
 * @param allRead: 是否阅读完成
 *
 */
data class ReadStatusInfo(
    var description: String = "",
    var allRead: Boolean = false,
    var collapse: Boolean = false,
)
