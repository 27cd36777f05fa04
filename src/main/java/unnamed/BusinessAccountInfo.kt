package unnamed

/**
 * 企业微信账号信息
 *
 */
data class BusinessAccountInfo(
        val mainAccount: Account,  // 核心账号
        val accountId: Int,  // 账号ID
        val email: String,  // 用户邮箱
        val uin: String,  // 用户标识
        var unReadCnt: Int,  // 未读数
        var isPublishAlias: Boolean,  // 是否公开别名
        var nickName: String,  // 企微昵称
        val position: Int)
