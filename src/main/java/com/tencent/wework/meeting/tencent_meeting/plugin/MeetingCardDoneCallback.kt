/*
 * Bridges a jdeferred done callback to a coroutine by resuming it with the result cast to
 * GetTmMeetingCardRsp; a result of another type throws ClassCastException.
 */
package com.tencent.wework.meeting.tencent_meeting.plugin

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetTmMeetingCardRsp

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.jdeferred.DoneCallback


class MeetingCardDoneCallback<D>(private val continuation: Continuation<GetTmMeetingCardRsp>): DoneCallback<D> {
    override fun onDone(arg: D) = continuation.resume(arg as GetTmMeetingCardRsp)
}
