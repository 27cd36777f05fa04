/*
 * Bridges a jdeferred fail callback to a coroutine, resuming it with a RuntimeException whose
 * message is the CgiError's text; a failure value that is not a CgiError makes the cast throw.
 */
package com.tencent.wework.meeting.tencent_meeting.plugin

import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetTmMeetingCardRsp

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import org.jdeferred.FailCallback


class MeetingCardFailCallback<F>(private val continuation: Continuation<GetTmMeetingCardRsp>): FailCallback<F> {
    override fun onFail(arg: F) = continuation.resumeWithException(RuntimeException((arg as CgiError).toString()))
}
