/*
 * A click listener that opens the view model's phone dial info for its phone item, using the
 * clicked view's context. The call reads only phoneItem and viewModel from what the constructor
 * receives.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.text.SpannableStringBuilder
import android.view.View
import com.tencent.wework.foundation.model.pb.CalendarCgi

class TxMeetingPhoneItemClickListener(
  private val phoneItem: CalendarCgi.TxMeetingPhoneItem,
  private val viewModel: MeetingInfoDetailViewModelV2,
  private val list: List<Any?>,
  builder: SpannableStringBuilder,
  info: CalendarCgi.ScheduleSourceInfo.TxMeetingPhoneInfo,
) : View.OnClickListener {
  override fun onClick(view: View) {
    viewModel.showPhoneDialInfo(view.context, phoneItem)
  }
}
