/*
 * On a failed join check, logs the error and resumes the suspended caller with a default
 * TmMeetingJoinCheckRsp, so the caller gets a normal response rather than an exception.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import kotlin.coroutines.Continuation
import org.jdeferred.FailCallback
import unnamed.Logger3

class CheckJoinFailCallback<F>(private val continuation: Continuation<Any?>) : FailCallback<CgiError> {
    override fun onFail(e: CgiError?) {
        Logger3.error("MeetingOpenApiService", "checkMeetingJoin", e)
        continuation.safeResume(TencentMeetingProtocol.TmMeetingJoinCheckRsp())
    }
}
