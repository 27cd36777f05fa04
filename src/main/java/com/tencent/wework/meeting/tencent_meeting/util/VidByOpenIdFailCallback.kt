/*
 * Turns a failed vid-by-openid lookup into a coroutine exception whose message puts
 * "GetVidByOpenId ErrMsg: " before the error; a null error gives "null" there.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import org.jdeferred.FailCallback

/**
 * @param continuation Continuation<F>
 */
class VidByOpenIdFailCallback<F> constructor(
    private val continuation: Continuation<F>
) : FailCallback<CgiError> {
    override fun onFail(e: CgiError?) {
        continuation.resumeWithException(RuntimeException("GetVidByOpenId ErrMsg: $e"))
    }
}
