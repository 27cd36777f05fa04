/*
 * Finishes a suspended meeting-creation call: on success it logs, writes the response's id and
 * code into the caller's TencentMeetingParam and resumes the coroutine with that same object.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.tencent_meeting.api.TencentMeetingParam
import kotlin.coroutines.Continuation
import org.jdeferred.DoneCallback
import unnamed.Logger3

class CreateMeetingCallback(val param: TencentMeetingParam, val continuation: Continuation<TencentMeetingParam>) : DoneCallback<TencentMeetingProtocol.CreateTxhyMeetingResp> {
    /**
     * The param is changed in place, so anything else holding it sees the new values.
     */
    override fun onDone(result: TencentMeetingProtocol.CreateTxhyMeetingResp) {
        Logger3.info("TencentMeetingHelper", "CreateMeeting", "Success")
        param.meetingId = result.meetingId // set the meeting id
        param.meetingCode = result.meetingCode // set the meeting code
        continuation.safeResume(param) // return our modified parameter.
    }
}
