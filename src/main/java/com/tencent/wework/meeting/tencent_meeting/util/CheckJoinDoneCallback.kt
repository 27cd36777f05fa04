/*
 * Resumes the suspended caller with the join-check response once the request succeeds, after
 * logging its inaccessibleReason.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import kotlin.coroutines.Continuation
import org.jdeferred.DoneCallback
import unnamed.Logger3

class CheckJoinDoneCallback<D>(private val continuation: Continuation<Any?>) : DoneCallback<TencentMeetingProtocol.TmMeetingJoinCheckRsp> {
    override fun onDone(d: TencentMeetingProtocol.TmMeetingJoinCheckRsp?) {
        // A null response throws here, so the continuation is not resumed on that path.
        var rsp = d!!
        Logger3.info("MeetingOpenApiService", "checkMeetingJoin success inaccessibleReason", rsp.inaccessibleReason)
        continuation.safeResume(rsp)
    }
}
