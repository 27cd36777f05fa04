/*
 * Opens a preview for an attachment file at a local path, and is posted by
 * StartAttachPreviewLambda once it receives a non-null path. An eml attachment that exists opens
 * in the eml reader activity with custom transition animations and a report call. Every other file
 * goes to the file download manager's preview of known files. The owning fragment is looked up
 * from the lambda's adapter helper.
 */
package com.tencent.qqmail.activity.readmail.ui

import android.content.Intent
import com.tencent.qqmail.activity.reademl.QMReadEmlActivity
import com.tencent.qqmail.model.qmdomain.MailBigAttach
import unnamed.AnimIds2
import unnamed.CryptoErrorReporter
import unnamed.EmlFileUtil
import unnamed.FileDownloadManager

internal class AttachPreviewRunnable(path:String, lambda: StartAttachPreviewLambda) : Runnable {
    /**
     * Set to empty here and overwritten in init, so it always holds the non-null constructor path.
     */
    private var path:String = ""
    private var lambda:StartAttachPreviewLambda

    init {
        this.path = path
        this.lambda = lambda
    }

    override fun run() {

        // 如果是邮件中的 eml 附件进入二级界面新预览
        if (EmlFileUtil.isEmlFileName(lambda.attach.name) && lambda.attach.isExist) {
            val intent: Intent = QMReadEmlActivity.createIntent(path)
            ReadMailAttachHelper.getReadMailFragment(lambda.adapter.helper).startActivity(intent)
            // The safe call skips the transition animation if the fragment has no activity.
            ReadMailAttachHelper.getReadMailFragment(lambda.adapter.helper).activity?.overridePendingTransition(AnimIds2.enter, AnimIds2.exit)
            // Both branches pass the same arguments and differ only in which CryptoErrorReporter
            // method they call.
            if (lambda.attach is MailBigAttach) {
                CryptoErrorReporter.report(78502591, 1, "", "", "", "", "", "ReadMailAttachHelper", "eml", "")
            } else {
                CryptoErrorReporter.reportInfo(78502591, 1, "", "", "", "", "", "ReadMailAttachHelper", "eml", "")
            }
        } else {
            // 预览其他附件
            FileDownloadManager.getInstance().previewKnownFile(ReadMailAttachHelper.getReadMailFragment(lambda.adapter.helper).activity, path)
        }
    }

}
