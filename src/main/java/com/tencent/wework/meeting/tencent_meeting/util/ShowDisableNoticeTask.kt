/*
 * Shows the meeting-disabled notice as a non-cancelable dialog with an OK button on the top
 * activity. Any Throwable from finding the activity or showing the dialog is logged rather than
 * thrown to whoever runs this Runnable.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.utils.WwUtil
import unnamed.BaseDialogUtil
import unnamed.MeetingString
import unnamed.TopActivityFinder
import unnamed.WwLog

/**
 * 弹出「会议功能未开启」通知对话框。
 */
object ShowDisableNoticeTask : Runnable {
    override fun run() {
        try {
            BaseDialogUtil.showNonCancelableDialog(TopActivityFinder.getTopActivity(), null, WwUtil.getString(MeetingString.meeting_disabled_tip), WwUtil.getString(MeetingString.dialog_ok), null, null)
        } catch (e: Throwable) {
            WwLog.error("TencentMeetingHelper", "checkMeetingEnableAndNotice showCommonDialogNoCancelOutside failed, t:", e)
        }
    }
}
