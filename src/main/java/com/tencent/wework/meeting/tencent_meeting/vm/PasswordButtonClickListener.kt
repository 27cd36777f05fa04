/*
 * Handles taps on the meeting password button. If the meeting already has a password, it makes two
 * SS.report calls and opens a password dialog on the top activity, whose submission goes to
 * PasswordSubmitAction. Otherwise it calls the view model's no-argument modifyMeetingPassword.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.meeting.tencent_meeting.util.TencentMeetingHelper
import com.tencent.wework.statistics.SS

/**
 * viewModel is public so that PasswordSubmitAction can reach it through this listener.
 */
class PasswordButtonClickListener(val viewModel: MeetingInfoDetailViewModelV2) : View.OnClickListener {
  override fun onClick(view: View) {
    if (viewModel.hasPassword()) {
      SS.report(79506198, "nmeeting_add_detail_password_show", 1)
      SS.report(79506198, "nmeeting_add_password_show", 1)
      TencentMeetingHelper.createMeetingPasswordDialog(WwUtil.getTopActivity(), PasswordSubmitAction(this), true)
    } else {
      viewModel.modifyMeetingPassword()
    }
  }
}
