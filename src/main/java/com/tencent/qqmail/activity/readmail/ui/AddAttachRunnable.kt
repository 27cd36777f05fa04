/*
 * When run, asks the DownloadManager singleton to abort the download described by info built from
 * the stored attachment.
 */
package com.tencent.qqmail.activity.readmail.ui

import com.tencent.qqmail.attachment.model.Attach
import unnamed.AttachUtils
import unnamed.DownloadManager

class AddAttachRunnable(attach:Attach) : Runnable {
    private var attach:Attach = attach
    override fun run() {
        DownloadManager.getInstance().abortTask(AttachUtils.createDownloadInfo(attach))
    }

}
