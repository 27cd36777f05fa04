/*
 * Builds a list item from the cell_w_button layout and, on each bind, ties the WButton and each of
 * its parts to the matching piece of the cell's wbuttonData, passing the cell itself as the owner
 * argument.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.WButtonCellData
import com.tencent.wework.common.views.button.WButton
import unnamed.IdRes2
import unnamed.LayoutIds5
import unnamed.ViewCacheHolder
import unnamed.observeDataDefault

class CommonWButtonDataCell(
    data: WButtonCellData
) : BaseDataCell<WButtonCellData>(data) {
    override fun createItemView(parent: ViewGroup): View {
        return inflateLayout(LayoutIds5.cell_w_button, parent).itemView
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        viewHolder.itemView.findViewById<WButton>(IdRes2.Wbutton).apply {
            // The whole-button data is bound first, before the individual parts below; inside
            // apply, this@CommonWButtonDataCell is needed because plain this is the found button.
            observeDataDefault(data.wbuttonData, this@CommonWButtonDataCell)
        }
        // Title, subtitle and both icons are nullable parts of WButton; a null part is skipped by
        // the safe call, so its data is left unobserved.
        viewHolder.itemView.findViewById<WButton>(IdRes2.Wbutton).title?.apply {
            observeDataDefault(data.wbuttonData.titleData, this@CommonWButtonDataCell)
        }
        viewHolder.itemView.findViewById<WButton>(IdRes2.Wbutton).getSubTitle()?.apply {
            observeDataDefault(data.wbuttonData.subTitleData, this@CommonWButtonDataCell)
        }
        viewHolder.itemView.findViewById<WButton>(IdRes2.Wbutton).leftIcon?.apply {
            observeDataDefault(data.wbuttonData.leftButton, this@CommonWButtonDataCell)
        }
        viewHolder.itemView.findViewById<WButton>(IdRes2.Wbutton).rightIcon?.apply {
            observeDataDefault(data.wbuttonData.rightButton, this@CommonWButtonDataCell)
        }
    }

}
