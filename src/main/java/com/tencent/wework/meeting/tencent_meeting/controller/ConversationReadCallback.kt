/*
 * Marks the first conversation of a successful lookup as read and then posts a message through the
 * notification center.
 */
package com.tencent.wework.meeting.tencent_meeting.controller

import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Conversation

object ConversationReadCallback : IConversationListCallback {
    override fun onResult(i: Int, conversations: Array<Conversation>?) {
        // Only result code 0 with at least one conversation is handled; any further conversations
        // are ignored.
        if (i == 0 && conversations != null && conversations.size != 0) {
            val linkConversation = conversations[0]
            if (linkConversation != null) {
                // If the service is null, marking is skipped but the message below is still sent.
                ConversationService.getService()?.MarkReaded(linkConversation, false)
                WwUtil.getNotificationCenter().sendMessage("wework.msg.event",
                        26,
                        0, 0, null)
            }
        }
    }
}
