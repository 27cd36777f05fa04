/*
 * Path callback that ignores null and otherwise posts an AttachPreviewRunnable built with this
 * lambda through ThreadUtil.
 */
package com.tencent.qqmail.activity.readmail.ui

import com.tencent.qqmail.attachment.model.Attach
import unnamed.ThreadUtil

internal class StartAttachPreviewLambda(adapter: ReadMailAttachHelper.AttachListViewAdapter, attach: Attach) : Function1<String?, Unit> {
    /**
     * Public so that AttachPreviewRunnable can reach the fragment and the attachment.
     */
    val adapter:ReadMailAttachHelper.AttachListViewAdapter =adapter
    val attach:Attach = attach



    override fun invoke(path: String?) {
        path?.let { ThreadUtil.post(AttachPreviewRunnable(it, this)) }
    }

}
