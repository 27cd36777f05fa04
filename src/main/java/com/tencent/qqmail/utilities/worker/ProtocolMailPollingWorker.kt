/*
 * Runs a background job that syncs the mail list of the preferred account when that account uses
 * the cloud protocol. startWork returns a SettableFuture at once and passes it to pollingMail.
 * pollingMail either fails the future straight away or hands syncProtocolAccount a Runnable that
 * completes it with success. The sync's success callback is what runs that Runnable. When the mail
 * plugin is closed, the job succeeds without syncing.
 */
package com.tencent.qqmail.utilities.worker

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.callback.IListMailCallback
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.mailplugin.api.IMailPlugin
import java.util.Arrays
import java.util.Date
import unnamed.AccountManager
import unnamed.Account
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture

@Keep
class ProtocolMailPollingWorker(appContext: Context, workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) {

    /**
     * The future is returned before any sync finishes, so the job's result is whatever pollingMail
     * or the sync callback sets later.
     */
    override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        val mailPluginMgr = IMailPlugin.get()
        if (mailPluginMgr.isMailPluginOpen()) {
            QMLog.log(Log.INFO, TAG, "start pollingProtocolMailList " + Date().time)
            pollingMail(future)
        } else {
            future?.set(Result.success())
        }

        return future
    }

    companion object {
        const val TAG = "ProtocolMailPollingWorker"

        @JvmStatic
        fun pollingMail(future: SettableFuture<Result>?) {
            QMLog.log(Log.INFO, TAG, "pollingProtocolMailList " + Date().time)
            val accountManager = AccountManager.shareInstance()
            val accounts = accountManager.accountList
            val preferredAccount = accounts.preferredAccount
            // Only a non-null preferred account whose isCloudProtocol flag is true is synced. No
            // account, or any other kind of account, ends the job as a failure.
            if (preferredAccount != null && preferredAccount.isCloudProtocol) {
                syncProtocolAccount(preferredAccount, object : Runnable {
                    override fun run() {
                        future?.set(Result.success())
                    }
                })
            } else {
                QMLog.log(Log.INFO, TAG, "pollingProtocolMailList no main account or not protocol account")
                future?.set(Result.failure())
            }
        }

        @SuppressLint("CheckResult")
        fun syncProtocolAccount(account: Account?, failureRunnable: Runnable?) {
            val qmMailManager = QMMailManager.sharedInstance()
            qmMailManager.protocolMgr.sync(account, true, syncLogRunnable, object : IListMailCallback {
                override fun success(ls: LongArray?) {
                    val now = Date()
                    QMLog.log(Log.INFO, TAG, " pollingProtocolMailList sync mail list " + Arrays.toString(ls) + " time " + now.time)
                    failureRunnable?.run()
                }
            })
        }

        /**
         * Passed to every sync as the completion step, it only writes a log line.
         */
        private object syncLogRunnable : Runnable {
            override fun run() {
                QMLog.log(Log.INFO, TAG, " pollingProtocolMailList sync complete ")
            }
        }
    }

    interface ResultCallback {
        fun onResult(isMute: Boolean)
    }
}
