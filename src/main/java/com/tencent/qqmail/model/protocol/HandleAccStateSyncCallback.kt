/*
 * Sync callback that re-adds the account through XMailPrivateProtocolManager after an account
 * state check succeeds, but only when the check type is 1 or 2. For other types, and on error, it
 * only logs.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.model.mail.callback.SyncUpdateCallback
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError

import unnamed.Account

class HandleAccStateSyncCallback(
    private val account: Account,
    private val type: Int) : SyncUpdateCallback {
    override fun onSuccess(syncAcctId: Int) {
        QMLog.log(4, "XMailPrivateProtocolManager", "handleAccState, check success, " +
                "xmailAccount: ${account.email}, type: $type"
        )
        when (type) {
            1,
            2 -> {
                // The returned Disposable is dropped, and both the success and error handlers only
                // log, so a failed add does not reach the caller.
                XMailPrivateProtocolManager.addAccount(account).subscribe({
                    QMLog.log(4, "XMailPrivateProtocolManager", "align to add xmailAccount: ${account.email}")
                }, {
                    QMLog.log(6, "XMailPrivateProtocolManager", "error: align to add xmailAccount: ${account.email}")
                })
            }
        }
    }

    override fun onError(error: QMNetworkError?) {
        QMLog.log(5, "XMailPrivateProtocolManager", "handleAccState, check error: $error")
    }
}
