/*
 * Binds four text views from one inflated layout, each to its own live text source in the cell
 * data, with the cell passed as the observing owner.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.CommonHorizontalMultiTextCellData
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.IdRes2
import unnamed.ItemViewHolder2
import unnamed.LayoutIds5
import unnamed.observeData

open class CommonHorizontalMultiTextCell(data: CommonHorizontalMultiTextCellData) :
    BaseDataCell<CommonHorizontalMultiTextCellData>(data) {
    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutIds5.B, parent)
    }

    /**
     * The views are looked up by id on every bind, and each id must resolve to a
     * ConfigurableTextView in the inflated layout; the ids pair in order with mid1Data through
     * mid4Data.
     */
    override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
        viewHolder.itemView.apply {
            this.findViewById<ConfigurableTextView>(IdRes2.q3)
                .observeData(data.mid1Data, this@CommonHorizontalMultiTextCell)
            this.findViewById<ConfigurableTextView>(IdRes2.s3)
                .observeData(data.mid2Data, this@CommonHorizontalMultiTextCell)
            this.findViewById<ConfigurableTextView>(IdRes2.t3)
                .observeData(data.mid3Data, this@CommonHorizontalMultiTextCell)
            this.findViewById<ConfigurableTextView>(IdRes2.u3)
                .observeData(data.mid4Data, this@CommonHorizontalMultiTextCell)
        }
    }
}
