/*
 * A horizontal RecyclerView that shows a list of strings as SelectableTextItem rows, one of them
 * selected. The constructor reads the hasSelectBar attribute, then installs its own adapter and a
 * left-to-right LinearLayoutManager. setData rebuilds every item from the strings, then rebinds
 * and refreshes the whole adapter.
 */
package com.tencent.wework.common.views.recyclerview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.AbstractItemList
import unnamed.ItemClickListener2
import unnamed.ListItem3
import unnamed.Logger2
import unnamed.SelectableTextItem
import unnamed.StyleableIds2

class SimpleHorizontalScrollBar constructor(
        context: Context, attributeSet: AttributeSet?
) : RecyclerView(context, attributeSet) {

    /**
     * Defaults to true unless the XML attribute overrides it, and is read only inside setData, so
     * a later change affects only the next setData call.
     */
    var mHasSelectBar: Boolean = true
    private var adapter = AbstractItemList()

    init {
        val array: TypedArray? = context.obtainStyledAttributes(attributeSet, StyleableIds2.SimpleHorizontalScrollBar)
        if (array != null) {
            val count: Int = array.indexCount
            for (i in 0 until count) {
                val attr: Int = array.getIndex(i)
                when (attr) {
                    StyleableIds2.SimpleHorizontalScrollBar_hasSelectBar -> {
                        mHasSelectBar = array.getBoolean(i, mHasSelectBar)
                        Logger2.log("SimpleHorizontalScrollBar", "SimpleHorizontalScrollBar_hasSelectBar" + mHasSelectBar.toString())
                    }
                }
            }
        }
        array?.recycle()
        // Passes this class's private adapter instance to RecyclerView explicitly, so the click
        // listener and bound data reach the list that is displayed.
        setAdapter(this.adapter)
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }


    fun setClickListener(listener: ItemClickListener2) {
        adapter.setClickListener(listener)
    }

    /**
     * Only the item whose index equals position is selected. For example, ["A","B","C"] with
     * position 1 selects only "B", and position -1 or 3 selects none. Every item gets the same
     * minWidth.
     */
    fun setData(list: List<String>, position: Int, minWidth: Int) {
        val items: MutableList<ListItem3<*>> = ArrayList(list.size)
        for (str in list) {
            items.add(SelectableTextItem(str).apply { setMinWidth(minWidth) })
        }
        for ((index, item) in items.withIndex()) {
            (item as SelectableTextItem).apply {
                this.setSelected(position == index)
                setShowIcon(mHasSelectBar)
            }
        }
        adapter.bindData(items)
        // Refreshes the whole list, because the item set is replaced wholesale.
        adapter.notifyDataSetChanged()
    }

}
