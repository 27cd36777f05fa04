package com.tencent.wework.meeting.tencent_meeting.cell

import android.view.View

import com.tencent.wework.meeting.tencent_meeting.util.TencentMeetingPluginApi

/**
 * Opens the historical meeting list when the view is clicked.
 */
object MeetingHomeMoreHistoryCellOnBindViewHolder1 : Function1<View, Unit> {
    /**
     * Stateless singleton. Every click opens the list, whichever view was tapped.
     */
    override fun invoke(view: View) {
        TencentMeetingPluginApi.openHistoricalMeetingList()
    }
}
