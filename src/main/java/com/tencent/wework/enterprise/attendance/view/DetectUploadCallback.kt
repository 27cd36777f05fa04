/*
 * Upload callback that writes the error code and first file id into caller-owned refs, then
 * unlocks the mutex the waiting coroutine locked before uploading, which releases that coroutine.
 */
package com.tencent.wework.enterprise.attendance.view

import com.tencent.weworklocal.foundation.callback.IUploadImagesCallback
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

class DetectUploadCallback(
        private val uploadErrorCode: Ref.IntRef,
        private val fileIdStr: Ref.ObjectRef<String>,
        private val uploadMutex: Mutex
) : IUploadImagesCallback {
    override fun onResult(errorCode: Int, fileIds: Array<out String>) {
        uploadErrorCode.element = errorCode
        fileIdStr.element = fileIds[0]
        uploadMutex.unlock()
    }
}
