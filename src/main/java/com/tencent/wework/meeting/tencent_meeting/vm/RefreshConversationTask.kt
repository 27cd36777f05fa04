/*
 * Runnable that refreshes message content for whichever conversation is current at the moment it
 * runs.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import unnamed.ConversationManager
import unnamed.MessageManager

object RefreshConversationTask : Runnable {
  override fun run() {
    MessageManager.get().refreshMessageContent(ConversationManager.get().getCurrentConversationId())
  }
}
