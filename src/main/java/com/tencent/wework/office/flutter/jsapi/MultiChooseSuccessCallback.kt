/*
 * Resumes the multi-select coroutine with the selected file items when the selection completes.
 */
package com.tencent.wework.office.flutter.jsapi

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.qydisk.proto.QyDiskProto
import kotlin.coroutines.Continuation
import org.jdeferred.DoneCallback
import unnamed.Logger

class MultiChooseSuccessCallback(private val cont: Continuation<List<QyDiskProto.FileItem>>) : DoneCallback<Any?> {

    fun handleSuccess(result: List<QyDiskProto.FileItem>) {
        Logger.debug("TenOffice.ChannelChooseWeDriveFile", "MultiChooseWeDriveFile success")
        cont.safeResume(result)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDone(result: Any?) {
        // The element type is not checked by this cast, and a null result throws here because the
        // target type is non-null.
        handleSuccess(result as List<QyDiskProto.FileItem>)
    }
}
