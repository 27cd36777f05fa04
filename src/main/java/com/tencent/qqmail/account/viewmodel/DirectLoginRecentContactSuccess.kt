/*
 * Logs the integer result of a recent-contact report; directProtocolLogin uses it as the success
 * handler of VidCgiManager.reportOnMainThread.
 */
package com.tencent.qqmail.account.viewmodel

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.functions.Consumer

class DirectLoginRecentContactSuccess : Consumer<Int> {

    fun logSuccess(integer: Int) {
        QMLog.log(Log.INFO, TAG, "reportRecentContact $integer")
    }

    override fun accept(t: Int) {
        logSuccess(t)
    }

    companion object {
        private const val TAG = "AgentProtocolViewModel"
    }
}
