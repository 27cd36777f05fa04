/*
 * Takes the file or image attached to a chat message, gets a local copy of it, checks the SaaS
 * login, then uploads that copy to SaaS file storage and passes the new file id to the caller's
 * callback. Each callback-based step is wrapped in suspendCoroutine, and small private callback
 * classes resume it through safeResume, so the whole flow runs as sequential code in one coroutine
 * on the main dispatcher. An empty string or a non-zero code stops the flow, so the caller's
 * callback runs only when a non-empty id comes back. File downloads first look for an existing
 * local file of the expected size.
 */
package com.tencent.weworklocal.voip.utils

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.callback.IFtnUploadCallback
import com.tencent.wework.foundation.api.callback.IFtnProgressCallback
import com.tencent.wework.foundation.logic.Application
import com.tencent.wework.loginsaas.api.LoginSaasParm
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.logic.GlobalScopeForLocal
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ConversationManager2
import unnamed.FileDownloadHelper
import unnamed.FileDownloadManager
import unnamed.SaasLoginCallback as ISaasLoginCallback
import unnamed.GlideImageLoader
import unnamed.ImageRequest
import unnamed.Logger7
import unnamed.MessageManager
import unnamed.SaasLoginCallbackHelper
import unnamed.SaasLoginManager
import unnamed.ShareDocStrings
import unnamed.StringUtil
import unnamed.ToastUtil2

object ShareDocHelper {

    private const val TAG = "ShareDocHelper"

