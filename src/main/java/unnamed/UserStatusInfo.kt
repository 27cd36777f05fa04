package unnamed

/**
 * 在线状态
 */
data class UserStatusInfo(
    /**
     * 用户vid
     */
    var vid: Long = 0L,
    /**
     * 用户状态
     */
    var status: String = ""
)
