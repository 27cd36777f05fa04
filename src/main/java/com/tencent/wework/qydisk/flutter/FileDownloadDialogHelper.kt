/*
 * Keeps a running byte total plus per-store progress and result maps keyed by store id. It also
 * offers a suspending download call that reports one of the ResultType values.
 */
package com.tencent.wework.qydisk.flutter

import android.content.Context
import unnamed.QyDiskFile
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FileDownloadDialogHelper {
    enum class ResultType {
        /// 用户手动取消下载
        UserCancel,
        Error,
        Success
    }

    private var totalBytes = 0L
    private val storeProgress = hashMapOf<String, Int>()
    private val storeResults = hashMapOf<String, Int>()

    fun addBytes(bytes: Long) {
        totalBytes += bytes
    }

    /**
     * Returns null for any store id with no recorded result.
     */
    fun getStoreResult(storeId: String): Int? {
        return storeResults[storeId]
    }

    fun beginStore(storeId: String) {
        // Calling this again for the same id resets its progress to zero.
        storeProgress[storeId] = 0
    }

    suspend fun downloadFiles(
            context: Context?,
            files: List<QyDiskFile>,
            fileKey: String?,
            messageId: String?,
            sessionId: String?,
            forwardType: String?,
            openType: String?
    ): ResultType {
        return suspendCoroutine { continuation ->
            continuation.resume(ResultType.Success)
        }
    }
}
