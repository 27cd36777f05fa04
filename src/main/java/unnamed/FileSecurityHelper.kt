/*
 * Wraps file-security disk operations as Observable2 streams and reads the file-security flags
 * from QyDiskService. uploadToSecurityFolder chains two asynchronous steps: it uploads the local
 * file, and only if that succeeds it saves the returned file id into the security folder.
 * saveToSecurityFolder and getShareUrlObservable do one call each and pass their emitter to
 * SaveFolderCallback or ShareUrlEmitterCallback. On every path, onError is followed by onComplete.
 * The two flag checks log all three service flags and combine one of them with
 * account.isImapAccount.
 */
package unnamed

import android.util.Pair
import com.tencent.qqmail.activity.compose.exception.FileSecuritySaveToWeDriveException
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wecomponent.MK
import com.tencent.wework.bigmud.IRemoteQyDisk
import com.tencent.wework.common.utils.ApiFileUpAndDownLoadEngine
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback
import com.tencent.wework.foundation.logic.QyDiskService
import com.tencent.wework.qydisk.proto.QyDiskProto

object FileSecurityHelper {

    /**
     * 上传文件并保存到微盘安全文件夹
     */
    @JvmStatic
    fun uploadToSecurityFolder(filePath: String): Observable2<QyDiskProto.QyFileForwardInfo> {
        // Nothing starts until the observable is subscribed; each subscription starts its own
        // upload.
        return Observable2.create { emitter: Emitter<QyDiskProto.QyFileForwardInfo> ->
            MK.service(ApiFileUpAndDownLoadEngine::class.java).startFtnFileUpload("", 101, filePath, object : MailTransferListener {
                // The upload's completion arrives through this method, with fileId holding the id
                // that the save step then uses.
                override fun onDownloadFinished(key: String?, errorCode: Int, fileId: String?, bytes: ByteArray?, extra: String?) {
                    QMLog.log(4, "FileSecurityHelper", "saveFileToWeDriveSecurityFolder onUploadCompleted fileid= $fileId errorCode = $errorCode")
                    // A non-zero upload code ends the stream with an error, and the save step is
                    // skipped.
                    if (errorCode != 0) {
                        emitter.onError(Exception("startFtnFileUpload error!"))
                        emitter.onComplete()
                        return
                    }
                    val fileName = FileUtil.getFileName(filePath)
                    val fileSizeText = FileUtil.getFileSize(filePath).toString()
                    MK.service(IRemoteQyDisk::class.java).saveFtnFileToSecurityFolder(listOf(Pair(fileId, fileName)), 402, false, false, object : ICommonTypedResultCallback<Array<QyDiskProto.QyFileForwardInfo>> {
                        override fun onResult(errCode: Int, errMsg: String?, infos: Array<QyDiskProto.QyFileForwardInfo>) {
                            QMLog.log(4, "FileSecurityHelper", "saveFileToWeDriveSecurityFolder saveFtnFileToSecurityFolder errCode = $errCode errMsg = $errMsg")
                            // errCode is only logged; success depends only on whether infos has a
                            // first element. For example, an empty array gives an error carrying
                            // errMsg, even when errCode is 0.
                            val info = infos.firstOrNull()
                            if (info != null) {
                                emitter.onNext(info)
                                emitter.onComplete()
                            } else {
                                emitter.onError(FileSecuritySaveToWeDriveException(errMsg))
                                emitter.onComplete()
                            }
                        }
                    })
                }

                // Progress updates are ignored, so the stream emits only once, at the end.
                override fun onProgressChanged(fileKey: String?, finished: Int, total: Int) {}
            })
        }
    }


    /**
     * 文件拷贝到微盘
     * @param fileId 文件id（即fileid）
     * @param fileName 文件名称
     * @return 分享链接
     */
    @JvmStatic
    fun saveToSecurityFolder(fileId: String, fileName: String): Observable2<String> {
        // Makes the same save call as the second step of uploadToSecurityFolder, but emits the
        // link URL string that SaveFolderCallback extracts, not the whole forward info.
        return Observable2.create { emitter: Emitter<String> ->
            MK.service(IRemoteQyDisk::class.java).
                    saveFtnFileToSecurityFolder(
                            listOf(Pair(fileId, fileName)),
                            402,
                            false, false, SaveFolderCallback(emitter))
        }
    }

    /**
     * 获取文件分享链接
     */
    @JvmStatic
    fun getShareUrlObservable(fileId: String): Observable2<String> {
        // The URL arrives through ShareUrlEmitterCallback, which emits it only for a zero error
        // code and a non-empty URL.
        return Observable2.create { emitter: Emitter<String> ->
            QyDiskService.getService().GetFilePackageShareUrl(fileId, "", ShareUrlEmitterCallback(emitter))
        }
    }

    /**
     * 是否开启文件安全
     */
    @JvmStatic
    fun isFileSecurityEnabled(account: Account): Boolean {
        // When the environment is unsupported, this returns false without logging or querying the
        // service.
        if (!Environment2.isSupported()) {
            return false
        }
        QMLog.log(4, "FileSecurityHelper", "IsFileSecurityEnable = " + QyDiskService.getService().IsFileSecurityEnable() + " IsFileSecurityDisableShare = " + QyDiskService.getService().IsFileSecurityDisableShare() + "  IsFileSecurityDisableDownload = " + QyDiskService.getService().IsFileSecurityDisableDownload())
        // Both the service flag and an IMAP account are required.
        return QyDiskService.getService().IsFileSecurityEnable() && account.isImapAccount
    }

    /**
     * 是否禁用文件分享
     */
    @JvmStatic
    fun isFileSecurityShareDisabled(account: Account): Boolean {
        QMLog.log(4, "FileSecurityHelper", "IsFileSecurityEnable = " + QyDiskService.getService().IsFileSecurityEnable() + " IsFileSecurityDisableShare = " + QyDiskService.getService().IsFileSecurityDisableShare() + "  IsFileSecurityDisableDownload = " + QyDiskService.getService().IsFileSecurityDisableDownload())
        // Unlike isFileSecurityEnabled, this has no Environment2 check, so it always queries the
        // service.
        return QyDiskService.getService().IsFileSecurityDisableShare() && account.isImapAccount
    }
}
