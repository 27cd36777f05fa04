/*
 * Opens an image preview for one local file path, and is posted by StartImageAttachPreviewLambda
 * once it gets a non-null path.
 */
package com.tencent.qqmail.activity.readmail.ui

import android.content.Intent
import unnamed.MessageManager

internal class ImageAttachPreviewRunnable(path:String, lambda:StartImageAttachPreviewLambda) : Runnable {
    private var path:String = ""
    private var lambda:StartImageAttachPreviewLambda

    init {
        this.path = path
        this.lambda = lambda
    }

    override fun run() {
        var intent: Intent = MessageManager.getInstance()
                .obtainIntentByImagePath(arrayOf(path), 0, 9)
        ReadMailAttachHelper.getReadMailFragment(lambda.adapter.helper).startActivity(intent)

    }

}
