package unnamed

/**
 * 账号待确认
 */
data class AccountToBeConfirmed(val count: Int) // 帐号待确认个数
