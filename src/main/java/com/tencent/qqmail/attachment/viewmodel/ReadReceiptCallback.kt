/*
 * Handles the result of sending a read receipt: on success it turns off the receipt hint for the
 * attachment's mail and logs, and on failure it only logs.
 */
package com.tencent.qqmail.attachment.viewmodel

import android.util.Log
import com.tencent.qqmail.attachment.model.Attach
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.utilities.log.QMLog
import unnamed.OperationCallback

class ReadReceiptCallback(s: Attach) : OperationCallback {
    private val attach: Attach

    init {
        attach = s
    }

    override fun onSuccess() {
        // The mail id comes from the attachment passed to the constructor.
        QMMailManager.sharedInstance().setMailsShouldShowReceiptHint(attach.belongMailId, false)
        QMLog.log(Log.INFO, "AttachFolderPreviewViewModel", "send receipt succeed")
    }

    override fun onError() {
        QMLog.log(Log.ERROR, "AttachFolderPreviewViewModel", "send receipt failed")
    }
}
