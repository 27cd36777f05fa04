/*
 * Receives the unread meeting conversations that TopBarDoubleClickListener requests. On result
 * code 0 it logs the request, and other codes are ignored.
 */
package com.tencent.wework.meeting.tencent_meeting.controller

import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.Conversation
import unnamed.AppConfig
import unnamed.Logger
import unnamed.ToastUtil

object UnreadMarkCallback : IConversationListCallback {
    override fun onResult(i: Int, conversations: Array<Conversation>?) {
        if (i == 0 && conversations != null) {
            Logger.debug("MeetingHomeListFragment", "mark All unread conversation")
            // Both checks must pass: the build is not release and isDebug is set. Only then is
            // each conversation marked read with 0L and a confirmation toast shown; otherwise
            // nothing is marked.
            if (!AppConfig.isRelease() && AppConfig.isDebug) {
                conversations.forEach { conversation ->
                    MeetingPluginService.getService()
                            ?.MarkMeetingConversationRead(conversation, 0L)
                }
                ToastUtil.show("未读已清理")
            }
        }
    }
}
