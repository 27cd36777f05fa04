/*
 * jdeferred failure handler that only logs a failed group chat update with its errcode and errmsg.
 * It shows nothing to the user and does not retry.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.FailCallback
import unnamed.Logger3

object UpdateGroupChatFailCallback : FailCallback<CgiError> {
    fun logUpdateFail(error: CgiError) {
        Logger3.error("MeetingDetailUtil", "doStartGroupChatByUsers update fail!", error.errcode, error.errmsg)
    }

    override fun onFail(data: CgiError?) {
        logUpdateFail(data as CgiError)
    }
}
