/*
 * Shows a WProgressBar inflated from cell_w_progress_bar and, when bound, hooks that bar to the
 * cell's wProgressBarData, with the cell passed as the owner argument.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.WProgressBarCellData
import com.tencent.wework.common.views.progress.WProgressBar
import unnamed.IdRes2
import unnamed.LayoutIds5
import unnamed.ViewCacheHolder
import unnamed.observeDataDefault

class CommonWProgressBarCell(
    data: WProgressBarCellData
) : BaseDataCell<WProgressBarCellData>(data) {
    override fun createItemView(parent: ViewGroup): View {
        return inflateLayout(LayoutIds5.cell_w_progress_bar, parent).itemView
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // The bar is looked up by its id on every bind rather than kept in a field, so each bind
        // works on the current item view.
        viewHolder.itemView.findViewById<WProgressBar>(IdRes2.progressbar).apply {
            observeDataDefault(data.wProgressBarData, this@CommonWProgressBarCell)
        }
    }
}
