/*
 * Handles the result of a message-item download started from DeleteMsgItemListener. On a zero
 * result code with the file present on disk, it adds that file to the compose activity; in every
 * other case it shows a download-failure toast.
 */
package com.tencent.wework.moments.controller

import com.tencent.wework.common.utils.FileUtil
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback

import unnamed.FileDownloadManager
import unnamed.StringIds6
import unnamed.ToastUtil2

class DownloadFileCallback(private val listener: DeleteMsgItemListener) : ICommonStringCallback {

    override fun onResult(resultCode: Int, data: String?) {
        if (resultCode == 0) {
            // The local path comes from the item's fileId and name; the item must be non-null
            // here, or the !! throws.
            var file = FileDownloadManager.getInstance().getDownloadFilePath(listener.item!!.fileId, listener.item.name)
            if (FileUtil.fileExists(file)) {
                MomentsComposeActivity.addFileItem(listener.activity, listener.item, file)
                return
            }
        }
        // Reached on a nonzero result code or a missing file, because the success branch returns
        // early.
        ToastUtil2.showRes(StringIds6.file_download_failed)
    }

}
