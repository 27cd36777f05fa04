/*
 * Logs a failed recent-contact report at info level; exmailServerLogin uses it as the error
 * handler of VidCgiManager.reportOnMainThread.
 */
package com.tencent.qqmail.account.viewmodel

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.functions.Consumer

class RecentContactErrorLogger : Consumer<Throwable> {

    fun logError(e: Throwable) {
        QMLog.log(Log.INFO, TAG, "reportRecentContact error $e")
    }

    override fun accept(t: Throwable) {
        logError(t)
    }

    companion object {
        private const val TAG = "AgentProtocolViewModel"
    }
}
