/*
 * Turns a send-message result into a Boolean for sendCardToConversation: errorCode 0 resumes with
 * true, and any other code resumes with false. Progress updates are ignored, so only onResult
 * completes the coroutine.
 */
package com.tencent.wework.meeting.tencent_meeting.plugin

import com.tencent.weworklocal.foundation.callback.ISendMessageCallback
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import unnamed.Logger3

class SendMessageResultCallback(val continuation: Continuation<Boolean>) : ISendMessageCallback {
    override fun onProgress(message: Message?, current: Long, total: Long) {
    }

    override fun onResult(errorCode: Int, conversation: Conversation?, message: Message?) {
        Logger3.info("MeetingCardForwardHelper", "sendFunViewCardToConversation", errorCode)
        if (errorCode == 0) continuation.resume(true) else continuation.resume(false)
    }
}
