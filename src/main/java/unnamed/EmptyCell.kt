/*
 * Fills whatever height is left in a RecyclerView below the cells that come before it, by
 * measuring those cells after binding. Set how many leading cells to measure with setItemCount;
 * onBindViewHolder posts the measurement so it runs after layout, then calls onEmptyBind.
 */
package unnamed

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * description：一个简单的用于占空间的Cell
 */
open class EmptyCell: BaseCell<Any>(Any()) {
    private var itemCount = 0
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        val view = View(parent.context)
        return ViewCacheHolder(view)
    }

    /**
     * Returns the RecyclerView height minus the measured heights of the first itemCount cells and
     * their decoration offsets. For example, 1000 minus cells of 300 and 200 minus 20 of
     * decoration gives 480. Without a RecyclerView it starts from 0.
     */
    open fun calculateEmptyHeight(): Int {
        val totalHeight = recyclerView?.height ?: 0
        // With no leading cells counted, the whole RecyclerView height is used.
        if (itemCount == 0) return totalHeight

        // Cells with no view holder or item view add 0, so cells that have not been bound yet do
        // not reduce the result.
        val childrenTotalHeight = adapter?.cells?.subList(0, itemCount)?.map { it.viewHolder }
            ?.let { vhs -> vhs.sumBy { vh -> if (vh == null || vh.itemView == null) 0 else vh.itemView!!.height } }
        var itemDecorationTotalHeight = 0
        if ((recyclerView?.itemDecorationCount ?: 0) > 0) {
            val itemDecoration = recyclerView?.getItemDecorationAt(0)
            val reusableOutRect = Rect()
            val reusableEmptyState = RecyclerView.State()
            // Only the first item decoration is queried, and one Rect and State are reused for
            // every cell; cells without a view are skipped.
            for (i in 0..itemCount) {
                val childView = adapter?.getCell(i)?.viewHolder?.itemView ?: continue
                itemDecoration?.getItemOffsets(reusableOutRect, childView, recyclerView!!, reusableEmptyState)
                itemDecorationTotalHeight += reusableOutRect.top + reusableOutRect.bottom
            }
        }
        val emptyHeight = totalHeight - (childrenTotalHeight ?: 0) - itemDecorationTotalHeight
        Log.v("EmptyCell", "emptyHeight:$totalHeight - $childrenTotalHeight - $itemDecorationTotalHeight = $emptyHeight")
        return emptyHeight
    }

    fun setItemCount(count: Int) {this.itemCount = count}

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val itemView = viewHolder.itemView
        // Posting defers the calculation until the preceding views have been laid out and have
        // real heights.
        itemView.post {
            var emptyHeight = calculateEmptyHeight()
            // A zero or negative result leaves the current height unchanged, but onEmptyBind still
            // receives the raw value.
            if (emptyHeight > 0) {
                val layoutParams = itemView.layoutParams
                layoutParams.height = emptyHeight
                itemView.layoutParams = layoutParams
            }
            onEmptyBind(viewHolder, emptyHeight)
        }
    }

    open fun onEmptyBind(viewHolder: ViewCacheHolder, emptyHeight: Int) {}
    override fun getType() = Int.MAX_VALUE -1
}
