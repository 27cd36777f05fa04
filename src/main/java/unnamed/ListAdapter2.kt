package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tencent.wework.common.list.LoadMoreDirection

open class ListAdapter2 : BaseCellAdapter<BaseCell<*>>() {

    var emptyCell: BaseCell<*> = EmptyCell()
    var errorCell: BaseCell<*> = SentinelTypeItem()
    var noMoreCell: BaseCell<*> = EmptyItemBinder2()
    var loadingCell: BaseCell<*> = EmptyCell2()
    var loadMoreCell: BaseCell<*> = PlaceholderCell()

    override fun onViewAttachedToWindow(holder: ViewCacheHolder) {
        super.onViewAttachedToWindow(holder)
        val itemView = holder.itemView
        // Full-span handling applies only under StaggeredGridLayoutManager; GridLayoutManager is
        // handled by the span lookup set in onAttachedToRecyclerView.
        if (itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val itemViewType = holder.itemViewType
            val cell = this.getCell(holder.adapterPosition)
            // 这些 itemViewType 的 cell 占满整行
            if (itemViewType == 0x7fffffff - 5
                || itemViewType == 0x7fffffff - 3
                || itemViewType == 0x7fffffff - 1
                || itemViewType == 0x7fffffff - 2
                || itemViewType == 0x7fffffff - 4
            ) {
                (holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            }

        }
    }

    /**
     * @param hasLoadMore 当前有没有更多的可供加载的数据
     */
    fun showCells(
        cellList: List<BaseCell<*>>,
        hasLoadMore: Boolean,
        loadMoreDirection: LoadMoreDirection,
        notifyDataChanged: Boolean
    ) {
        // When notifyDataChanged is true, all steps below run between beginChange and endChange.
        if (notifyDataChanged) {
            beginChange()
        }
        // The old load-more and loading cells are dropped first, so they do not stay between old and new cells.
        removeLoadMoreCell()
        removeLoadingCell()
        // An empty list adds nothing, but the loading cell can still be shown below.
        if (cellList.isNotEmpty()) {
            when (loadMoreDirection) {
                LoadMoreDirection.BOTTOM -> addAll2(cellList)
                LoadMoreDirection.TOP -> insertAll(0, cellList)
                else -> {

                }
            }
        }
        // showLoading adds the loading cell only if it is absent, so repeated calls do not
        // duplicate it.
        if (hasLoadMore) {
            showLoading(loadMoreDirection)
        }
        if (notifyDataChanged) {
            endChange(notifyRange = true)
        }
    }

    /** Puts cell at index in place of the one there and redraws that row. */
    fun replaceCell(index: Int, cell: BaseCell<*>) {
        cells[index] = cell
        notifyItemChanged(index)
    }

    /** The row shown at the bottom while the next page loads (showLoadingMore). */
    fun setFooterCell(cell: BaseCell<*>) {
        loadMoreCell = cell
    }

    /** The row shown in place of the list when it is empty (showEmptyCell). */
    fun setPlaceholderCell(cell: BaseCell<*>) {
        emptyCell = cell
    }

    /** Takes the footer row out of the list. */
    fun clearFooter() {
        removeLoadMoreCell()
    }

    /** Redraws all rows after cells were changed directly; false leaves the views as they are. */
    fun notifyCellsChanged(notify: Boolean) {
        if (notify) {
            notifyDataSetChanged()
        }
    }

    fun removeEmptyCell() {
        removeCell(emptyCell)
    }

    fun removeLoadMoreCell() {
        removeCell(loadMoreCell)
    }

    fun removeLoadingCell() {
        removeCell(loadingCell)
    }

    fun hasErrorCell(): Boolean {
        return cells.contains(errorCell)
    }

    fun hasLoadMoreCell(): Boolean {
        return this.indexOfCell(loadMoreCell) != -1
    }

    fun hasLoadingCell(): Boolean {
        return cells.contains(loadingCell)
    }

    fun hasNoMoreCell(): Boolean {
        return cells.contains(noMoreCell)
    }

    fun hasEmptyCell(): Boolean {
        return cells.contains(emptyCell)
    }

    fun isEmpty(): Boolean {
        // True when the empty cell is present or when there are no items at all.
        return cells.contains(emptyCell) || this.itemCount == 0
    }

    fun showEmptyCell() {
        if (hasEmptyCell()) {
            return
        }
        // Everything else is cleared, so the empty cell ends up as the only cell.
        this.clear()
        this.addCell(emptyCell)
    }

    /** The cells at the top (filter tabs and the like) that stay above the empty cell. */
    private var headerCount = 0

    fun setHeaderCount(count: Int) {
        headerCount = count
    }

    /** Forgets the header cells, so an empty state clears the whole list again. */
    fun resetState() {
        headerCount = 0
    }

    /** With keepHeaders the header cells stay and the empty cell follows them. */
    fun showEmptyCell(keepHeaders: Boolean) {
        if (keepHeaders && headerCount > 0) {
            replaceWithEmpty(headerCount)
        } else {
            showEmptyCell()
        }
    }

    /** A failed load-more: the error cell takes the load-more cell's place at the end. */
    fun showLoadMoreError() {
        removeLoadMoreCell()
        removeLoadingCell()
        if (!hasErrorCell()) {
            addCell(errorCell)
        }
    }

    fun replaceWithEmpty(startIndex: Int) {
        if (this.isEmpty()) {
            return
        }

        // Example: 10 cells, startIndex 3. Cells 0..2 are kept and the empty cell is appended,
        // giving 4. removeCount is 6, so position 3 is changed and 6 items from position 4 are
        // removed.
        try {
            (emptyCell as? EmptyCell)?.setItemCount(startIndex)
            val listSize = this.cells.size
            val removeCount = listSize - startIndex - 1
            // If listSize <= startIndex, no cell is removed and the empty cell is only appended.
            val cellsNeedRemove = if (listSize > startIndex) {
                ArrayList(this.cells.subList(0, startIndex))
            } else {
                null
            }
            if (cellsNeedRemove != null) {
                cells.clear()
                cells.addAll(cellsNeedRemove)
            }
            cells.add(emptyCell)
            // While a change is in progress, no per-item notification is sent here.
            if (isChanging().get()) {
                return
            }
            notifyItemChanged(startIndex)
            if (removeCount > 0) {
                notifyItemRangeRemoved(startIndex + 1, removeCount)
            }
        } catch (t: Throwable) {
            // Any failure is logged and not rethrown.
            Logger3.E("LmAdapter", "showEmpty", t.message)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        // Under a GridLayoutManager, the same five sentinel view types span all columns and every
        // other type spans one.
        if (layoutManager is GridLayoutManager) {
            val b = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val itemViewType = this@ListAdapter2.getItemViewType(position)
                    var spanCount = 1
                    val curCell = this@ListAdapter2.getCell(position)
                    when (itemViewType) {
                        0x7fffffff - 2,
                        0x7fffffff - 5,
                        0x7fffffff - 1,
                        0x7fffffff - 3,
                        0x7fffffff - 4,
                        -> {
                            if (layoutManager is GridLayoutManager) {
                                spanCount = layoutManager.spanCount
                            }
                        }

                        else -> {}
                    }
                    return spanCount
                }
            }
            layoutManager.spanSizeLookup = b
        }
    }

    /** As showEmptyCell, with the loading cell as the only cell. */
    fun showLoadingCell() {
        if (hasLoadingCell()) {
            return
        }
        this.clear()
        this.addCell(loadingCell)
    }

    fun showEmptyErrorCell() {
        if (hasErrorCell()) {
            return
        }
        this.clear()
        // As with showEmptyCell, the error cell replaces all current cells, and a second call does
        // nothing.
        this.addCell(errorCell)
    }

    fun showLoadingMore(direction: LoadMoreDirection = LoadMoreDirection.BOTTOM) {
        when (direction) {
            // Unlike showLoading, this does not check whether the cell is already present.
            LoadMoreDirection.BOTTOM -> addCell(loadMoreCell)
            LoadMoreDirection.TOP -> insertCell(0, loadMoreCell)
            else -> {

            }
        }
    }

    fun showLoading(direction: LoadMoreDirection) {
        if (!cells.contains(loadingCell)) {
            when (direction) {
                LoadMoreDirection.BOTTOM -> addCell(loadingCell)
                LoadMoreDirection.TOP -> insertCell(0, loadingCell)
                else -> {}
            }
        }
    }
}
