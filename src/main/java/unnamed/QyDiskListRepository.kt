/*
 * Loads the recent preview file list as a single page. requestData ignores param and errorCallback
 * and leaves both outcomes to QyDiskFileListCallback, and loadMoreData does nothing.
 */
package unnamed

import com.tencent.weworklocal.foundation.logic.QyDiskService

object QyDiskListRepository : DataRepository<QyDiskListReq, QyDiskListResp>() {

    /**
     * This log tag is also read by QyDiskFileListCallback.
     */
    val TAG: String = "QyDiskListRepo"

    override fun requestData(param: QyDiskListReq, callback: ((QyDiskListResp) -> Unit), errorCallback: ((Int, Any?) -> Unit)) {

        QyDiskService.getService().GetRecentPreviewFileList(QyDiskFileListCallback(callback))
    }

    override fun loadMoreData(param: QyDiskListReq?, data: Any?, callback: ((QyDiskListResp) -> Unit), errorCallback: ((Int, Any?) -> Unit)) {}
}
