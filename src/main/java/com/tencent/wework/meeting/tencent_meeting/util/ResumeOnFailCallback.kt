/*
 * Turns a jdeferred failure into a coroutine exception: the CgiError's toString() becomes a
 * RuntimeException message raised at the continuation.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import org.jdeferred.FailCallback

/**
 * @param continuation Continuation<F>
 */
class ResumeOnFailCallback<F> constructor(
    private val continuation: Continuation<F>
) : FailCallback<CgiError> {
    override fun onFail(e: CgiError) {
        continuation.resumeWithException(RuntimeException(e.toString()))
    }
}
