/*
 * Adapts FileDownloadHelper.UploadCallback events to a MailTransferListener, adding the stored tag
 * as the first argument; with a null listener, events are dropped.
 */
package com.tencent.wework.impl

import unnamed.FileDownloadHelper
import unnamed.MailTransferListener

class UploadProgressCallback(private val listener: MailTransferListener?, private val tag : String?) : FileDownloadHelper.UploadCallback {
    /**
     * Upload completion reaches the listener through onDownloadFinished, with the other values
     * passed through unchanged.
     */
    override fun onUploadCompleted(errorCode: Int, fileid: String?, aeskey: ByteArray?, md5: String?) {
        listener?.onDownloadFinished(tag, errorCode, fileid, aeskey, md5)
    }

    override fun onProgressChanged(finished: Int, total: Int) {
        listener?.onProgressChanged(tag, finished, total)
    }
}
