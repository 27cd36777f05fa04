/*
 * Falls back to the file item's own click handling when the file-click handler reports the click
 * as unhandled.
 */
package com.tencent.wework.msg.search

import unnamed.DownloadResultCallback

class DownloadCallback(private val listener: ItemClickListener): DownloadResultCallback {
    override fun onResult(handled: Boolean, str: String?) {
        if (!handled) {
            listener.fileItem.onItemClick(listener.itemRef.element)
        }
    }

}
