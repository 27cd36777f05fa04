package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import kotlin.coroutines.Continuation
import org.jdeferred.DoneCallback
import unnamed.Logger3

/**
 * Bridges a DoneCallback result into a suspended coroutine. The response passes through unchanged
 * after its key fields are logged.
 */
internal class CheckTxhyCallback(
    private val continuation: Continuation<TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp>
) : DoneCallback<TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp> {
    override fun onDone(param: TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp) {
        Logger3.info(
            "MeetingOpenApiService",
            "checkInMeetingTxhyCanBookOrAdd",
            param.memberLimit,
            param.bCanBook,
            param.tipsShowSelectBottomBar.toUtf8String()
        )
        // Resuming is the last step, so logging always happens before the caller continues.
        continuation.safeResume(param)
    }
}
