/*
 * Error consumer for the prefill alias check: it logs the throwable at info level and goes no
 * further; one shared instance is returned by get().
 */
package com.tencent.qqmail.account.fragment

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.functions.Consumer

class PrefillAliasErrorConsumer : Consumer<Throwable> {
    companion object {
        private val INSTANCE = PrefillAliasErrorConsumer()
        fun get(): PrefillAliasErrorConsumer {
            return INSTANCE
        }
    }

    override fun accept(t: Throwable?) {
        QMLog.log(Log.INFO, "AgentProtocolGuideFragment", " check prefill alias on error " + t + " ")
    }
}
