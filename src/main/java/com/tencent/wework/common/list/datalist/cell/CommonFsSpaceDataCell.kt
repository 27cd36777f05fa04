/*
 * Fills the vertical space the list leaves unused with an empty Space view. getRemainingSpace
 * subtracts the heights of the other cells, the margins of all cells and the offsets of the first
 * item decoration from the RecyclerView height. preBindViewHolder applies that value in a posted
 * callback, after the other views have been laid out. When the cell data sets
 * useFsSpaceLinearLayoutManager, that sizing is skipped and binding only tags the item view; in
 * both cases data.minHeight is the lower bound.
 */
package com.tencent.wework.common.list.datalist.cell

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.FsSpaceCellData
import unnamed.BaseCell
import unnamed.BaseCell2
import unnamed.IdRes2
import unnamed.ItemViewHolder2

/**
 *  剩余空间填充
 */
open class CommonFsSpaceDataCell<T : FsSpaceCellData>(cellData: T) : BaseDataCell<T>(cellData) {

    companion object {
        /**
         * Example: a 1000 px list with 600 px of other cells, 40 px of decoration offsets and 20
         * px of margins gives 340; any negative result is clamped to 0.
         */
        fun getRemainingSpace(cell: BaseCell<*>): Int {
            /**
             * 获取总高度
             */
            val recyclerViewHeight = cell.recyclerView?.height ?: 0
            /**
             * 获取每项的 itemDecoration 高度
             */
            var itemDecorationHeight = 0
            /**
             * 获取每项的 margin 高度
             */
            var itemMarginHeight = 0
            /**
             * 获取其它cell的高度
             */
            var otherCellsHeight = cell.adapter?.cells?.filter { it != cell }?.sumOf {
                it.viewHolder?.itemView?.height ?: 0
            }
            // Margins are summed over every cell, including this one, but only for views whose
            // layout params carry margins.
            itemMarginHeight = cell.adapter?.cells?.mapNotNull {
                it.viewHolder?.itemView?.layoutParams as? ViewGroup.MarginLayoutParams
            }?.sumOf {
                it.topMargin + it.bottomMargin
            } ?: 0
            if (cell.recyclerView != null && cell.recyclerView!!.itemDecorationCount > 0) {
                val itemDecoration = cell.recyclerView?.getItemDecorationAt(0)
                val rect = Rect()
                val emptyState = RecyclerView.State()
                // Only the first item decoration is queried, indexes with no attached item view
                // are skipped, and one Rect is reused for every query.
                for (i in 0..(cell.adapter?.cells?.size ?: 0)) {
                    val itemView = cell.adapter?.getCell(i)?.viewHolder?.itemView ?: continue
                    itemDecoration?.getItemOffsets(
                        rect,
                        itemView,
                        cell.recyclerView!!,
                        emptyState
                    )
                    itemDecorationHeight += rect.top + rect.bottom
                }
            }

            return (recyclerViewHeight - (otherCellsHeight ?: 0) - itemDecorationHeight - itemMarginHeight).coerceAtLeast(
                0
            )
        }
    }

    override fun createItemView(parent: ViewGroup): View {
        // Width matches the parent and height wraps content, so the height comes from
        // minimumHeight until preBindViewHolder sets an explicit value.
        return Space(parent.context).also { it.layoutParams = ViewGroup.LayoutParams(-1, -2) }
    }

    open fun getEmptyViewHeight() = getRemainingSpace(this)


    override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
        viewHolder.itemView.minimumHeight = data.minHeight
        if (data.useFsSpaceLinearLayoutManager) {
            viewHolder.itemView.setTag(IdRes2.u5, "FsSpaceTag")
        }
    }

    override fun preBindViewHolder(viewHolder: ItemViewHolder2) {
        super.preBindViewHolder(viewHolder)
        if (data.useFsSpaceLinearLayoutManager) return
        val e = viewHolder.itemView
        e.post {
            getEmptyViewHeight().let {
                if (it <= 0) return@let
                val layoutParams = e.layoutParams
                layoutParams.height = it
                e.layoutParams = layoutParams
            }
        }
    }
}
