/*
 * Inflates the common query cell layout and binds six buttons to the data's texts: five
 * ConfigurableTextViews from firstText through fifthText, and one DrawableTextView from
 * drawableText.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.AllButtonCellData
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.DrawableTextView
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.ViewCacheHolder
import unnamed.observeData

class CommonAllButtonCell(
        data: AllButtonCellData
) : BaseDataCell<AllButtonCellData>(data) {
    /**
     * Each call inflates a fresh view from the layout, so the layout must contain all six button
     * ids used in binding.
     */
    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutIds.common_query_cell_item, parent)
    }

    /**
     * The buttons are looked up by id on every bind rather than kept in the holder.
     */
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // prepareBinding() runs right before each button is bound
        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.button1).observeData(data.firstText, this.also { prepareBinding() })
        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.button2).observeData(data.secondText, this.also { prepareBinding() })
        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.button3).observeData(data.thirdText, this.also { prepareBinding() })
        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.button4).observeData(data.fourthText, this.also { prepareBinding() })
        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.button5).observeData(data.fifthText, this.also { prepareBinding() })
        // The sixth button is a DrawableTextView, so drawableText binds through that view type's
        // observeData.
        viewHolder.itemView.findViewById<DrawableTextView>(IdRes.button6).observeData(data.drawableText, this.also { prepareBinding() })
    }

}
