/*
 * Shows the common notice as a non-cancelable dialog with an OK button, using the application
 * context when getTopContext returns null.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.utils.WwUtil
import unnamed.BaseDialogUtil
import unnamed.MeetingString

/**
 * 弹出通知对话框，无可用页面时使用全局 Context。
 */
object ShowCommonNoticeTask : Runnable {
    override fun run() {
        BaseDialogUtil.showNonCancelableDialog(WwUtil.getTopContext() ?: WwUtil.appContext, null, WwUtil.getString(MeetingString.common_notice_tip), WwUtil.getString(MeetingString.dialog_ok), null, null)
    }
}
