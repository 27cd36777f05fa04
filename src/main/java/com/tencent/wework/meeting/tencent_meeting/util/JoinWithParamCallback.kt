/*
 * Once the enter-meeting dialog reports done, forwards the stored context, param and ready-made
 * wrapper unchanged to internalEnterMeeting. JoinAfterCheckCallback differs only in building its
 * wrapper from separate fields.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.content.Context
import com.tencent.wework.meeting.tencent_meeting.util.TencentMeetingPluginApi.EnterMetingParamWrapper
import com.tencent.wework.tencent_meeting.api.TencentMeetingParam
import unnamed.EnterMeetingDialogCallback

class JoinWithParamCallback(val context: Context, val meetingParam: TencentMeetingParam,
                            val wrapper: EnterMetingParamWrapper): EnterMeetingDialogCallback {
    override fun onDone() {
        TencentMeetingPluginApi.internalEnterMeeting(context, meetingParam, wrapper)
    }
}
