/*
 * Shared base for mail file message rows. bindData passes the content view, content type and file
 * entity to MailCardMessageUtil.bindMailCard, with a callback that reports a statistics event.
 * Refreshing runs updateReadStatus, which ends by updating the clipboard helper for this item.
 * More-operation types, the open-file check and clicks are delegated to static helpers on
 * MessageListFileBaseItemView. Subclasses add only the bubble layout and type.
 */
package com.tencent.wework.msg.views

import android.content.Context
import com.tencent.wework.common.model.ViewGroupLayoutHelper
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.FileMessageItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import unnamed.ClipboardHelper2
import unnamed.MailCardMessageUtil
import unnamed.ResourceIds6

abstract class MessageListMailFileBaseItemView(context: Context?) : MessageListCommonItemView<FileMessageItem>(context) {

    override fun getContentLayoutId(): Int {
        return ResourceIds6.mailFileContent
    }

    override fun bindData(conversationItem: ConversationItem?, messageItem: MessageItem<*>?) {
        super.bindData(conversationItem, messageItem)

        val item: FileMessageItem? = this.messageItem
        if (item != null) {
            // Card binding happens only when the item carries a FileMessage entity; otherwise
            // bindData ends after the base class binding.
            val obj: WwRichmessage.FileMessage? = item.messageEntity as WwRichmessage.FileMessage?
            if (obj != null) {
                // The callback reports the open event each time bindMailCard invokes it.
                MailCardMessageUtil.bindMailCard(getContentView(), item.contentType, obj, ICommonResultCallback {
                    SS.report(79506131, "open_new_mail_card_im", 1)
                })
            }
        }
    }

    abstract override fun getType(): Int

    /**
     * Refresh only reruns the read status update, which also includes the clipboard helper update.
     */
    override fun onRefresh() {
        updateReadStatus()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun setupViews() {
        super.setupViews()

        val f = getContentView()
        if (f is ViewGroupLayoutHelper.ClipLayout) {
            // Clip type 5 is set only on ClipLayout content views; both subclasses call super, so
            // they share it.
            f.setClipType(5, false)
        }
    }

    override fun onResumed() {
        super.onResumed()
    }

    override fun shouldShowTitle(): Boolean {
        return true
    }

    override fun getMoreOperationTypes(): IntArray {
        val item: FileMessageItem? = messageItem
        if (item != null) {
            // The status == 2 check is passed as a flag to the filter; a null result falls back to
            // the unfiltered base list.
            val a: IntArray? = MessageListFileBaseItemView.removeNoUseTypeOnReturn(item, item.status == 2, super.getMoreOperationTypes())
            if (a != null) {
                return a
            }
        }

        return super.getMoreOperationTypes()
    }

    /**
     * Opening is allowed exactly when the shared helper says the item can be forwarded to the
     * cloud disk.
     */
    override fun canOpenFile(): Boolean {
        return MessageListFileBaseItemView.canForwardToCloudDiskItem(messageItem)
    }

    override fun onRecycle() {
        super.onRecycle()
    }

    override fun updateReadStatus() {
        super.updateReadStatus()

        // Runs after the base read status update, passing false together with the current item.
        ClipboardHelper2.getInstance().update(false, messageItem)
    }

    override fun onItemClick() {
        // Clicks go straight to the shared file action handler with the host activity, without
        // calling super.
        MessageListFileBaseItemView.handleFileAction(activity, messageItem)
    }
}
