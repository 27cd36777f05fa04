/*
 * Opens the member list screen when the attendee cell is clicked, after marking the view model as
 * expanded and reporting one click event.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.view.View
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.meeting.tencent_meeting.controller.MeetingInfoMemberViewModel
import com.tencent.wework.statistics.SS

class AttenderCellClickListener(
    private val viewModel: MeetingInfoDetailViewModelV2
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        viewModel.expanded = true
        SS.report(
            79506198,
            "nmeeting_detail_attendance_mem_click",
            1
        )
        CommonDataListFragment.start(
            v.context,
            MeetingInfoMemberViewModel::class.java
        ) {
            // The meeting record goes to the opened screen as protobuf nano bytes under the
            // "member_data" extra.
            putExtra("member_data", MessageNano.toByteArray(viewModel.meetingData?.record))
        }
    }
}
