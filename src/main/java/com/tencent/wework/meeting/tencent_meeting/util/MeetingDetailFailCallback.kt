package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import unnamed.FailCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class MeetingDetailFailCallback<F>(
    private val continuation: Continuation<Nothing>
) : FailCallback<F> {
    /**
     * This always resumes exceptionally, with the error's string form as the message. The
     * continuation never receives a value.
     */
    override fun onFail(error: F) {
        handleMeetingDetailFailure(error as CgiError?)
    }

    fun handleMeetingDetailFailure(error: CgiError?) {
        continuation.resumeWithException(RuntimeException("GetMeetingDetail ErrMsg: $error"))
    }
}
