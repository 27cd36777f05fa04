/*
 * Turns the callback-based share-link request into a suspend function. fetchFileShareUrl suspends
 * until FileShareUrlCallback resumes it with the result code and URL, wrapped in a BaseResponse
 * with an empty message.
 */
package unnamed

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import unnamed.DiskCoroutineWrapper.BaseResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Function: 提供可挂起的接口，用于获取文件的分享链接。
 */
object FileShareUrlFetcher {
    /**
     * suspendCoroutine has no timeout, so if the provider never calls back, the caller stays
     * suspended.
     */
    suspend fun fetchFileShareUrl(fileItem: QyDiskProto.FileItem): BaseResponse<String> = suspendCoroutine {
        QyDiskProvider.getInstance().getFileShareUrl(fileItem, FileShareUrlCallback(it))
    }

    class FileShareUrlCallback(private val continuation: Continuation<BaseResponse<String>>) : ICommonStringCallback {
        override fun onResult(code: Int, url: String) {
            continuation.safeResume(BaseResponse(code, "", url))
        }
    }
}
