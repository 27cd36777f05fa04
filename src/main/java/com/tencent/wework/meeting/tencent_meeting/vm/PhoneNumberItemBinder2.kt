/*
 * Installs a long-click listener on a phone-join view. On a long press, the view model turns the
 * stored phone item into location text and a number, then opens a meeting web page with them.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.text.SpannableStringBuilder
import android.view.View
import com.tencent.wework.foundation.model.pb.CalendarCgi

class PhoneNumberItemBinder2(val txMeetingPhoneItem: CalendarCgi.TxMeetingPhoneItem,
                             val viewModel: MeetingInfoDetailViewModelV2,
                             val flodList: List<*>,
                             val phoneJoinTitle: SpannableStringBuilder,
                             val phoneInfo: CalendarCgi.ScheduleSourceInfo.TxMeetingPhoneInfo

) : (View) -> Unit {

    override operator fun invoke(view: View) {
        val listener = object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                // Both values are computed at press time from txMeetingPhoneItem, not cached when
                // invoke runs.
                val location = viewModel.getPhoneLocationText(txMeetingPhoneItem)
                viewModel.openMeetingWebPage(v.context, location, viewModel.getPhoneTel(txMeetingPhoneItem));
                // A false result means the long press is not consumed, so a click can still follow
                // on release.
                return false
            }
        }
        // Calling invoke again on the same view swaps in a fresh listener for the old one.
        view.setOnLongClickListener(listener)
    }
}
