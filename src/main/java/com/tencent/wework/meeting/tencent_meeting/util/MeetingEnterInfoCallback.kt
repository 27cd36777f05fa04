/*
 * Checks an SDK-info reply against the meeting to re-enter. On a code or id match it enters that
 * meeting; otherwise it shows the already-quit error.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.os.Bundle
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.tencent_meeting.api.TencentMeetingParam
import unnamed.Logger3
import unnamed.ResultCallbackRegistry
import unnamed.StringRes
import unnamed.tencentMeeting

class MeetingEnterInfoCallback(val meetingCode: String, val meetingId: Long) :
    ResultCallbackRegistry.ResultListener {
    override fun onResult(retCode: Int, result: Bundle?) {
        if (retCode == 0 && result != null) {
            Logger3.info("TencentMeetingHelper", "handleMeetingEnter getTmSdkInfo info: $result")
            val meetingCodeFromService = result.getString("meeting_code", "")
            val meetingIdFromService = result.getLong("meeting_id", 0L)
            // && binds tighter than ||, so this reads as (code non-blank and equal) or (id
            // non-zero and equal), and a blank code or id 0 never matches. Example: a blank reply
            // code with reply id 42 and meetingId 42 still enters.
            if (!meetingCodeFromService.isNullOrBlank() && meetingCodeFromService == meetingCode ||
                    meetingIdFromService != 0L && meetingIdFromService == meetingId) {
                val param = TencentMeetingParam()
                param.meetingCode = meetingCode
                param.meetingId = meetingId
                tencentMeeting.enterMeeting(
                        WwUtil.appContext, param
                )
            } else {
                TencentMeetingPluginApi.showMeetingError(
                        WwUtil.getString(StringRes.already_quit_meeting)
                )
            }
        } else {
            // A non-zero retCode or a null bundle gets the same message as a mismatch.
            TencentMeetingPluginApi.showMeetingError(
                    WwUtil.getString(StringRes.already_quit_meeting)
            )
        }
    }
}
