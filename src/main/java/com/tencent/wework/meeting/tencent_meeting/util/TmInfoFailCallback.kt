package com.tencent.wework.meeting.tencent_meeting.util

import unnamed.WwLog
import unnamed.kuh
import unnamed.ruh

/**
 * getTMInfoAsync 失败时的 callback。
 */
class TmInfoFailCallback(
        private val deferred: ruh
) : kuh<Any?> {
    /**
     * Any failure, including a null error, is logged and resolves the deferred to false.
     */
    fun handleTmInfoFailure(error: Exception?) {
        WwLog.error("TencentMeetingHelper", "getTMInfoAsync error", error)
        deferred.resolve(false)
    }

    override fun onFail(result: Any?) {
        handleTmInfoFailure(result as Exception?)
    }
}
