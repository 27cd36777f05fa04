/*
 * Forwards each call to its own VidAccountDbHelper: load restores the account, sync saves it,
 * logout saves only its sid, clear takes no account.
 */
package unnamed

class AccountActionDispatcher(val account: VidAccountManager) {

    private val actions = VidAccountDbHelper()

    fun clear() {
        actions.clear()
    }

    fun load() {
        actions.restoreVidAccount(account)
    }

    fun sync() {
        actions.saveVidAccount(account)
    }

    fun logout() {
        actions.saveSid(account)
    }

}
