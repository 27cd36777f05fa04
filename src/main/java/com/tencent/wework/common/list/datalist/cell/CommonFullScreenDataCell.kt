/*
 * Sizes an item view to fill the list height left over after a number of header cells, where the
 * header count is live data that the cell observes. getEmptyViewHeight starts from the
 * RecyclerView height, or from the height of the item view's parent. It then subtracts the header
 * item heights and the first item decoration's offsets. preBindViewHolder applies the result in a
 * posted callback and then calls the onEmptyHeightApplied hook. Later changes to the header count
 * rebind the current view holder.
 */
package com.tencent.wework.common.list.datalist.cell

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.FullScreenCellData
import unnamed.ItemViewHolder2
import unnamed.ViewCacheHolder
import unnamed.Logger5

/**
 *  剩余空间填充，考虑到header的存在，由子类进行实现（必须在子类实现）
 */
abstract class CommonFullScreenDataCell<T : FullScreenCellData>(cellData: T) :
    BaseDataCell<T>(cellData), Observer<Int> {

    /**
     * LiveData can deliver its current value as soon as an observer is registered, so the first
     * callback is ignored to avoid a rebind right after preBindViewHolder.
     */
    private var skipFirstChange = true
    open fun getEmptyViewHeight() = (data.headerCount.value ?: 0).let { headerCount ->
        /**
         * 获取总高度
         */
        val totalHeight = (this.recyclerView ?: this.viewHolder?.itemView?.parent as? View)?.height ?: 0
        var emptyHeight = totalHeight
        if (headerCount == 0) return@let emptyHeight
        var headerHeight: Int? = 0
        // subList throws when headerCount exceeds the number of cells; the exception is logged and
        // headerHeight stays 0.
        try {
            headerHeight = adapter?.cells?.subList(0, headerCount)
                ?.sumOf { it.viewHolder?.itemView?.height ?: 0 }
        } catch (e: Exception) {
            Logger5.printStackTrace("CommonFullScreenDataCell", e)
        }
        /**
         * 去除 header 高度
         */
        emptyHeight -= (headerHeight ?: 0)
        /**
         * 去除 header 合并的 itemDecoration 高度
         */
        var itemDecorationHeight = 0
        if (recyclerView != null && recyclerView!!.itemDecorationCount > 0) {
            val itemDecoration = recyclerView?.getItemDecorationAt(0)
            val rect = Rect()
            val emptyState = RecyclerView.State()
            /**
             * 获取所有 header 的 itemDecoration 高度
             */
            for (i in 0..headerCount) {
                val itemView = adapter?.getCell(i)?.viewHolder?.itemView ?: continue
                itemDecoration?.getItemOffsets(rect, itemView, recyclerView!!, emptyState)
                itemDecorationHeight += rect.top + rect.bottom
            }
        }
        // Example: a 1200 px total, headers of 100 and 200 px and 30 px of decoration offsets
        // leave 870.
        emptyHeight -= itemDecorationHeight
        Logger5.D(
            "getEmptyViewHeight",
            "emptyHeight:$totalHeight - $headerHeight - $itemDecorationHeight = $emptyHeight"
        )
        emptyHeight
    }

    override fun onChanged(t: Int?) {
        if (skipFirstChange) {
            skipFirstChange = false
            return
        }
        viewHolder?.let {
            bindViewHolder(it)
        }
    }

    override fun preBindViewHolder(viewHolder: ViewCacheHolder) {
        super.preBindViewHolder(viewHolder)
        viewHolder.itemView.let { e ->
            e.post {
                getEmptyViewHeight().let {
                    // A non-positive result leaves the layout height unchanged, but the hook is
                    // still called with that value.
                    if (it > 0) {
                        val layoutParams = e.layoutParams
                        layoutParams.height = it
                        e.layoutParams = layoutParams
                    }
                    onEmptyHeightApplied(viewHolder, it)
                }
            }
        }
        data.headerCount.observe(this, this)
    }

    open fun onEmptyHeightApplied(viewHolder: ItemViewHolder2, height: Int) {

    }
}
