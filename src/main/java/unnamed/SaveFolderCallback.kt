/*
 * Turns the result of saving a file into the security folder into one emission. It emits the link
 * URL of the first returned forward info, decoded as UTF-8, or an error carrying errMsg when the
 * array is empty. errCode is only logged.
 */
package unnamed

import com.tencent.qqmail.activity.compose.exception.FileSecuritySaveToWeDriveException
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback
import com.tencent.wework.qydisk.proto.QyDiskProto

class SaveFolderCallback(val emitter: Emitter<String>) : ICommonTypedResultCallback<Array<QyDiskProto.QyFileForwardInfo>> {
    override fun onResult(errCode: Int, errMsg: String?, infos: Array<QyDiskProto.QyFileForwardInfo>) {
        QMLog.log(4, "FileSecurityHelper", "saveFtnFileToSecurityFolder errCode = $errCode errMsg = $errMsg")
        val info = infos.firstOrNull()
        if (info != null) {
            emitter.onNext(StringUtils3.bytesToUtf8String(info.linkInfo.url))
            emitter.onComplete()
        } else {
            emitter.onError(FileSecuritySaveToWeDriveException(errMsg))
            emitter.onComplete()
        }
    }
}
