/*
 * Turns a failed deferred call into an exception thrown from the suspended coroutine that is
 * waiting for a TencentMeetingParam.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.meeting.tencent_meeting.model.ServiceException
import com.tencent.wework.tencent_meeting.api.TencentMeetingParam
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import org.jdeferred.FailCallback

class CgiErrorCallback(val continuation: Continuation<TencentMeetingParam>) : FailCallback<CgiError> {
    override fun onFail(error: CgiError?) {
        if (error is CgiError) {
            continuation.resumeWithException(ServiceException(error.errcode, error.errmsg))
        } else {
            // This branch runs only when error is null, because its type is CgiError?, so the
            // message reads "ErrMsg: null".
            continuation.resumeWithException(RuntimeException("ErrMsg: $error"))
        }
    }
}
