/*
 * Connects a jdeferred done callback to a coroutine: when the schedule-id response arrives, its
 * schduleid is logged and becomes the value the waiting continuation resumes with. Only the
 * success path is handled here.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import org.jdeferred.DoneCallback
import unnamed.Logger

import kotlin.coroutines.Continuation

/**
 * @param continuation Continuation<String>
 */
class MeetingScheduleCallback<D> constructor(
    private val continuation: Continuation<String>
) : DoneCallback<com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetTxhyMeetingSchduleidRsp> {
    override fun onDone(rsp: com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetTxhyMeetingSchduleidRsp) {
        Logger.logV(
            "MeetingOpenApiService",
            "GetMeetingSchedule",
            "Success",
            "GetMeetingSchedule",
            rsp.schduleid
        )
        continuation.resumeWith(Result.success(rsp.schduleid))
    }
}
