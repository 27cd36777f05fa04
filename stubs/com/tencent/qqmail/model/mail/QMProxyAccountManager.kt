package com.tencent.qqmail.model.mail

import com.tencent.qqmail.model.proxyAccount.ProxyAccount
import com.tencent.qqmail.utilities.log.QMLog
import unnamed.AccountManager2
import unnamed.ProtocolFacade

/**
 * The proxy (POP fetch) account of a web mail account, as the mail web server tells it: the
 * account, whether the proxy row is offered, and the web page that adds one.
 *
 * Stand-in: the mail web server can't be had here and its proxy-account request is not in the
 * tree, so no request is sent. Each update checks the account, drops a proxy account held for
 * another account, and answers its callback with false (not updated), as the mail protocol
 * stand-in (ProtocolFacade) answers its errors; no proxy account is ever known, so the row is not
 * offered.
 */
class QMProxyAccountManager private constructor() {

    interface IProxyAccountCallback {
        fun onUpdateProxyAccountInfoCompleted(isUpdated: Boolean)
    }

    /** The proxy account of the account last updated, as the server answered it. */
    @Volatile
    var proxyAccount: ProxyAccount? = null
        private set

    /** The web page that binds a proxy account; the server names it with its answer. */
    val proxyAddUrl: String
        get() = ""

    private var accountIdOfProxy = -1

    /** The proxy row is offered only for an account whose proxy account is known. */
    fun shouldShowProxyAccount(): Boolean = proxyAccount != null

    @Synchronized
    fun updateProxyAccountInfo(accountId: Int, callback: IProxyAccountCallback?) {
        if (accountId != accountIdOfProxy) {
            proxyAccount = null
            accountIdOfProxy = accountId
        }
        val account = AccountManager2.getInstance().getAccountList().getAccountById(accountId)
        QMLog.log(
            5, TAG, "updateProxyAccountInfo $accountId: " +
                if (account == null) "no account" else "mail web server unavailable (${ProtocolFacade.ENGINE_UNAVAILABLE})"
        )
        callback?.onUpdateProxyAccountInfoCompleted(false)
    }

    companion object {
        private const val TAG = "QMProxyAccountManager"
        private val instance = QMProxyAccountManager()

        @JvmStatic
        fun sharedInstance(): QMProxyAccountManager = instance
    }
}
