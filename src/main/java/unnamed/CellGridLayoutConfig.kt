/*
 * Sets up a RecyclerView to use a CellGridLayoutManager and keeps that manager in step with this
 * object's span count, orientation and reverse flag. The first onTargetChanged creates the
 * manager, installs the span lookup and turns off padding clipping. Every call after that only
 * copies the current settings onto the manager. The nested lookup chooses how many spans each cell
 * covers from the offset kind on the cell's data.
 */
package unnamed

import android.annotation.SuppressLint

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.list.datalist.layoutmanager.CellGridLayoutManager

class CellGridLayoutConfig(
    var spanCount: Int? = null,
    var orientation: Int = StaggeredGridLayoutManager.VERTICAL,
    var reverseLayout: Boolean = false
) : RecyclerViewStyle() {
    /**
     * Guards the one-time creation, so that later calls reuse the same manager and its lookup.
     */
    private var initialized = false

    @SuppressLint("NotifyDataSetChanged")
    override fun onTargetChanged(rv: RecyclerView) {
        super.onTargetChanged(rv)
        if (!initialized) {
            rv.layoutManager = CellGridLayoutManager(
                rv.context,
                spanCount ?: 1,
                orientation,
                reverseLayout
            ).apply {
                setCellSpanSizeLookup(SpanSizeLookup(rv))
            }
            rv.clipToPadding = false
            initialized = true
        }
        (rv.layoutManager as? CellGridLayoutManager)?.apply {
            // A null spanCount keeps the manager's current count rather than resetting it to 1.
            setCellSpanCount(this@CellGridLayoutConfig.spanCount ?: this.getCellSpanCount())
            orientation = this@CellGridLayoutConfig.orientation
            reverseLayout = this@CellGridLayoutConfig.reverseLayout
        }
    }

    private class SpanSizeLookup(private val recyclerView: RecyclerView) : CellGridLayoutManager.CellSpanSizeLookup() {
        override fun getCellSpanSize(position: Int): Int {
            // Reads the total span count from whichever grid manager is attached, and falls back
            // to one span when there is neither.
            val spanCount = (recyclerView.layoutManager as? CellGridLayoutManager)?.let {
                it.getCellSpanCount()
            } ?: (recyclerView.layoutManager as? StaggeredGridLayoutManager)?.spanCount ?: return 1
            (recyclerView.adapter as? BaseCellAdapter<*>)?.apply {
                (getCell(position) as? BaseDataCell<*>)?.data?.let {
                    if (it is BaseCellData) {
                        // An EmptyOffset covers the whole row, so with 3 spans it returns 3. A
                        // BorderOffset takes a single span, and a SpanOffset uses its own count.
                        return when (val offset = it.differ) {
                            is ItemOffset.EmptyOffset -> spanCount
                            is ItemOffset.BorderOffset -> 1
                            is ItemOffset.SpanOffset -> offset.spanCount
                        }
                    }
                }
            }
            // 默认无论如何都要返回1
            return 1
        }

    }
}
