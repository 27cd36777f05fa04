/*
 * Saves files to the enterprise cloud disk by turning callback-based APIs into suspend functions
 * with suspendCoroutine, each resuming with a Response3 of code, message and optional FileItem.
 * Failures detected here use code -1. The download path fetches a URL with OkHttp on the IO
 * dispatcher and writes it under the app's Download folder. In encrypted mode it then decrypts to
 * a separate path, and on the main thread it forwards the resulting file. The doc-item path builds
 * a link message and forwards that, and all resumes go through safeResume.
 */
package com.tencent.wework.office.flutter.jsapi

import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.qydisk.api.IQyDiskFile
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.callback.ICommonLinkMessageCallback
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import okhttp3.Request
import unnamed.DocCrypto
import unnamed.DocTypeManager
import unnamed.FileDownloadManager
import unnamed.IoUtils
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.OkHttpClientHolder
import unnamed.QyDiskProvider
import unnamed.Response3
import unnamed.WwFileCrypto
import unnamed.launchMain

object WeDriveApiUtil {
    private const val TAG = "TenOfficeFlutter.WeDriveApiUtil"

    /**
     * Main-dispatcher scope shared by every call and not cancelled anywhere here, so the launched
     * work is not tied to the caller's coroutine.
     */
    private val scope = MainScope() + CoroutineName("WeDriveApiUtil")

    /**
     * Canonical paths resolve ".." and symlinks, and the appended separator stops a sibling such
     * as "Download2/x" from matching "Download". For example "../a.txt" resolves to the files
     * directory itself, lacks the prefix and returns false; an empty name resolves to the
     * directory without its trailing separator, so it is rejected too.
     */
    private fun isInsideDirectory(dir: File, file: File): Boolean {
        val base = dir.canonicalPath + File.separator
        return file.canonicalPath.startsWith(base)
    }

