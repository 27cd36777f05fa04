/*
 * On a top-bar double click, asks the meeting plugin service for all unread meeting conversations,
 * with results going to UnreadMarkCallback. Nothing happens if the service is null.
 */
package com.tencent.wework.meeting.tencent_meeting.controller

import com.tencent.wework.common.views.TopBarView
import com.tencent.weworklocal.foundation.logic.MeetingPluginService

object TopBarDoubleClickListener : TopBarView.OnTopBarDoubleClickListener {
    override fun onTopBarDoubleClicked() {
        MeetingPluginService.getService()
                ?.GetAllUnreadMeetingConversation(UnreadMarkCallback)
    }
}
