/*
 * Refreshes message content for whichever conversation is current at the time of each run.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import unnamed.ConversationManager2
import unnamed.MessageManager

object RefreshMessageRunnable : Runnable {
    override fun run() {
        MessageManager.getInstance().refreshMessageContent(ConversationManager2.getInstance().currentConversationId)
    }
}
