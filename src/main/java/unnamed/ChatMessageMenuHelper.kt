/*
 * Wraps a ChatMessageMenuPopupWindow around an inflated chat menu layout and its binding: callers
 * feed the binding's data a message id, tag info and a menu callback, then call show with an
 * anchor view and an item list. The popup's dismiss callback is registered once in init and
 * forwards to at most one OnMenuDismissListener.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.module.chat.view.menu.ChatMessageMenuListView
import com.tencent.wemeet.module.chat.view.menu.ChatMessageMenuPopupWindow
import com.tencent.wemeet.sdk.appcommon.Variant

class ChatMessageMenuHelper(context: Context, sourceType: Int) {
    private val popupWindow: ChatMessageMenuPopupWindow = ChatMessageMenuPopupWindow(context)
    private val contentView: LinearLayout
    private val binding: ChatMenuBinding
    /**
     * Only one listener is kept, so a later setDismissListener call replaces the earlier one;
     * while it is null, dismissals go unreported.
     */
    private var dismissListener: OnMenuDismissListener? = null

    interface OnMenuDismissListener {
        fun onMenuDismiss()
    }

    init {
        contentView = View.inflate(popupWindow.context, R.layout.chat_menu, null) as LinearLayout
        binding = ChatMenuBinding.bind(contentView)
        binding.data.setSourceType(sourceType)
        popupWindow.setContentViewWithArrow(contentView, R.id.chat_menu_arrow)
        popupWindow.setOnDismissListener { notifyDismiss() }
        val listView: ChatMessageMenuListView = contentView.findViewById<ChatMessageMenuListView>(R.id.chat_menu_list_view)
    }

    private fun notifyDismiss() {
        dismissListener?.onMenuDismiss()
    }

    fun selectMessage(msgId: String) {
        binding.data.dispatchMessageId(msgId)
    }

    /**
     * Dismissing here, like any other dismissal of the popup, reaches notifyDismiss through the
     * callback set in init.
     */
    fun hide() {
        popupWindow.dismiss()
    }

    val isShowing: Boolean
        get() = popupWindow.isShowing

    fun addTagInfo(tagInfo: FileMessageTag) {
        binding.data.dispatchTagInfo(tagInfo)
    }

    fun addTagInfo(tagInfo: VariantItem) {
        binding.data.dispatchTagInfo(tagInfo)
    }

    fun setMenuCallback(callback: ChatMessageMenuListView.MenuListener) {
        binding.data.setCallback(callback)
    }

    fun setDismissListener(listener: OnMenuDismissListener) {
        this.dismissListener = listener
    }

    /**
     * Returns this, so a call such as helper.show(anchor, items) can be chained.
     */
    fun show(anchorView: View, items: Variant.List): ChatMessageMenuHelper {
        popupWindow.showMenu(anchorView, items)
        return this
    }
}
