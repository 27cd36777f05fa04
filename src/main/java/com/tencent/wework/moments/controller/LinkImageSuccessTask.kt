/*
 * UI-thread task run after a link image downloads: compresses the file for upload, stores it as
 * the link message's image, refreshes the URL container and top bar, then dismisses progress if
 * shown.
 */
package com.tencent.wework.moments.controller

import unnamed.toUtf8BytesAlt

class LinkImageSuccessTask(private val listener: LinkImageListener, private val filePath: String) : Runnable {

    override fun run() {
        val file = MomentsComposeActivity.compressImageForUpload(listener.activity, filePath)
        val item = MomentsComposeActivity.getLinkMsg(listener.activity)
        // getLinkMsg must return non-null here; the compressed path is stored through
        // toUtf8BytesAlt.
        item!!.imageUrl = toUtf8BytesAlt(file)
        listener.activity.updateUrlContainer()
        listener.activity.updateTopBarView()
        if (listener.showProgress) {
            listener.activity.dismissProgress()
        }
    }
}
