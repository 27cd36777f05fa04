package unnamed

/**
 * account is fixed, while url, name and urlLastTime can be changed in place.
 */
data class AccountUIInfo(
    val account: Account,
    var url: String,
    var name: String,
    var urlLastTime: Long
)
