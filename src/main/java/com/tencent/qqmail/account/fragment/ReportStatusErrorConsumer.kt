/*
 * Logs a failed reportInterfaceStatus call at info level under the AgentProtocolGuideFragment tag
 * and goes no further; one shared instance is returned by get().
 */
package com.tencent.qqmail.account.fragment

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.functions.Consumer

class ReportStatusErrorConsumer : Consumer<Throwable> {
    companion object {
        private val INSTANCE = ReportStatusErrorConsumer()
        fun get(): ReportStatusErrorConsumer {
            return INSTANCE
        }
    }

    override fun accept(t: Throwable?) {
        QMLog.log(Log.INFO, "AgentProtocolGuideFragment", " reportInterfaceStatus error " + t)
    }
}