    /** 下载文件 */
    suspend fun downloadFile(
        url: String,
        fileName: String
    ): Response3<QyDiskProto.FileItem?> {
        // The block returns at once; the continuation is resumed later from a main-scope
        // coroutine, or directly when the URL is empty.
        return suspendCoroutine { continuation ->
            Logger3.debug(TAG, "fileUrl: ", url)
            if (url.isNotEmpty()) {
                // Initialised so that the finally block always has a stream to close, even when no
                // response body was read.
                var bis = BufferedInputStream(null)
                var fos: FileOutputStream? = null
                // Ends in "/" so the later "$path$fileName" string names the same file as
                // File(path, fileName).
                val path = FileUtil.getFilesDirPath() + "/Download" + "/"
                // execute() blocks, so the request and the disk copy run on the IO dispatcher.
                scope.launch(Dispatchers.IO) {
                    try {
                        val request = Request.Builder().url(url).build()
                        val response = OkHttpClientHolder.client.newCall(request).execute()
                        Logger3.info(
                            TAG,
                            "code: " + response.code() + ", success: " + response.isSuccessful
                        )
                        if (response.isSuccessful) {
                            val body = response.body()
                            val inputStream = body?.byteStream()
                            if (!FileUtil.isDirectoryPath(path)) {
                                FileUtil.makeDirectory(path)
                            }
                            Logger3.debug(TAG, "filePath", path)
                            bis = BufferedInputStream(inputStream)
                            Logger3.debug(TAG, "Name: ", fileName)
                            val fill = File(path, fileName)
                            // A name that escapes the download directory resolves with "invalid
                            // file name" before anything is written.
                            if (!isInsideDirectory(File(path), fill)) {
                                scope.launchMain {
                                    continuation.safeResume(Response3(-1, "invalid file name", null))
                                }
                                return@launch
                            }
                            // An existing file with the same name is overwritten.
                            fos = FileOutputStream(fill)
                            IoUtils.copyStream(bis, fos)
                            // Decryption and forwarding run on the main thread after the copy has
                            // finished.
                            scope.launchMain {
                                var decryptPath = "$path$fileName"
                                // In encrypted mode the downloaded bytes are decrypted with a key
                                // parsed from the URL into a separate path. That path replaces the
                                // one forwarded; otherwise the raw download is forwarded.
                                if (WwUtil.config.isEncryptedMode()) {
                                    val key = DocCrypto.parseKeyFromUrl(url)
                                    val dec = FileDownloadManager.get().getDownloadFilePath(
                                        "$path$fileName", fileName
                                    )
                                    decryptPath = WwFileCrypto
                                        .getFileDecryptPath(dec, FileUtil.getFileCacheName(), "voicemsg")
                                    FileUtil.createFileSafe(decryptPath)
                                    if (!DocCrypto.decryptFile(
                                            "$path$fileName",
                                            decryptPath,
                                            key,
                                            1048576L
                                        )
                                    ) {
                                        continuation.safeResume(Response3(-1, "decrypt error", null))
                                        return@launchMain
                                    }
                                }
                                // The Boolean return reports whether forwarding started, while the
                                // callback later resumes with the disk's own code, message and
                                // item.
                                val result = QyDiskProvider.get()
                                    .forwardToCloudDisk(decryptPath, "",
                                        object : IQyDiskFile.FileItemCallback {
                                            override fun onResult(errCode: Int, errMsg: String, file: QyDiskProto.FileItem?) {
                                                continuation.safeResume(Response3(errCode, errMsg, file))
                                            }
                                        })
                                Logger3.info(TAG, "fileDownload, result: $result")
                                // A false return resumes with "save error" instead of waiting for
                                // the callback.
                                if (!result) {
                                    continuation.safeResume(Response3(-1, "save error", null))
                                }
                            }
                        } else {
                            // Only the failure branch closes the response here; the status code is
                            // still readable afterwards for the message.
                            response.close()
                            scope.launchMain {
                                continuation.safeResume(Response3(-1, "download http error: ${response.code()}", null))
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from the request, directory creation or copy resumes with
                        // "download exception", and the finally block closes both streams.
                        Logger3.error(TAG, "downloadFileByOkHttp", e)
                        scope.launchMain {
                            continuation.safeResume(Response3(-1, "download exception", null))
                        }
                    } finally {
                        IoUtils.closeInput(bis)
                        IoUtils.closeOutput(fos)
                    }
                }
            } else {
                Logger3.debug(TAG, "UrlIsNull")
                // The empty-URL case resumes synchronously on the caller's thread without
                // launching any coroutine.
                continuation.safeResume(Response3(-1, "url is empty", null))
            }
        }
    }

    /** 转发到通用的云盘 */
    suspend fun saveQQDocItem(item: Tcntdoc.QQDocItem): Response3<QyDiskProto.FileItem?> =
        suspendCoroutine { continuation ->
            DocTypeManager.get()
                .buildLinkMessage(item, LinkMessageCallback(continuation))
        }

    /** 构造链接消息回调 */
    private class LinkMessageCallback(
        private val continuation: Continuation<Response3<QyDiskProto.FileItem?>>
    ) : ICommonLinkMessageCallback {
        /**
         * A non-zero retCode and a null message are treated alike, resuming with -1 and the
         * localized common failure string.
         */
        override fun onResult(retCode: Int, msg: LinkMessageProto.LinkMessage?) {
            if (retCode != 0 || msg == null) {
                continuation.safeResume(Response3(-1, WwUtil.getString(R.string.common_failed), null))
                return
            }

            // 13: link message type
            val message = MessageManager.get().buildMessage(13, msg)
            // The built message is wrapped into the item that forwardDocMsgToCloudDisk takes.
            val msgItem = MessageManager.get().buildTemp(message)
            val result = QyDiskProvider.get()
                .forwardDocMsgToCloudDisk(msgItem, object : IQyDiskFile.FileItemCallback {
                    override fun onResult(errCode: Int, errMsg: String, file: QyDiskProto.FileItem?) {
                        continuation.safeResume(Response3(errCode, errMsg, file))
                    }
                })
            Logger3.info(TAG, "saveQQDocItemToEnterpriseDisk, result: $result")
            // As in the download path, false resumes with the failure string, and true leaves the
            // resume to the callback.
            if (!result) {
                continuation.safeResume(Response3(-1, WwUtil.getString(R.string.common_failed), null))
            }
        }
    }
}
