/*
 * Sends a click to NetStatusManager's file-click handling for the message in itemRef, read at
 * click time, and falls back to fileItem's own click through DownloadCallback.
 */
package com.tencent.wework.msg.search

import android.view.View
import com.tencent.wework.msg.model.MessageItem
import kotlin.jvm.internal.Ref
import unnamed.NetStatusManager

class ItemClickListener(val fileItem: FileItem, val itemRef: Ref.ObjectRef<MessageItem<*>>): View.OnClickListener {

    override fun onClick(view: View?) {
       NetStatusManager.getInstance().handleFileClick(fileItem.fragment.activity, itemRef.element, 0, DownloadCallback(this))
    }

}
