/*
 * Holds the shared logic of a RecyclerView that loads and shows emojis from a view model. When it
 * is attached to a window it sends two requests, and the view model sends back the list through
 * the onEmojiList property. Each list replaces the adapter with a fresh one built from copies of
 * the item maps. Subclasses supply the layout manager, the item layout, item sizing and the tap
 * handling that each view holder forwards.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager

import unnamed.ViewIds7

@WemeetModule(name = "chat")
abstract class EmojiListView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs),
    MVVMView<StatefulViewModel> {
    var mOnItemClickListener: OnItemClickListener? = null

    init {
        // This runs during base construction, so the subclass getter must not depend on the
        // subclass's own fields.
        layoutManager = recyclerViewLayoutManager
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    /**
     * The requests are sent again on every attach, so a view that is detached and reattached asks
     * for its data again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        sendInitialRequest()
        loadEmojiList()
    }

    fun sendInitialRequest() {
        getViewModel<StatefulViewModel>().handle(3, Variant.ofInt(4))
    }

    private fun loadEmojiList() {
        getViewModel<StatefulViewModel>().handle(2)
    }

    override val viewModelType: Int
        get() = 310504564

    @VMProperty(name = 180600)
    fun onEmojiList(newValue: Variant.List) {
        bindEmojiList(newValue)
    }

    fun bindEmojiList(emojis: Variant.List) {
        // An empty list is ignored, so the previous adapter and count stay as they were.
        if (emojis.sizeDeprecated() == 0) {
            return
        }
        // The maps are copied so the adapter keeps its own items, separate from the incoming list.
        val items = emojis.map { it.asMap().copy() }.toMutableList()
        // Subclasses get the count before the new adapter is set.
        setItemCount(items.size)
        val adapter = BindableAdapter({ v -> EmojiViewHolder(v) }, itemLayout, items)
        setAdapter(adapter)
    }

    abstract fun setItemCount(count: Int)

    abstract val recyclerViewLayoutManager: LinearLayoutManager

    abstract val recyclerPageViewLayoutManager: PageLayoutManager

    abstract val itemLayout: Int

    abstract fun setItemLayoutLayoutParams(ivBubbleEmoji: ImageView)

    abstract fun onEmojiClicked(item: Variant.Map)

    private inner class EmojiViewHolder constructor(itemView: View) :
        BindableViewHolder<Variant.Map>(itemView) {
        // Every item layout must contain a view with this id, because findViewById here expects an
        // ImageView.
        private val emojiImage: ImageView = itemView.findViewById(ViewIds7.ivBubbleEmoji)
        override fun onBind(pos: Int, item: Variant.Map) {
            val path = item.get("EmojiListEmojiItemFields_kStringPath").asString()
            val itemIndex = item.get("EmojiListEmojiItemFields_kIntegerIndex").asInt()
            val type = item.get("EmojiListEmojiItemFields_kStringFacetype").asString()
            // The face type becomes the image's content description.
            emojiImage.contentDescription = type

            setItemLayoutLayoutParams(emojiImage)
            // 宿主Activity已销毁时不再加载图片
            if (context.asActivity()?.isDestroyed == false) {
                Glide.with(context).load(path).into(emojiImage)
            }
        }

        override fun onSingleTap(pos: Int, item: Variant.Map) {
            // A tap is sent to the subclass along with the bound item's map.
            onEmojiClicked(item)
        }

    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
