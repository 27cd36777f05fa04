/*
 * Turns a failed can-book-or-add check into a fallback answer: the error is logged, and the
 * suspended caller is resumed with a new CheckTxhyCanBookOrAddRsp rather than an exception.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import kotlin.coroutines.Continuation
import org.jdeferred.FailCallback
import unnamed.Logger3
import unnamed.MeetingMemberSelector

class CheckInMeetingFailCallback<F>(private val continuation: Continuation<Any?>) : FailCallback<CgiError> {
    override fun onFail(e: CgiError?) {
        Logger3.error("MeetingOpenApiService", "checkInMeetingTxhyCanBookOrAdd", e)
        continuation.safeResume(
            TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp().apply {
                // Only memberLimit is filled in, using the selector's local in-meeting maximum.
                memberLimit = MeetingMemberSelector.getInMeetingMaxMemberSize()
            }
        )
    }
}
