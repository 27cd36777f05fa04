/*
 * Shows the end-of-list cell: a transparent item view whose text view follows the data's text.
 */
package com.tencent.wework.common.list.datalist.cell

import android.graphics.Color
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.NoMoreCellData
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.DividerDecoration
import unnamed.IdRes
import unnamed.ItemViewHolder
import unnamed.LayoutIds

class CommonNoMoreDataCell(textData: NoMoreCellData) : BaseDataCell<NoMoreCellData>(textData) {

    /**
     * This runs once at construction, before any bind, and switches the owning list to the
     * disabled divider from DividerDecoration.
     */
    init {
        data.owner.setDivider(DividerDecoration.getDisableDivider())
    }

    override fun createItemView(parent: ViewGroup) = (inflateView(LayoutIds.no_more_cell, parent))
        .apply {
            setBackgroundColor(Color.TRANSPARENT)
        }

    override fun onBindViewHolder(viewHolder: ItemViewHolder) {
        val noMoreDataText = data.text
        // Here the data's text observes the view, the reverse of the observeDataDefault calls used
        // by the other cells.
        noMoreDataText.observe(viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.noMoreTxt), this)
    }

}
