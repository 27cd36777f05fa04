/*
 * Responds to a tap on a meeting's summary area. It first reports click statistics. If the record
 * already has a document attachment, it opens that attachment at once. Otherwise it creates a
 * summary and opens it once creation calls back.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.view.View
import com.tencent.wework.meeting.tencent_meeting.util.MeetingDetailUtil
import com.tencent.wework.statistics.SS
import unnamed.EnterpriseProvider
import unnamed.MeetingPluginHelper
import unnamed.toUnsignedStringOrFallback

class MeetingSumaryBodyClickListener(val viewModel: MeetingInfoDetailViewModelV2) : View.OnClickListener {

    override fun onClick(v: View) {
        SS.report(79506198, "nmeeting_detail_minute_click", 1);
        // The search-summary statistic is sent only when fromWhere is 3; with no meeting id, an
        // empty string is reported.
        if (viewModel.fromWhere == 3) {
            SS.reportValue(79506198, "nmeeting_search_summary", (viewModel.meetingData?.record?.meetingId?.toUnsignedStringOrFallback()
                    ?: ""), 1);
        }
        val helper = MeetingPluginHelper
        // The same record is passed to parseMeetingAttach, so the jump uses the attachment this
        // check just found.
        if (helper.isDocAttachment(viewModel.meetingData?.record)) {
            EnterpriseProvider.get()
                    .jumpToAttachDetail(v.context, helper.parseMeetingAttach(viewModel.meetingData?.record))
        } else {
            // Inside the lambda, it is the value passed back by createMeetingSummary; load() runs
            // on the view model after the jump.
            MeetingDetailUtil.createMeetingSummary(viewModel.meetingData) {
                EnterpriseProvider.get().jumpToAttachDetail(v.context, MeetingPluginHelper.parseMeetingAttach(it))
                viewModel.load()
            }
        }
    }
}
