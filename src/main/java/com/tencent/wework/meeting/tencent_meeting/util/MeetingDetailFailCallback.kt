package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import org.jdeferred.FailCallback

class MeetingDetailFailCallback<F>(
    private val continuation: Continuation<TencentMeetingProtocol.TmMeetingRecordItem?>,
    @Suppress("UNUSED_PARAMETER") param: MeetingInfoDetailActivity_Param?,
    private val onError: ((Int) -> Unit)? = null
) : FailCallback<F> {
    /**
     * The error hook gets the error code (-1 without an error) first; then the continuation is
     * resumed with an exception, with the error's string form as the message. The continuation
     * never receives a value. (The page's param is what the caller hands in; the failure does not
     * read it.)
     */
    override fun onFail(error: F) {
        handleMeetingDetailFailure(error as CgiError?)
    }

    fun handleMeetingDetailFailure(error: CgiError?) {
        onError?.invoke(error?.errcode ?: -1)
        continuation.resumeWithException(RuntimeException("GetMeetingDetail ErrMsg: $error"))
    }
}
