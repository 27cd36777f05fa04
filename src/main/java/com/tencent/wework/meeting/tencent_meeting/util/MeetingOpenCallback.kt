/*
 * Clears the listener registered with MeetingOpenApiService on the first result, whatever its
 * outcome. It calls callback.onDone only when errCode is 0, and ignores cmd, errMsg and result.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import unnamed.EnterMeetingDialogCallback
import unnamed.MeetingResultListener

/**
 * 清除注册的 resultListener，成功时通知 callback。
 */
class MeetingOpenCallback(
        private val callback: EnterMeetingDialogCallback?
) : MeetingResultListener {
    override fun onResult(cmd: Int, errCode: Int, errMsg: String?, result: String?) {
        MeetingOpenApiService.setResultListener(null)
        if (errCode == 0) {
            callback?.onDone()
        }
    }
}
