package unnamed

/**
 * Welcome msg list req
 *
 */
data class WelcomeMessageListReq(val isWelcomeMsgEnable: Boolean,
                                 val startIndex: String, val batchLimit: Int)
