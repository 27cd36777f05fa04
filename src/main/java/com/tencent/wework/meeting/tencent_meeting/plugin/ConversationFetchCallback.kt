/*
 * Resumes a suspended conversation lookup with the result of fetchConversationByKey, putting any
 * fetched conversation into the conversation cache first so later getConversationItem calls can
 * find it.
 */
package com.tencent.wework.meeting.tencent_meeting.plugin

import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.model.Conversation

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import unnamed.Logger3
import unnamed.ConversationManager2

class ConversationFetchCallback(val continuation: Continuation<Conversation?>): ICreateConversationCallback {
    override fun onResult(errorCode: Int, conversation: Conversation?) {
        Logger3.info("MeetingCardForwardHelper", "fetchConversationByKey", errorCode, conversation)
        conversation?.apply {
            Logger3.info("MeetingCardForwardHelper",  "fetchConversationByKey updateConversationCache")
            ConversationManager2.get().updateConversationCache(arrayOf(this))
        }
        // The caller is resumed even on error: with a null conversation it gets null, whatever
        // errorCode says.
        continuation.resume(conversation)
    }
}
