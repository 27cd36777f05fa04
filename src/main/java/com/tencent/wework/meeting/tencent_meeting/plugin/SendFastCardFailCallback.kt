/*
 * Completes sendFastMeetingCard on failure by showing the send-failed toast and resuming the
 * waiting coroutine; the failure value is neither inspected nor logged.
 */
package com.tencent.wework.meeting.tencent_meeting.plugin

import com.tencent.wework.common.utils.WwUtil

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import org.jdeferred.FailCallback
import unnamed.StringRes12
import unnamed.ToastUtil2

class SendFastCardFailCallback<F>(private val continuation: Continuation<Boolean>) : FailCallback<F> {
    override fun onFail(arg: F) {
        ToastUtil2.show(WwUtil.getString(StringRes12.send_failed))
        continuation.resume(true)
    }
}
