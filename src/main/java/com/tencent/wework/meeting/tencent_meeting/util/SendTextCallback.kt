/*
 * Reports whether a text message was sent: the suspended coroutine resumes with true when the
 * error code is 0 and with false otherwise, so a failure never surfaces as an exception.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.weworklocal.foundation.callback.ISendMessageCallback
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message
import unnamed.Logger3
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 发送文本消息的回调
 */
class SendTextCallback(
    private val continuation: Continuation<Boolean>
) : ISendMessageCallback {
    override fun onResult(errorCode: Int, conv: Conversation?, msg: Message?) {
        Logger3.info("MeetingOpenApiService", "sendTextMessage", errorCode)
        if (errorCode == 0) {
            continuation.resume(true)
        } else {
            continuation.resume(false)
        }
    }

    /**
     * Progress is not tracked; the coroutine waits for onResult alone.
     */
    override fun onProgress(message: Message?, now: Long, total: Long) {

    }
}
