/*
 * Reports a failed modify request. The failure value is cast to CgiError, its errcode and errmsg
 * are logged, the errcode is sent to callback inside a CommonResult, and onFinished runs
 * afterwards.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import unnamed.CommonResult
import unnamed.MeetingCallback
import unnamed.WwLog
import org.jdeferred.FailCallback

/**
 * modifyMeeting 失败时的回调。
 */
class ModifyMeetingFailCallback(
        private val callback: MeetingCallback?,
        private val onFinished: Function0<Unit>?
) : FailCallback<Any?> {
    fun handleModifyFailure(error: CgiError) {
        WwLog.error("TencentMeetingHelper", "ModifyMeetingWithCmd errorCode", error.errcode, error.errmsg)
        callback?.onError(CommonResult().apply { code = error.errcode.toLong() })
        onFinished?.invoke()
    }

    override fun onFail(result: Any?) {
        // A failure value that is not a CgiError makes the cast throw before callback or
        // onFinished runs.
        handleModifyFailure(result as CgiError)
    }
}
