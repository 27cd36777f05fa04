/*
 * Abstract base over XMailAccount that tracks sync time and a pending flag, leaving request
 * building to subclasses.
 */
package unnamed

abstract class AccountBoundTask : XMailAccount {
    var lastSyncTime: Long = 0
    var syncPending = false

    fun resetTimeout(reqTimeout: Long) {

    }

    constructor(account: Account): super(account)
    constructor(): super()
    abstract fun buildRequest(): XmailNetDataSource
}
