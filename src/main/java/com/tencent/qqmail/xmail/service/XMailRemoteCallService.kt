/*
 * Lets other processes refresh one mail account through a bound binder and learn whether the
 * refresh succeeded. Each AIDL method forwards an action name to refreshAccount. refreshAccount
 * resolves the account, picks the matching refresh observable for an XMailAccount, subscribes, and
 * blocks the calling thread on a latch until the observable errors or completes, or 30 seconds
 * pass. Every call is logged on entry and exit.
 */
package com.tencent.qqmail.xmail.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.tencent.qqmail.utilities.log.QMLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import unnamed.AccountManager
import unnamed.RemoteServiceStub
import unnamed.VidAccountManager
import unnamed.XMailAccount

/**
 * 采用 aidl 的方式，提供一个进程间调用方式。其他进程知晓当前账号的 mailAccountId 后，可直接调用 sid 刷新接口，通过 XMailRemoteCallService 进行 sid 刷新，并最多等待 30 秒直至刷新完成。
 */
class XMailRemoteCallService : Service() {
    /**
     * One binder instance is returned to every client that binds.
     */
    private val binder = RemoteCallBinder()

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    /**
     * The action name each method passes must match a branch in refreshAccount's when.
     */
    class RemoteCallBinder : RemoteServiceStub.Stub() {

        override fun refreshPwd(mailAccountId: Int): Boolean {
            return refreshAccount(
                "refreshPwd", mailAccountId
            )
        }

        override fun refreshSid(mailAccountId: Int): Boolean {
            return refreshAccount(
                "refreshSid", mailAccountId
            )
        }

        override fun forceRefreshSid(mailAccountId: Int): Boolean {
            return refreshAccount(
                "forceRefreshSid", mailAccountId
            )
        }

        override fun refreshToken(mailAccountId: Int): Boolean {
            return refreshAccount(
                "refreshToken", mailAccountId
            )
        }

        override fun autoRefreshPwd(mailAccountId: Int): Boolean {
            return refreshAccount(
                "autoRefreshPwd", mailAccountId
            )
        }

        override fun autoRefreshSid(mailAccountId: Int): Boolean {
            return refreshAccount(
                "autoRefreshSid", mailAccountId
            )
        }

        override fun autoRefreshToken(mailAccountId: Int): Boolean {
            return refreshAccount(
                "autoRefreshToken", mailAccountId
            )
        }

        fun refreshAccount(action: String, accountId: Int): Boolean {
            val vid = VidAccountManager.vidAccount
            // An id equal to the VID account's id takes the VID account; any other id is looked up
            // in AccountManager and may give null.
            val account = if (accountId == vid.id) vid else AccountManager.shareInstance().getAccountList().getAccountById(accountId)

            QMLog.log(
                4,
                TAG,
                "$action from remote call, accountId: $accountId, email: ${account?.email}, isVid: ${account is VidAccountManager}, isXmail: ${account is XMailAccount}, vid: ${vid.id}"
            )

            var ret = false
            // Accounts that are null or not an XMailAccount skip the refresh and return false
            // after a warning log.
            if (account is XMailAccount) {
                try {
                    // An action with no branch gives null, so nothing is subscribed; the latch is
                    // never released, and the wait runs the full 30 seconds before returning
                    // false.
                    val observable = when (action) {
                        "refreshPwd" -> account.getRefreshPwdObservable()
                        "refreshSid" -> account.getRefreshSidObservable()
                        "refreshToken" -> account.getRefreshTokenObservable()
                        "autoRefreshPwd" -> account.getAutoRefreshPwdObservable()
                        "autoRefreshSid" -> account.getAutoRefreshSidObservable()
                        "autoRefreshToken" -> account.getAutoRefreshTokenObservable()
                        "forceRefreshSid" -> account.forceXMailLogin()
                        else -> null
                    }

                    val latch = CountDownLatch(1)
                    var failed = false
                    // Items are ignored; only an error or completion releases the latch, and an
                    // error also marks the call as failed.
                    observable?.subscribe({}, {
                        QMLog.j(5, TAG, "account $action failed! account: ${account.email}", it)
                        failed = true
                        latch.countDown()
                    }, {
                        latch.countDown()
                    })
                    val finished = latch.await(30, TimeUnit.SECONDS)
                    // Example: completion after 5 seconds gives true; an error, or no end within
                    // 30 seconds, gives false.
                    ret = finished && !failed
                } catch (t: Throwable) {
                    // An exception thrown while getting or subscribing to the observable leaves
                    // ret false.
                    QMLog.j(5, TAG, "account $action failed! account: ${account.email}", t)
                }
            } else {
                QMLog.log(
                    5,
                    TAG,
                    "$action, not a xmail account! accountId: $accountId, email: ${account?.email}, vid: ${vid.id}"
                )
            }
            QMLog.log(
                4, TAG, "$action from remote call done, success: $ret, accountId: $accountId"
            )
            return ret
        }
    }

    companion object {
        private const val TAG = "XMailRemoteCallService"
    }
}
