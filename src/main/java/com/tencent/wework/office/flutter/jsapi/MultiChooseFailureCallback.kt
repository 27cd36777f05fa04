/*
 * Resumes the multi-select coroutine with an empty file list when the selection fails, so the
 * caller builds an empty success response rather than an error.
 */
package com.tencent.wework.office.flutter.jsapi

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.qydisk.proto.QyDiskProto
import kotlin.coroutines.Continuation
import org.jdeferred.FailCallback
import unnamed.Logger

class MultiChooseFailureCallback(private val cont: Continuation<List<QyDiskProto.FileItem>>) : FailCallback<Any?> {

    /**
     * The error value is not inspected; only a debug line is logged.
     */
    fun handleFailure(error: CgiError?) {
        Logger.debug("TenOffice.ChannelChooseWeDriveFile", "MultiChooseWeDriveFile failed")
        cont.safeResume(ArrayList<QyDiskProto.FileItem>())
    }

    override fun onFail(error: Any?) {
        // The untyped failure value is cast to CgiError?; a non-null value of any other type
        // throws here.
        handleFailure(error as CgiError?)
    }
}
