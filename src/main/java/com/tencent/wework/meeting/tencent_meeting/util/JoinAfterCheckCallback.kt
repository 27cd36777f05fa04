package com.tencent.wework.meeting.tencent_meeting.util

import android.content.Context
import android.content.DialogInterface
import com.tencent.wework.meeting.tencent_meeting.util.TencentMeetingPluginApi.EnterMetingParamWrapper
import com.tencent.wework.tencent_meeting.api.TencentMeetingParam
import unnamed.EnterMeetingDialogCallback

/**
 * Defers joining until the dialog is done, packing meetingId, show and listener into a new
 * EnterMetingParamWrapper.
 */
class JoinAfterCheckCallback(
        val context: Context, val meetingParam: TencentMeetingParam,
        val meetingId: Long, val show: Boolean, val listener: DialogInterface.OnClickListener?):
        EnterMeetingDialogCallback {
    override fun onDone() {
        TencentMeetingPluginApi.internalEnterMeeting(context, meetingParam, EnterMetingParamWrapper(meetingId, show, listener))
    }
}
