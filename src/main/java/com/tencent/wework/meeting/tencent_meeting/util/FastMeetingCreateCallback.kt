/*
 * Hands the plugin service's quick-meeting creation result to a suspended coroutine. Success
 * builds a fresh TencentMeetingParam, and failure throws a ServiceException.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.tencent_meeting.model.ServiceException
import com.tencent.wework.tencent_meeting.api.TencentMeetingParam
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class FastMeetingCreateCallback(val continuation: Continuation<TencentMeetingParam>) : MeetingPluginService.CreateFastMeetingCallback {
    override fun onResult(errCode: Int, errMsg: String?, resp: TencentMeetingProtocol.CreateTxhyMeetingResp?) {
        if (errCode == 0){
            val param = TencentMeetingParam()
            // A null resp still counts as success here, giving id 0 and an empty code.
            param.meetingId = resp?.meetingId ?: 0L
            param.meetingCode = resp?.meetingCode ?: ""
            continuation.safeResume(param)
        } else {
            // The shared enterMeetingFlag is reset only on failure; on success it stays as the
            // caller left it.
            TencentMeetingPluginApi.enterMeetingFlag.set(false)
            continuation.resumeWithException(ServiceException(errCode, errMsg))
        }
    }

}
