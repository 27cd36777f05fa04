/*
 * Logs a failed meeting-info fetch as a singleton fail callback; a null error is logged with an
 * empty message instead of failing.
 */
package com.tencent.wework.msg.views

import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.FailCallback
import unnamed.Logger

object FetchMeetingInfoFailCallback : FailCallback<Any?> {
    override fun onFail(o: Any?) {
        logFetchMeetingInfoError(o as CgiError?)
    }

    private fun logFetchMeetingInfoError(e: CgiError?) {
        Logger.error("MessageListMeetingDetailBaseItemView", "FetchMsgMeetingInfo", e?.errmsg ?: "")
    }
}
