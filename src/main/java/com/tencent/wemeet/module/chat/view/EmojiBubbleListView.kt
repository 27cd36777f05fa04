/*
 * Shows the emoji list as a four-column grid for the bubble popup. It keeps the emoji count that
 * the base list reports when it binds data. A tap sends the emoji's index to the view model,
 * marked as coming from the toolbar, and then passes the same index to the click listener.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import unnamed.LayoutIds7

@WemeetModule(name = "chat")
class EmojiBubbleListView(context: Context, attrs: AttributeSet) : EmojiListView(context, attrs) {

    var mEmojiCount = 0
    /**
     * A new GridLayoutManager is built on every read. The base class reads this once in its init
     * block, so the grid is fixed at 4 columns.
     */
    override val recyclerViewLayoutManager: LinearLayoutManager
        get() = GridLayoutManager(context, 4)

    override val recyclerPageViewLayoutManager: PageLayoutManager
        get() = PageLayoutManager(3, 6)

    val itemCount: Int
        get() = mEmojiCount

    override val itemLayout: Int
        get() = LayoutIds7.emojiBubbleItem

    override fun onEmojiClicked(item: Variant.Map) {
        // The index comes from the item map, not from the adapter position, so the listener gets
        // the emoji's own index.
        val emojiIndex = item.get("EmojiListEmojiItemFields_kIntegerIndex").asInt()
        val params = Variant.newMap()
        params.set("EmojiListEmojiItemFields_kIntegerIndex", emojiIndex)
        params.set("EmojiListEmojiItemFields_kBooleanFromToolBar", true)
        getViewModel<StatefulViewModel>().handle(1, params)
        // The listener is called after the view model is told, and only if a listener has been
        // set.
        mOnItemClickListener?.onItemClick(emojiIndex)
    }

    /**
     * Empty, so each item keeps the layout params from the inflated item layout.
     */
    override fun setItemLayoutLayoutParams(ivBubbleEmoji: ImageView) {
    }

    override fun setItemCount(count: Int) {
        // The base class calls this with the list size right before it sets a new adapter. An
        // empty list never reaches here, so a count of 0 comes only from the field's start value.
        mEmojiCount = count
        LoggerHolder.log(6, LogTag.DEFAULT.name, "get emoji count = $mEmojiCount", null, "unknown_file", "unknown_method", 0)
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return true
    }

}
