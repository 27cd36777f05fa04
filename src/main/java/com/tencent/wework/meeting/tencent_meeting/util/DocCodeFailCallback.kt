/*
 * Adapts a jdeferred fail callback so that a coroutine waiting for a doc code is resumed with a
 * RuntimeException carrying the CgiError's string form.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import org.jdeferred.FailCallback

class DocCodeFailCallback<F>(
    private val continuation: Continuation<TencentMeetingProtocol.GetDocCodeByDocIdRsp>
) : FailCallback<F> {
    override fun onFail(error: F) {
        handleDocCodeFailure(error as CgiError?)
    }

    fun handleDocCodeFailure(error: CgiError?) {
        // A null error still fails the coroutine; the message then ends in "ErrMsg: null".
        continuation.resumeWithException(RuntimeException("GetDocCodeByDocId ErrMsg: $error"))
    }
}
