/*
 * Receives the upload result for one zip from IssueReportListener. On error code 0 it deletes the
 * zip and its .json source, rebuilding that path by swapping the extension back; on any other code
 * both files stay.
 */
package com.tencent.wework.launch.init.util

import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.foundation.callback.ICommonResultCallback
import unnamed.Logger

class ReportResultCallback(
    private val channelId: Int,
    private val path: String) : ICommonResultCallback {

    override fun onResult(errorCode: Int) {
        Logger.debug("ApmStarter", "AppReportCrash errorCode = ${errorCode}, channelId: $channelId")
        if (errorCode == 0) {
            FileUtil.deleteFile(path)
            FileUtil.deleteFile(path.replace(".zip", ".json"))
        }
    }
}
