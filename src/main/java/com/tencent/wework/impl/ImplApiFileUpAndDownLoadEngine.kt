/*
 * Implements ApiFileUpAndDownLoadEngine by starting uploads through the FileDownloadHelper
 * instance.
 */
package com.tencent.wework.impl

import com.tencent.wework.common.utils.ApiFileUpAndDownLoadEngine
import unnamed.FileDownloadHelper
import unnamed.MailTransferListener

class ImplApiFileUpAndDownLoadEngine : ApiFileUpAndDownLoadEngine {
    override fun startFtnFileUpload(tag: String?, type: Int, path: String?, listener: MailTransferListener?) {
        // The tag is not sent to the helper; UploadProgressCallback keeps it and attaches it to
        // every listener event, and the last argument is always false.
        FileDownloadHelper.getInstance().startFtnFileUpload(type, path, UploadProgressCallback(listener, tag), false)
    }
}
