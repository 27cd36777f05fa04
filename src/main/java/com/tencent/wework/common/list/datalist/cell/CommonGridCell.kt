/*
 * Shows grid content in a nested RecyclerView, bound to the cell data's gridData with the cell as
 * lifecycle owner.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.GridCellData
import unnamed.ItemViewHolder2
import unnamed.observeData

class CommonGridCell(data: GridCellData) : BaseDataCell<GridCellData>(data) {
    override fun createItemView(parent: ViewGroup): View {
        return RecyclerView(parent.context)
    }

    /**
     * Using the data's hash as the view type gives cells with unequal data separate view types
     * unless their hashes collide.
     */
    override fun getType(): Int {
        return data.hashCode()
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
        (findItemView(viewHolder) as RecyclerView).observeData(data.gridData, this)
    }
}
