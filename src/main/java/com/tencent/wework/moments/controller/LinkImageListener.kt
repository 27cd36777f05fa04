/*
 * Receives download events for a link preview image and posts the handling to the UI thread
 * through ThreadUtil, as LinkImageSuccessTask or LinkImageFailedTask; progress events are ignored.
 */
package com.tencent.wework.moments.controller

import unnamed.FileDownloadHelper
import unnamed.Logger3
import unnamed.ThreadUtil

/**
 * showProgress tells both posted tasks whether to dismiss the activity's progress dialog when they
 * finish.
 */
class LinkImageListener(val activity: MomentsComposeActivity, val showProgress: Boolean) : FileDownloadHelper.DownloadListener2 {

    override fun onDownloadSuccess(filePath: String) {
        Logger3.info(activity.getTag(), "updataLinkImage onDownloadSuccess : $filePath")
        ThreadUtil.runOnUiThread(LinkImageSuccessTask(this, filePath))
    }

    override fun onDownloadFailed(z: Boolean, e: Throwable) {
        ThreadUtil.runOnUiThread(LinkImageFailedTask(this))
    }

    override fun onProgress(i: Int) {}
}
