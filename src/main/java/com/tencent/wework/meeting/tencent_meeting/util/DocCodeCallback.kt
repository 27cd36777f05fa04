/*
 * Adapts a jdeferred done callback to a coroutine waiting for a GetDocCodeByDocIdRsp: a non-null
 * response resumes it through safeResume, and a null one resumes it with a RuntimeException.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import org.jdeferred.DoneCallback

class DocCodeCallback<D>(private val continuation: Continuation<TencentMeetingProtocol.GetDocCodeByDocIdRsp>) :
    DoneCallback<D> {
    override fun onDone(result: D) {
        // The cast is nullable, so a null result reaches the exception path instead of failing
        // here.
        handleDocCodeRsp(result as TencentMeetingProtocol.GetDocCodeByDocIdRsp?)
    }

    fun handleDocCodeRsp(rsp: TencentMeetingProtocol.GetDocCodeByDocIdRsp?) {
        rsp?.let { continuation.safeResume(it) } ?: continuation.resumeWithException(
            RuntimeException(
                "GetDocCodeByDocId"
            )
        )
    }
}
