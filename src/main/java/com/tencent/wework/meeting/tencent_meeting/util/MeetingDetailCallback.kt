/*
 * Adapts a jdeferred done callback to a coroutine waiting for a TmMeetingRecordItem: a non-null
 * item resumes it through safeResume, while null resumes it with a RuntimeException named
 * GetMeetingDetail.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import org.jdeferred.DoneCallback

class MeetingDetailCallback<D>(
    private val continuation: Continuation<TencentMeetingProtocol.TmMeetingRecordItem>
) : DoneCallback<D> {
    override fun onDone(result: D) {
        // The cast is nullable, so null takes the exception path.
        handleMeetingDetailRsp(result as TencentMeetingProtocol.TmMeetingRecordItem?)
    }

    fun handleMeetingDetailRsp(item: TencentMeetingProtocol.TmMeetingRecordItem?) {
        item?.let { continuation.safeResume(it) } ?: continuation.resumeWithException(
            RuntimeException(
                "GetMeetingDetail"
            )
        )
    }
}
