/*
 * Path callback that ignores null and otherwise posts an ImageAttachPreviewRunnable through
 * ThreadUtil. The adapter lets that runnable find the fragment.
 */
package com.tencent.qqmail.activity.readmail.ui

import unnamed.ThreadUtil

internal class StartImageAttachPreviewLambda(adapter: ReadMailAttachHelper.AttachListViewAdapter) : Function1<String?, Unit> {
    val adapter:ReadMailAttachHelper.AttachListViewAdapter =adapter


    override fun invoke(path: String?) {

        path?.let { ThreadUtil.post(ImageAttachPreviewRunnable(it, this)) }
    }

}
