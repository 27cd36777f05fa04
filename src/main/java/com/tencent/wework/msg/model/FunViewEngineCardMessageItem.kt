/*
 * Represents a rich-message card parsed from FunViewData, whose text is the entity title and whose
 * binding and data strings are read on the IO dispatcher. template() resolves template bytes in a
 * fixed order: inline content first, then the in-memory cache, then a file downloaded into a
 * folder under the app files directory. TemplateDownloadCallback turns the downloader's listener
 * calls into the result of a suspended coroutine. templateCache is the only state kept between
 * calls, and it is set only after a downloaded file has been read.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.foundation.model.pb.WwRichmessage
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ContentResult
import unnamed.FileDownloadHelper
import unnamed.Logger7

class FunViewEngineCardMessageItem : MessageItem<WwRichmessage.FunViewData>() {
    // Downloaded template bytes, kept after the first successful load
    private var templateCache: ByteArray = EMPTY_BYTES

    /**
     * The same view type is used for outgoing and incoming messages.
     */
    override fun getViewType(isOutgoing: Boolean): Int = 248

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseMessage(originalData: ByteArray?): MessageNano {
        return WwRichmessage.FunViewData.parseFrom(originalData)
    }

    override fun doRefreshContent(): ContentResult {
        // A missing entity or title gives empty text.
        return ContentResult().apply { setText(messageEntity?.title ?: "") }
    }

    suspend fun binding(): String {
        return withContext(Dispatchers.IO) {
            messageEntity?.dataBinding ?: ""
        }
    }

    suspend fun data(): String {
        return withContext(Dispatchers.IO) {
            messageEntity?.data ?: ""
        }
    }

    suspend fun template(): ByteArray {
        // Every "no template" outcome returns EMPTY_BYTES, so callers can test isEmpty() instead
        // of null.
        val msgEntity = messageEntity ?: return EMPTY_BYTES

        val templateContent = msgEntity.templateContent
        if (templateContent != null && templateContent.isNotEmpty()) {
            return templateContent
        }

        val templateUrl = msgEntity.templateUrl ?: ""
        if (templateUrl.isEmpty()) {
            return EMPTY_BYTES
        }

        // This is checked only after inline content and the URL, so a cached template is used only
        // when the entity has no inline content and a non-empty URL.
        if (templateCache.isNotEmpty()) {
            return templateCache
        }

        val localPath =
            FileUtil.getFilePathInFilesDir("fun_view_engine/templates")
        val dir = File(localPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // Suspends until the callback resumes; any exception, including one raised in onFailure or
        // for an empty path, is logged and becomes empty bytes.
        val path = try {
            downloadTemplateBytes(templateUrl, dir.absolutePath)
        } catch (e: Exception) {
            Logger7.error("FunViewEngineCardMessageItem", "template download failed", e)
            return EMPTY_BYTES
        }
        val file = File(path)
        if (!file.exists()) {
            return EMPTY_BYTES
        }
        // The file is read on the IO dispatcher, and the cache is not updated if reading throws.
        templateCache = withContext(Dispatchers.IO) {
            file.readBytes()
        }
        return templateCache
    }

    /**
     * A null entity maps to -1, so only a msgSource of exactly 1 gives true.
     */
    fun isLocalMessage(): Boolean = (messageEntity?.msgSource ?: -1) == 1

    private suspend fun downloadTemplateBytes(url: String, destDir: String): String {
        // The continuation is resumed by TemplateDownloadCallback, and the log call runs right
        // after the download starts, before the coroutine suspends.
        return suspendCoroutine { continuation ->
            FileDownloadHelper.getInstance().download(
                url,
                destDir,
                TemplateDownloadCallback(continuation)
            )
            Logger7.info("FunViewEngineCardMessageItem", "template download", "url", url, "path", destDir)
        }
    }

    class TemplateDownloadCallback(
        private val continuation: Continuation<String>
    ) : FileDownloadHelper.DownloadListener2 {
        /**
         * Progress is ignored, so only the final outcome reaches the coroutine.
         */
        override fun onProgress(progress: Int) {}

        override fun onFailure(flag: Boolean, throwable: Throwable?) {
            // A null throwable is replaced with an exception, so the caller always receives a
            // failure.
            continuation.resumeWithException(throwable ?: NullPointerException("throwable is null"))
        }

        override fun onSuccess(path: String?) {
            // A null or empty path is treated as a failure.
            if (path.isNullOrEmpty()) {
                continuation.resumeWithException(RuntimeException("invalid file path"))
            } else {
                continuation.resume(path)
            }
        }
    }

    companion object {
        val EMPTY_BYTES = byteArrayOf()
    }
}