    @JvmStatic
    fun downloadAndUploadFile(msgItem: IMsgItem, callback: Callback1<String>) {
        // The steps run strictly in order: download, then login check, then upload. Each early
        // return ends the coroutine without calling the callback. Any exception is caught and
        // printed, and the callback is not invoked.
        GlobalScopeForLocal.launch(Dispatchers.Main) {
            try {
                val localPath = downloadFile(msgItem)
                if (localPath.isEmpty()) {
                    ToastUtil2.show(ShareDocStrings.downloadFailed, 0)
                    return@launch
                }

                // A non-zero result code from the login flow aborts here without a toast from this
                // method.
                if (checkSaasLogin() != 0) {
                    Logger7.v(TAG, "downloadAndUploadFile login saas fail")
                    return@launch
                }

                val newFileId = uploadFileToSaas(localPath)
                Logger7.info(TAG, "downloadAndUploadFile uploadFileId $newFileId")
                // An empty id means the upload failed; UploadCallback has already shown the
                // upload-failed toast in that case.
                if (newFileId.isEmpty()) {
                    return@launch
                }
                callback.onResult(newFileId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Suspends until SaasLoginCallback.onLoginResult resumes it with the result code. The check is
     * started from the current top activity and passes the value 100 as given.
     */
    private suspend fun checkSaasLogin(): Int = suspendCoroutine { cont ->
        SaasLoginManager.getInstance().checkSaasLoginWithSence(
            WwUtil.getTopActivity(), 100, SaasLoginCallback(cont))
    }

    /**
     * Builds the request from the message's file id, sizes, keys, session and md5.
     * onlyRetrieveFromCache(false) lets the loader fetch the file when it is not cached.
     * ImageLoadListener resumes with the file's absolute path, or "" on failure.
     */
    private suspend fun downloadImage(item: IMsgItem): String = suspendCoroutine { cont ->
        val imageRequestBuilder = ImageRequest.Builder().apply {
            fileId(item.fileId)
            fileEncryptSize(item.fileEncryptSize)
            aesKey(item.getmAesKey())
            fileEncryptKey(item.fileEncryptKey)
            fileRandomKey(item.fileRandomKey)
            fileSessionId(item.fileSessionId)
            md5(item.md5)
            imageSizeType(item.imageSizeType)
            isSaas(item.isSaas)
        }.build()
        GlideImageLoader.loadFile(WwUtil.appContext, imageRequestBuilder).onlyRetrieveFromCache(false)
            .listener(ImageLoadListener(cont)).submit()
    }

    /**
     * Reuses a matching local file when one is found. Otherwise it downloads with the raw AES key
     * bytes, and DownloadCallback resumes with the resulting path or "".
     */
    private suspend fun downloadAndGetFilePath(item: IMsgItem): String {
        val fileName = StringUtil.utf8String(item.getFileContent()?.fileName)
        val localPath = getLocalDownloadPathForItem(item)
        if (FileUtil.fileExists(localPath)) {
            return localPath
        }

        return suspendCoroutine { cont ->
            FileDownloadManager.getInstance().downloadAndEncriptFile(
                item.fileId,
                fileName,
                FileDownloadManager.getInstance().getFileTypeByContentType(item.contentType),
                item.fileEncryptSize,
                item.getmAesKey(),
                item.fileEncryptKey,
                item.fileRandomKey,
                item.fileSessionId,
                DownloadCallback(cont, item, fileName)
            )
        }
    }

    /**
     * The SaaS variant differs from downloadAndGetFilePath in three ways: it passes the AES key
     * converted to a String, an extra empty string argument and the md5 as a UTF-8 string, and it
     * resumes through SaasDownloadCallback.
     */
    private suspend fun downloadAndGetFilePathFromSaas(item: IMsgItem): String {
        val localPath = getLocalDownloadPathForItem(item)
        if (FileUtil.fileExists(localPath)) {
            return localPath
        }

        return suspendCoroutine { cont ->
            val fileName = StringUtil.utf8String(item.getFileContent()?.fileName)
            FileDownloadManager.getInstance().downloadFile(
                item.fileId,
                fileName,
                FileDownloadManager.getInstance().getFileTypeByContentType(item.contentType),
                item.fileEncryptSize,
                String(item.getmAesKey()),
                item.fileEncryptKey,
                item.fileRandomKey,
                item.fileSessionId,
                "",
                StringUtil.utf8String(item.md5),
                SaasDownloadCallback(cont, fileName)
            )
        }
    }

    /**
     * 1、如果是图片，通过图片加载下载
     * 2、如果是文件，先查询目录下是否已经存在了文件，找到了则直接返回
     * 3、否则走fdmgr.downloadAndEncriptFile，SaaS会话走downloadFile
     */
    private suspend fun downloadFile(item: IMsgItem): String {
        // The remote id is preferred, and the local id is used only when the remote id is 0. For
        // example, remoteId 0 and localId 5 give 5, which is then looked up as a remote id.
        val conversationId = item.conversationID.remoteId.takeIf { it != 0L }
            ?: item.conversationID.localId
        val conversationItem = ConversationManager2.getInstance().getConversationItemByRemoteId(conversationId)
        // When no conversation item is found, the message is treated as non-SaaS.
        val isSaasConversation = conversationItem?.isSaas() == true
        Logger7.info(TAG, "downloadFile isSaasConversation: $isSaasConversation",
            "fileId: ${item.fileId}", "conversationId: ${item.conversationId}")
        return if (MessageManager.getInstance().isImageMessage(item.contentType)) {
            // The SaaS flag is set on the item before the request is built, so isSaas(item.isSaas)
            // in downloadImage sees the value derived from the conversation.
            item.markIsSaas(isSaasConversation)
            downloadImage(item)
        } else {
            if (isSaasConversation) {
                downloadAndGetFilePathFromSaas(item)
            } else {
                downloadAndGetFilePath(item)
            }
        }
    }

    private suspend fun getLocalDownloadPathForItem(item: IMsgItem): String {
        val fileId = item.fileId
        val fileName = StringUtil.utf8String(item.getFileContent()?.fileName)
        return getLocalDownloadPath(fileId, fileName, item.fileSize)
    }

    /**
     * Runs on the IO dispatcher. It first tries the path built from the plain file name. When that
     * gives size 0, which covers a missing or empty file, it tries the name combined with the
     * expected size.
     */
    private suspend fun getLocalDownloadPath(fileId: String, fileName: String, fileSize: Long): String {
        return withContext(Dispatchers.IO) {
            var localPath = FileDownloadManager.getInstance().getDownloadFilePath(fileId, fileName, false)
            var localSize = FileUtil.getFileSize(localPath)
            if (localSize == 0L) {
                localPath = FileDownloadManager.getInstance().getDownloadFilePath(fileId,
                    FileDownloadManager.getInstance().joinFileSizeAndExtName(fileName, fileSize))
                localSize = FileUtil.getFileSize(localPath)
            }

            // The path is kept only when the expected size is at least 1, the file exists, and its
            // size is exactly equal. For example, with an expected size of
            // 2048, a local file of 2048 bytes is returned and one of 1024 bytes yields "".
            if (fileSize >= 1 && localSize == fileSize && FileUtil.fileExists(localPath)) {
                // getDownloadFilePath can return null, and null is mapped to an empty string so
                // callers always get a String.
                localPath ?: ""
            } else {
                ""
            }
        }
    }

    /**
     * Uploads through the current profile's file service and ignores progress reports.
     * UploadCallback resumes with the new file id, or "" on failure.
     */
    private suspend fun uploadFileToSaas(filePath: String): String = suspendCoroutine { cont ->
        val profile = Application.getInstance().GetProfileManager().GetCurrentProfile()
        val serviceManager = profile.serviceManager
        serviceManager.fileService.FtnUploadFileOnPath(true, filePath,
            UploadCallback(cont), object : IFtnProgressCallback {
                override fun onProgress(fileId: String?, current: Long, total: Long) {}
            })
    }

    /**
     * The login request is delegated to SaasLoginCallbackHelper with this object as the callback.
     * Only resultCode reaches the suspended caller; subCode, message and parm are dropped.
     */
    private class SaasLoginCallback(private val continuation: Continuation<Int>): ISaasLoginCallback {
        override fun login(loginSaasParm: LoginSaasParm?, callback: ISaasLoginCallback?) {
            SaasLoginCallbackHelper.login(this, loginSaasParm, callback)
        }

        override fun onLoginResult(resultCode: Int, subCode: Int, message: String?, parm: LoginSaasParm?) {
            // safeResume is used because the callback result is the only thing that ends the
            // suspension started in checkSaasLogin.
            continuation.safeResume(resultCode)
        }

    }

    private class UploadCallback(private val continuation: Continuation<String>): IFtnUploadCallback {
        override fun onResult(errorCode: Int, fileId: String?, aesKey: ByteArray?, md5: String?) {
            Logger7.info(TAG, "uploadFileToSaas, fileId: $fileId, errorCode: $errorCode")
            // A file id is delivered only for errorCode 0 with a non-empty fileId; otherwise "".
            if (errorCode == 0 && !fileId.isNullOrEmpty()) {
                continuation.safeResume(fileId)
            } else {
                ToastUtil2.show(ShareDocStrings.uploadFailed, 0)
                continuation.safeResume("")
            }
        }
    }

    /**
     * Completes the download started in downloadAndGetFilePath. Progress is ignored; only the
     * final result resumes the coroutine.
     */
    private class DownloadCallback(
        private val continuation: Continuation<String>,
        private val item: IMsgItem,
        private val fileName: String
    ): FileDownloadHelper.DownloadCallback {
        override fun onProgress(fileId: String?, downloadedSize: Long, totalSize: Long) {
        }

        override fun onDownloadResult(fileId: String?, errorCode: Int) {
            Logger7.info(TAG, "downloadAndGetFilePath: fileId: $fileId, errorCode: $errorCode")
            if (errorCode != 0 || fileId.isNullOrEmpty()) {
                continuation.safeResume("")
            } else {
                // On success the path is resolved by file id and name with the flag true, while
                // the SaaS callback resolves it with false.
                val localDownloadPath = FileDownloadManager.getInstance().getDownloadFilePath(fileId, fileName, true)
                continuation.safeResume(localDownloadPath ?: "")
            }
        }
    }

    /**
     * Both methods return false, so the listener only reports the outcome and leaves Glide's own
     * handling of the target in place.
     */
    private class ImageLoadListener(private val continuation: Continuation<String>): RequestListener<File> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<File>?,
            isFirstResource: Boolean
        ): Boolean {
            Logger7.v(TAG, "download image fail $e")
            continuation.safeResume("")
            return false
        }

        override fun onResourceReady(
            resource: File?,
            model: Any?,
            target: Target<File>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // A null resource resumes with "", which downloadAndUploadFile treats as a download
            // failure.
            continuation.safeResume(resource?.absolutePath ?: "")
            return false
        }
    }

    /**
     * Completes the download started in downloadAndGetFilePathFromSaas. It resumes with "" on a
     * non-zero error code or a missing file id.
     */
    private class SaasDownloadCallback(
        private val continuation: Continuation<String>,
        private val fileName: String
    ): FileDownloadHelper.DownloadCallback {
        override fun onDownloadResult(fileId: String?, errorCode: Int) {
            Logger7.info(TAG, "downloadAndGetFilePathFromSaas")
            if (errorCode != 0 || fileId.isNullOrEmpty()) {
                continuation.safeResume("")
            } else {
                // The path is resolved with the flag false, matching the first lookup in
                // getLocalDownloadPath.
                val localDownloadPath = FileDownloadManager.getInstance().getDownloadFilePath(fileId, fileName, false)
                continuation.safeResume(localDownloadPath ?: "")
            }
        }

        override fun onProgress(fileId: String?, downloadedSize: Long, totalSize: Long) {
        }
    }
}
