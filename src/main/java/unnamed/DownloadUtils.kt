/*
 * Parses a serialized download request into either a CDN or an FTN protobuf message, starts the
 * download through FileDownloadHelper or FileService, and reports the outcome on the caller's
 * callbacks. downloadFileToPath is the entry point. It hands off to downloadFileViaService when
 * FileDownloadHelper.shouldDownloadViaService approves the file id, and that method repeats the
 * null, feature switch and parsing steps itself. Every early failure posts result code 1 with an
 * empty file id through ThreadUtil.postDelayed. The service route also encrypts the downloaded
 * file and writes its path back into the request's savePath.
 */
package unnamed

import androidx.annotation.RequiresApi

import com.google.protobuf.nano.ExtendableMessageNano
import com.tencent.wework.common.model.DownloadFileToPathParam
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.foundation.api.callback.IFtnDownloadCallback
import com.tencent.wework.foundation.api.callback.IFtnProgressCallback
import com.tencent.wework.foundation.model.pb.WwFile
import com.tencent.weworklocal.foundation.callback.IWWFileDownloadCallback
import com.tencent.weworklocal.foundation.logic.FileService

/**
 * Holds no state; callers use only the companion functions.
 */
class DownloadUtils {

    companion object {
        @RequiresApi(26)
        @JvmStatic
        fun downloadFileToPath(
            param: DownloadFileToPathParam?,
            progressCallback: IFtnProgressCallback,
            downloadCallback: IFtnDownloadCallback
        ) {

            // A null request cannot be parsed, so the callback gets code 1 and an empty id, posted
            // with a delay of 5 rather than called inline.
            if (param == null) {
                ThreadUtil.postDelayed({
                    downloadCallback?.onResult(1, "")
                }, 5)
                return
            }

            // request is param itself when FeatureSwitch.isEnabled() returns true and null
            // otherwise, so a disabled switch fails the same way as a null param.
            val request = FeatureSwitch.isEnabled().takeIf { it }?.let { param }
            if (request == null) {
                ThreadUtil.postDelayed({
                    downloadCallback?.onResult(1, "")
                }, 5)
                return
            }

            // Typed as the common base so that either message class fits. It stays null if
            // parseFrom throws, which skips both branches below and ends at the failure post.
            var downloadParam: ExtendableMessageNano<*>? = null
            try {
                // downloadType 1 selects the CDN message; any other value, e.g. 0 or 2, is parsed
                // as FTN.
                downloadParam = when (request.downloadType == 1) {
                    false -> {
                        Logger2.info(TAG, "downloadFileToPath ftn")
                        WwFile.FtnDownloadParam.parseFrom(request.downloadParam)
                    }
                    true -> {
                        Logger2.info(TAG, "downloadFileToPath cdn")
                        WwFile.CdnDownloadParam.parseFrom(request.downloadParam)
                    }
                }
            } catch (e: Exception) {
                Logger2.error(TAG, "downloadFileToPath", e)
            }

            Logger2.info(TAG, "downloadFileToPath param", param)

            if (downloadParam is WwFile.CdnDownloadParam) {
                Logger2.debug(TAG, "downloadFileToPath CdnDownloadFileToPath", downloadParam.fileId)
                // File ids approved here go to FileService instead, with the same param and
                // callbacks passed on unchanged.
                if (FileDownloadHelper.shouldDownloadViaService(downloadParam.fileId)) {
                    downloadFileViaService(param, progressCallback, downloadCallback)
                    return
                }
                // The AES key is sent as Base64 text and the encrypt, random and session byte
                // fields as strings. The destination is the message's own filePath, not
                // param.savePath.
                FileDownloadHelper.getInstance().downloadCdnFile(
                    downloadParam.fileId,
                    Base64Utils.encode(downloadParam.aesKey),
                    downloadParam.cdnFileType,
                    downloadParam.fileSize,
                    downloadParam.filePath,
                    ByteStringUtil.bytesToString(downloadParam.encryptKey),
                    ByteStringUtil.bytesToString(downloadParam.randomKey),
                    ByteStringUtil.bytesToString(downloadParam.sessionId),
                    "",
                    "",
                    object : FileDownloadHelper.DownloadCallback {
                        // FileDownloadHelper reports (fileId, resultCode) while
                        // IFtnDownloadCallback takes (resultCode, fileId), so the arguments are
                        // swapped here.
                        override fun onResult(fileId: String, resultCode: Int) {
                            downloadCallback.onResult(
                                resultCode,
                                fileId
                            )
                        }

                        override fun onProgress(fileId: String, progress: Long, total: Long) {
                            progressCallback.onProgress(fileId, progress, total)
                        }
                    }
                )
                return
            }

            if (downloadParam is WwFile.FtnDownloadParam) {
                Logger2.debug(
                    TAG,
                    "downloadFileToPath FtnDownloadFileToPath", downloadParam.fileId
                )
                if (FileDownloadHelper.shouldDownloadViaService(downloadParam.fileId)) {
                    downloadFileViaService(param, progressCallback, downloadCallback)
                    return
                }
                // Unlike the CDN branch, the destination is param.savePath from the request. The
                // encrypt key is Base64 encoded, and progress goes straight to the caller's
                // progressCallback.
                FileDownloadHelper.getInstance().downloadFtnFile(
                    downloadParam.fileId,
                    downloadParam.fileSize,
                    downloadParam.fileUrl,
                    param.savePath,
                    Base64Utils.encode(downloadParam.encryptKey),
                    object : IWWFileDownloadCallback {
                        override fun onResult(errorcode: Int, fileId: ByteArray) {
                            Logger2.info(
                                TAG,
                                "downloadFileToPath FtnDownloadFileToPath onResult errorcode", errorcode,
                                "fileId", fileId
                            )
                            // The helper returns the file id as bytes, which are decoded as UTF-8
                            // before they reach the caller.
                            downloadCallback?.onResult(errorcode, String(fileId, Charsets.UTF_8))
                        }
                    }, progressCallback
                )
                return
            }

            // Reached when neither branch matched, e.g. after parseFrom threw.
            ThreadUtil.postDelayed({
                downloadCallback?.onResult(1, "")
            }, 5)
        }


        // 通过FileService下载
        fun downloadFileViaService(
            param: DownloadFileToPathParam?,
            progressCallback: IFtnProgressCallback?,
            downloadCallback: IFtnDownloadCallback?
        ) {

            // This method is public and callable directly, so it repeats the null and feature
            // switch checks that downloadFileToPath already made.
            if (param == null) {
                ThreadUtil.postDelayed({
                    downloadCallback?.onResult(1, "")
                }, 5)
                return
            }

            val request = FeatureSwitch.isEnabled().takeIf { it }?.let { param }
            if (request == null) {
                ThreadUtil.postDelayed({
                    downloadCallback?.onResult(1, "")
                }, 5)
                return
            }

            var downloadParam: ExtendableMessageNano<*>? = null
            try {
                // Same type rule as above: 1 is CDN and anything else is FTN; a parse failure
                // again leaves downloadParam null.
                downloadParam = when (request.downloadType == 1) {
                    false -> {
                        WwFile.FtnDownloadParam.parseFrom(param.downloadParam)
                    }
                    true -> {
                        WwFile.CdnDownloadParam.parseFrom(param.downloadParam)
                    }
                }
            } catch (e: Exception) {
                Logger2.error(TAG, "downloadFileToPath", e)
            }

            Logger2.info(TAG, "downloadFileToPath param", param)

            if (downloadParam is WwFile.CdnDownloadParam) {
                Logger2.info(TAG, "downloadFileToPath CdnDownloadFileToPath")
                // The parsed message is changed in place: aesKey is replaced by the bytes of its
                // own Base64 text before FileService receives it.
                downloadParam.aesKey = ByteStringUtil.stringToBytes(Base64Utils.encode(downloadParam.aesKey))
                FileService.getService().CdnDownloadFileToPath(downloadParam, object : IFtnDownloadCallback {
                    override fun onResult(errorcode: Int, fileId: String?) {
                        Logger2.info(
                            TAG,
                            "downloadFileToPath CdnDownloadFileToPath onResult errorcode", errorcode,
                            "fileId", fileId
                        )
                        // The file at filePath is encrypted to a path built from that path and
                        // FileUtil.getFileCacheName(). The decrypt entry for this fileId is
                        // recorded only when encryption succeeds.
                        val encryptFile = WwFileCrypto.getFileEncryptPath((downloadParam as WwFile.CdnDownloadParam).filePath, FileUtil.getFileCacheName())
                        if(WwFileCrypto.encryptFile((downloadParam as WwFile.CdnDownloadParam).filePath, encryptFile)) {
                            WwFileCrypto.updateDecryptFileEntry((downloadParam as WwFile.CdnDownloadParam).fileId, (downloadParam as WwFile.CdnDownloadParam).filePath)
                        }
                        // Writes the CDN filePath back into the caller's param, so the caller can
                        // read the saved location from savePath once the callback fires.
                        param.savePath = (downloadParam as WwFile.CdnDownloadParam).filePath
                        downloadCallback?.onResult(errorcode, fileId)
                    }
                }, object: IFtnProgressCallback{
                    override fun onProgress(fileId: String?, now: Long, total: Long) {
                        Logger2.verbose(TAG, "now" , now, "total", total, "fileId", fileId)
                        progressCallback?.onProgress(fileId, now, total)
                    }
                })
                return
            }

            if (downloadParam is WwFile.FtnDownloadParam) {
                Logger2.info(
                    TAG,
                    "downloadFileToPath FtnDownloadFileToPath",
                )
                // The FTN message goes to FileService as is, without the key re-encoding done for
                // CDN.
                FileService.getService().FtnDownloadFileToPath(downloadParam, object : IFtnDownloadCallback {
                    override fun onResult(errorcode: Int, fileId: String?) {
                        Logger2.info(
                            TAG,
                            "downloadFileToPath FtnDownloadFileToPath onResult errorcode", errorcode,
                            "fileId", fileId
                        )
                        // Same post-download encryption and savePath write-back as the CDN branch,
                        // using the FTN message's filePath and fileId.
                        val encryptFile = WwFileCrypto.getFileEncryptPath((downloadParam as WwFile.FtnDownloadParam).filePath, FileUtil.getFileCacheName())
                        if(WwFileCrypto.encryptFile((downloadParam as WwFile.FtnDownloadParam).filePath, encryptFile)) {
                            WwFileCrypto.updateDecryptFileEntry((downloadParam as WwFile.FtnDownloadParam).fileId, (downloadParam as WwFile.FtnDownloadParam).filePath)
                        }
                        param.savePath = (downloadParam as WwFile.FtnDownloadParam).filePath
                        downloadCallback?.onResult(errorcode, fileId)
                    }
                }, object : IFtnProgressCallback {
                    override fun onProgress(fileId: String?, now: Long, total: Long) {
                        Logger2.verbose(TAG, "downloadFileToPath FtnDownloadFileToPath onnow", now, "total", total, "fileId", fileId)
                        progressCallback?.onProgress(fileId, now, total)
                    }
                })
                return
            }

            // Same deferred code 1 as the early exits, reached when parsing failed.
            ThreadUtil.postDelayed({
                downloadCallback?.onResult(1, "")
            }, 5)
        }

        private const val TAG = "DownloadUtils"
    }

}
