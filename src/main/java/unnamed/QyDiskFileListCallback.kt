/*
 * Turns a recent-preview file list result into a QyDiskListResp for the repository's callback. On
 * code 0, each FileItem is converted in order with QyDiskFile.fromFileItem. On any other code, a
 * load-failed toast is shown and an empty list is delivered, so the callback runs once per result
 * either way.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.weworklocal.foundation.logic.QyDiskService

class QyDiskFileListCallback(private val callback: ((QyDiskListResp) -> Unit)) : QyDiskService.IQyDiskFileListCallback {
    override fun onResult(
        responseCode: Int,
        traceId: String?,
        arrayOfFileItems: Array<out QyDiskProto.FileItem>?
    ) {
        Logger3.info(QyDiskListRepository.TAG, "requestData->GetRecentPreviewFileList()->onResult:", responseCode, ", arrayOfFileItems size: ", WwUtil.arraySize(arrayOfFileItems))

        if (responseCode == 0) {
            val qyFileList = ArrayList<QyDiskFile>()
            // A null array on success yields an empty list, like failure but without the toast.
            if (arrayOfFileItems != null) {
                for (fileItem in arrayOfFileItems) {
                    qyFileList.add(QyDiskFile.fromFileItem(fileItem))
                }
            }

            callback.invoke(QyDiskListResp(qyFileList))

        } else {
            ToastUtil2.show(WwUtil.getString(StringRes3.load_failed))
            // Failure goes through the same callback as success, so only the toast tells it apart
            // from an empty result.
            callback.invoke(QyDiskListResp(ArrayList()))
        }
    }
}
