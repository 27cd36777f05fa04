/*
 * Downloads an attachment from the compose screen and, once the file is on disk, posts its
 * AttachInfo to two LiveData streams so observers can open a preview and refresh the attachment.
 * downloadAttachInfo picks the path by the attach's runtime type. A MailBigAttach goes through a
 * BigAttachDownloadTask run on a ThreadUtil2 worker. Any other attach goes through
 * DownloadManager, with decryption info added when a key is present. Both paths set
 * attachInfo.processed, copy the cache-encryption flag when the callback reports one, and post
 * results on the main dispatcher inside viewModelScope.
 */
package com.tencent.qqmail.activity.compose.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tencent.qqmail.attachment.model.Attach
import com.tencent.qqmail.model.MailManagerDelegate
import com.tencent.qqmail.model.qmdomain.AttachInfo
import com.tencent.qqmail.model.qmdomain.MailBigAttach
import com.tencent.qqmail.model.uidomain.ComposeMailUI
import com.tencent.qqmail.utilities.log.QMLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.AttachUtils
import unnamed.BigAttachDownloadTask
import unnamed.DecryptInfo
import unnamed.DownloadManager
import unnamed.ThreadUtil2
import unnamed.TransferCallback

class ComposeMailViewModel : ViewModel() {

    /**
     * Set only after a successful download, and always together with updateAttachLiveData; both
     * receive the same AttachInfo in one main-thread coroutine, preview first.
     */
    val previewAttachLiveData: MutableLiveData<AttachInfo> by lazy { MutableLiveData<AttachInfo>() }

    val updateAttachLiveData: MutableLiveData<AttachInfo> by lazy { MutableLiveData<AttachInfo>() }

    /**
     * 下载大附件，下载完成后进行预览。
     */
    fun downloadBigAttach(mailBigAttach: MailBigAttach, savePath: String?, attachInfo: AttachInfo) {
        QMLog.log(
            Log.INFO,
            "ComposeMailViewModel",
            "going to download bigAttach " +
                    if (AppConfig.shouldHideFileName()) mailBigAttach.fileid else mailBigAttach.name
        )
        val downloadTask = BigAttachDownloadTask(mailBigAttach, savePath, true, false)
        // The delegate may be called off the main thread, so the LiveData writes are wrapped in a
        // Main coroutine, while processed is set directly on the shared AttachInfo.
        downloadTask.setDelegate(object : MailManagerDelegate() {
            override fun handleError(data: Any?) {
                super.handleError(data)
                // On error the attach is marked processed, but no LiveData is posted, so observers
                // get no preview or refresh.
                attachInfo.processed = true
            }

            override fun handleSuccess(data: Any?, sign: Any?, isEncrpy: Boolean?) {
                super.handleSuccess(data, sign, isEncrpy)
                attachInfo.processed = true
                QMLog.log(Log.INFO, "ComposeMailViewModel", "going to download bigAttach  isEncrpy:$isEncrpy")
                // A null isEncrpy leaves both cached encryption flags unchanged; true is stored as
                // 1 and false as 0, and AttachInfo copies the big attach's value.
                isEncrpy?.let {
                    mailBigAttach.isCacheEncry = if (it) 1 else 0
                    attachInfo.isCacheEncrypt = mailBigAttach.isCacheEncry
                }
                viewModelScope.launch(Dispatchers.Main) {
                    previewAttachLiveData.setValue(attachInfo)
                    updateAttachLiveData.setValue(attachInfo)
                }
            }
        })
        ThreadUtil2.execute(DownloadRunnable(downloadTask))
    }

    /**
     * 下载附件，下载完成后进行预览。
     */
    fun downloadAttach(attach: Attach, savePath: String?, attachInfo: AttachInfo) {
        QMLog.log(
            Log.INFO,
            "ComposeMailViewModel",
            "going to download attach " +
                    (if (AppConfig.shouldHideFileName()) attach.fileid else attach.name) + " savePath " + savePath +
                    " former md5 " + attach.formerMd5 + " sha " + attach.attachSha
        )
        val downloadInfo = AttachUtils.createDownloadInfo(attach, savePath, true)
        downloadInfo.setCallback(object : TransferCallback {
            override fun onBeforeSend(s: String?) {}
            override fun onProgress(url: String?, readLen: Long, totalBytesRead: Long) {}
            override fun onSuccess(url: String?, file: File?, copyPath: String?, isEncrpy: Boolean?) {
                // A null file or empty path returns before processed is set or observers are
                // notified, so the attach stays unprocessed.
                if (file?.absolutePath.isNullOrEmpty()) {
                    return
                }
                QMLog.log(Log.INFO, "ComposeMailViewModel", "going to download attach  isEncrpy:$isEncrpy")
                isEncrpy?.let {
                    attach.isCacheEncry = if (it) 1 else 0
                    attachInfo.isCacheEncrypt = attach.isCacheEncry
                }
                // The preview path is stored on the attach before posting, so observers reading it
                // from the posted AttachInfo see the downloaded file.
                attach.preview.setPreviewPath(file?.absolutePath)
                attachInfo.processed = true
                viewModelScope.launch(Dispatchers.Main) {
                    previewAttachLiveData.setValue(attachInfo)
                    updateAttachLiveData.setValue(attachInfo)
                }
            }

            override fun onError(url: String?, data: Any?) {
                attachInfo.processed = true
            }
        })
        val decryptKey = attach.decryptKey
        // A null, empty or whitespace-only key passes null, so the download starts without
        // decryption info; otherwise the key is bundled with the attach's SHA and former MD5.
        val decryptInfo = if (decryptKey.isNullOrBlank()) null else DecryptInfo(attach.decryptKey, attach.attachSha, attach.formerMd5)
        DownloadManager.getInstance().startDownloadWithKey(downloadInfo, decryptInfo)
    }

    /**
     * 下载附件，下载完成后进行预览。
     */
    fun downloadAttachInfo(attachInfo: AttachInfo) {
        val attach = attachInfo.attach
        // The type check decides the download path, and both calls pass a null save path; a null
        // attach starts nothing and leaves processed untouched.
        if (attach is MailBigAttach) {
            downloadBigAttach(attach, null, attachInfo)
        } else if (attach != null) {
            downloadAttach(attach, null, attachInfo)
        }
    }

    fun isInviteMail(composeMailUI: ComposeMailUI?): Boolean {
        // A null composeMailUI yields false, because the safe call produces null, which never
        // equals the invite type.
        return composeMailUI?.type == ComposeMailUI.QMComposeMailType.COMPOSE_TYPE_INVITE
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Wraps the task so its download() call runs on the executor thread rather than the caller's.
     */
    class DownloadRunnable(private val downloadTask: BigAttachDownloadTask) : Runnable {
        override fun run() {
            downloadTask.download()
        }
    }
}
