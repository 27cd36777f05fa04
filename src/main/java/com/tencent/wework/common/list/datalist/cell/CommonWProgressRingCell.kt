/*
 * Shows a WProgressRing inflated from cell_w_progress_ring and, when bound, hooks that ring to the
 * cell's wProgressRingData, with the cell passed as the owner argument.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.WProgressRingCellData
import com.tencent.wework.common.views.progress.WProgressRing
import unnamed.IdRes2
import unnamed.LayoutIds5
import unnamed.ViewCacheHolder
import unnamed.observeDataDefault

class CommonWProgressRingCell(
    data: WProgressRingCellData
) : BaseDataCell<WProgressRingCellData>(data) {
    override fun createItemView(parent: ViewGroup): View {
        return inflateLayout(LayoutIds5.cell_w_progress_ring, parent).itemView
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // The ring is looked up by its id on every bind rather than kept in a field, so each bind
        // works on the current item view.
        viewHolder.itemView.findViewById<WProgressRing>(IdRes2.progressring).apply {
            observeDataDefault(data.wProgressRingData, this@CommonWProgressRingCell)
        }
    }
}
