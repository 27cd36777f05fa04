/*
 * A stateless singleton that receives the meeting card upload result and discards it, so the code,
 * message and response are never read or passed on.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.logic.MeetingPluginService

/**
 * 上传结果无需处理
 */
object UploadCardInfoCallback : MeetingPluginService.IUploadMeetingCardInfoCallback {
    override fun onResult(
        resultCode: Int,
        errorMsg: String?,
        rsp: TencentMeetingProtocol.UploadMeetingCardMemberRsp?
    ) {
    }
}
