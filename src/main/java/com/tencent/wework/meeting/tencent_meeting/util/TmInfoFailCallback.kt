/*
 * Turns a failed TM info lookup into a false result. The exception, which may be null, is logged,
 * and deferred resolves false, so waiters receive false instead of a failure.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import org.jdeferred.impl.DeferredObject
import unnamed.WwLog
import org.jdeferred.FailCallback

/**
 * getTMInfoAsync 失败时的 callback。
 */
class TmInfoFailCallback(
        private val deferred: DeferredObject<Boolean, Exception, Void>
) : FailCallback<Exception?> {
    fun handleTmInfoFailure(error: Exception?) {
        WwLog.error("TencentMeetingHelper", "getTMInfoAsync error", error)
        deferred.resolve(false)
    }

    override fun onFail(result: Exception?) {
        handleTmInfoFailure(result)
    }
}
