/*
 * Wraps another list item, forwarding every ListItem5 member to it, and turns clicks on its
 * content view into a fold toggle. The fold state and its listeners live here, while the click
 * hook is installed on the wrapped cell's own content view.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.view.View
import unnamed.ListItem5

open class FoldableCellData(val cellData: ListItem5, val foldedDataList: List<ListItem5?>, var folded: Boolean = true) : ListItem5 by cellData {
    val foldListeners: MutableSet<(Boolean) -> Unit> = mutableSetOf()

    init {
        // The existing listener is captured once, here. It still runs first on each click, before
        // the state flips.
        val originClickListener = cellData.contentView.onClickListener
        val clickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                originClickListener?.onClick(v)
                // With the default folded = true, the first click sets it to false and each
                // listener receives false.
                folded = !folded
                foldListeners.forEach {
                    it.invoke(folded)
                }
            }
        }
        cellData.contentView.onClickListener = clickListener
    }

    /**
     * Listeners are kept in a set, so adding the same function instance again has no effect.
     * Returns this for chaining.
     */
    fun addFoldListener(listener: (Boolean) -> Unit): FoldableCellData {
        foldListeners.add(listener)
        return this
    }

}
