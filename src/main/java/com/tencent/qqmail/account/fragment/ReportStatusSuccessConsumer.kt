/*
 * Logs the Boolean result of a finished reportInterfaceStatus call at info level; a null value is
 * printed as null. One shared instance is returned by get().
 */
package com.tencent.qqmail.account.fragment

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.functions.Consumer

class ReportStatusSuccessConsumer : Consumer<Boolean> {
    companion object {
        private val INSTANCE = ReportStatusSuccessConsumer()
        fun get(): ReportStatusSuccessConsumer{
            return INSTANCE
        }
    }

    override fun accept(t: Boolean?) {
        QMLog.log(Log.INFO, "AgentProtocolGuideFragment", " reportInterfaceStatus complete " + t)
    }
}
