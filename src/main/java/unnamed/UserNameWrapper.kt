/*
 * Mutable holder for a creator name, a company name and a WeChat-user flag.
 */
package unnamed

data class UserNameWrapper(
        var creatorName: String = "",
        var corpName: String = "",
        var isWechatUser: Boolean = false
)
