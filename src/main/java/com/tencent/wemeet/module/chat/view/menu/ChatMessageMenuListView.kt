/*
 * A horizontal RecyclerView lists chat message menu entries pushed by a view model and sends taps
 * and message details back to it. The view model delivers items through onUpdateList and copy text
 * through onUpdateCopyContent. The host sets the source type, registers a MenuListener and
 * dispatches the message the menu belongs to. Each row shows the title from its item map, and a
 * tap sends the item's "type" to the view model and then notifies the listener.
 */
package com.tencent.wemeet.module.chat.view.menu

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.pooling.SubVariantPool
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.ClipboardUtil
import unnamed.ChatDimens
import unnamed.ChatLayoutIds
import unnamed.FileMessageTag
import unnamed.VariantItem
import unnamed.MenuDividerDecoration
import unnamed.ResourceIds26

@WemeetModule(name = "chat")
class ChatMessageMenuListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle), MVVMView<StatefulViewModel> {
    companion object {
        /**
         * Source type for which onUpdateCopyContent puts text on the clipboard; with any other
         * value the text is ignored.
         */
        private const val TYPE_COPY = 1
    }

    private val adapter: BindableAdapter<Variant>

    /**
     * Stays -1 until setSourceType runs, and viewParams reports whatever value it holds when it is
     * read.
     */
    private var sourceType = -1

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = BindableAdapter({ ItemViewHolder(it) }, ChatLayoutIds.chat_message_menu_item, Variant.newList())
        setAdapter(adapter)
        addItemDecoration(
            MenuDividerDecoration.Builder(context)
                .p(ChatDimens.chat_menu_divider_width)
                .j(-1)
                .build()
        )
    }

    override val viewParams: Variant
        get() = Variant.ofInt(sourceType).variant

    override val viewModelType: Int
        get() = 1045160691

    fun setSourceType(type: Int) {
        sourceType = type
    }

    @VMProperty(name = 835026)
    fun onUpdateCopyContent(content: String) {
        // Copies only when the menu was opened for the copy source type, so copy text that arrives
        // for other sources is dropped.
        if (sourceType == TYPE_COPY) {
            ClipboardUtil.copyTextToClipboard(context, content)
        }
    }

    interface MenuListener {
        fun onItemsChanged(items: Variant.List)
        fun onMenuItemClick(data: Variant.Map)
    }

    private var callback: MenuListener? = null

    fun setCallback(callback: MenuListener) {
        this.callback = callback
    }

    @VMProperty(name = 365187)
    @SuppressLint("NotifyDataSetChanged")
    fun onUpdateList(newValue: Variant.List) {
        val items = newValue.copy()
        // An empty update returns before the listener or the adapter is touched, so the items
        // already shown stay on screen.
        if (items.isEmpty()) {
            return
        }
        // The listener sees the copied list before the adapter redraws with it.
        callback?.onItemsChanged(items)
        adapter.notifyDataSetChanged(items)
    }


    /**
     * Every dispatch method sends the same action id: here the payload is a plain string id, and
     * in the overloads it is a map.
     */
    fun dispatchMessageId(msgId: String) {
        viewModel.handle(455619, Variant.ofString(msgId))
    }

    fun dispatchTagInfo(tagInfo: FileMessageTag) {
        viewModel.handle(455619, tagInfo.getMap())
    }

    /** The same for a record row's message, whose map carries the tag info. */
    fun dispatchTagInfo(tagInfo: VariantItem) {
        viewModel.handle(455619, tagInfo.getMap())
    }


    inner class ItemViewHolder(itemView: View) : BindableViewHolder<Variant>(itemView) {
        override fun onBind(pos: Int, item: Variant) {
            val map = item.asMap()
            itemView.findViewById<TextView>(ResourceIds26.title).text = map.getString("title")
            // The map goes back to the pool only after its title has been read.
            SubVariantPool.recycleMap(map)
        }

        override fun onSingleTap(pos: Int, item: Variant) {
            val map = item.asMap()
            // Sends the item's "type" entry to the view model first, then passes the whole map to
            // the listener, and recycles it only after both.
            viewModel.handle(276857, map["type"])
            callback?.onMenuItemClick(map)
            SubVariantPool.recycleMap(map)
        }
    }
}
