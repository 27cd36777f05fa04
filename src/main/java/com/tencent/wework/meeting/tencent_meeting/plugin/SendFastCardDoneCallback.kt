/*
 * Completes sendFastMeetingCard on success by showing the send-success toast and resuming the
 * waiting coroutine with true; the result value itself is ignored.
 */
package com.tencent.wework.meeting.tencent_meeting.plugin

import com.tencent.wework.common.utils.WwUtil

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import org.jdeferred.DoneCallback
import unnamed.StringRes12
import unnamed.ToastUtil2

class SendFastCardDoneCallback<D>(private val continuation: Continuation<Boolean>) : DoneCallback<D> {
    override fun onDone(arg: D) {
        ToastUtil2.show(WwUtil.getString(StringRes12.send_success))
        continuation.resume(true)
    }
}
