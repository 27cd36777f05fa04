/*
 * Binds a row of left, middle and right texts plus a right-hand icon from an inflated layout. Each
 * view observes its own field of CommonThreeTextCellData, with this cell as owner.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.CommonThreeTextCellData
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.IdRes
import unnamed.ItemViewHolder
import unnamed.LayoutIds
import unnamed.observeDataDefault

open class CommonThreeTextCell(data: CommonThreeTextCellData) : BaseDataCell<CommonThreeTextCellData>(data) {

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutIds.threeTextCell, parent)
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder) {
        // The views are found by id again on every bind. The icon is looked up as a plain
        // ImageView, so any ImageView subclass in the layout works.
        viewHolder.itemView.let {
            it.findViewById<ConfigurableTextView>(IdRes.leftTxt).observeDataDefault(data.leftText, this)
            it.findViewById<ConfigurableTextView>(IdRes.rightTxt).observeDataDefault(data.rightText, this)
            it.findViewById<ConfigurableTextView>(IdRes.midTxt).observeDataDefault(data.midText, this)
            it.findViewById<ImageView>(IdRes.rightImg).observeDataDefault(data.icon, this)
        }
    }
}
