/*
 * A RecyclerView adapter whose rows are BaseCell objects, each supplying its view type, view
 * holder and binding. Cells can be changed one call at a time, and each call sends its own notify.
 * They can also be changed inside a batch: beginChange snapshots the list, and endChange diffs the
 * snapshot against the current cells and dispatches the updates. While a batch is open, the shared
 * changing flag silences the per-call notifies. When a kept cell's contents match, the diff swaps
 * the old cell instance back into the list, so it keeps its bound state.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KMutableProperty0

/**
 * Cell的Adapter
 */
open class BaseRecyclerAdapter<C : BaseCell<*>> : RecyclerView.Adapter<ViewCacheHolder>() {

    /** An item of a list whose clicks an OnItemClickListener is told of. */
    interface ListItem

    /** Told of a click on a list's item: its position and view type, the list view, the item's view and the item. */
    interface OnItemClickListener {
        fun onItemClick(position: Int, viewType: Int, parent: View, view: View, item: ListItem)
    }

    /**
     * Set from the parent in onCreateViewHolder and copied into each cell on bind. detachAll drops
     * it.
     */
    var recyclerView: RecyclerView? = null

    /**
     * The getter is renamed on the JVM so it does not clash with the explicit getCells() function
     * below.
     */
    @get:JvmName("cellList")
    val cells = mutableListOf<C>()

    /** The cells in the function form the list fragments call. */
    fun getCells(): MutableList<C> = cells

    override fun getItemCount(): Int {
        return cells.size
    }

    override fun getItemViewType(position: Int): Int {
        // Throws for a position with no cell rather than returning a default type.
        val cell = getCell(position) ?: throw IllegalArgumentException("position:$position")
        return cell.getType()
    }

    /**
     * Returns null for any index outside 0 until itemCount instead of throwing.
     */
    open fun getCell(index: Int): C? {
        var itemCount = itemCount
        return if (index >= 0 && itemCount > index) {
            cells[index]
        } else {
            null
        }
    }

    /**
     * With useDiff, the replacement is wrapped in beginChange/endChange, and the diff runs without
     * move detection. Without it, no notify is sent at all.
     */
    fun set(list: List<C>, useDiff: Boolean = true) {
        if (useDiff)
            beginChange()
        cells.clear()
        cells.addAll(list)
        if (useDiff)
            endChange(true, false)
    }

    /**
     * Without useDiff, the cell is replaced and the adapter is not notified.
     */
    fun set(index: Int, cell: C, useDiff: Boolean = true) {
        if (useDiff)
            beginChange()
        cells[index] = cell
        if (useDiff)
            endChange(true, false)
    }

    fun indexOfCell(item: BaseCell<*>): Int {
        return cells.indexOf(item)
    }

    fun clear() {
        // The size is read before clearing, so the removed range covers every old row.
        val size = cells.size
        cells.clear()
        if (!changing.get()) {
            notifyItemRangeRemoved(0, size)
        }
    }

    fun remove(index: Int) {
        // Out-of-range indexes, including the -1 from removeCell on a missing cell, are ignored.
        if (index < 0 || index >= itemCount) {
            return
        }
        cells.removeAt(index)

        if (!changing.get()) {
            notifyItemRemoved(index)
        }
    }

    fun removeCell(item: C) {
        remove(indexOfCell(item))
    }

    fun removeRange(start: Int, end: Int) {
        if (start > end) {
            return
        }
        // The bounds are clamped to the list. For example, with 5 cells, removeRange(-2, 10)
        // removes rows 0 through 4 and notifies the range (0, 5).
        var realStart = start
        var realEnd = end
        if (realStart < 0) {
            realStart = 0
        }
        if (realEnd > itemCount - 1) {
            realEnd = itemCount - 1
        }
        // Removes from the end backwards so the lower indexes stay valid while elements shift.
        for (i in realEnd downTo realStart) {
            cells.removeAt(i)
        }
        if (!changing.get()) {
            notifyItemRangeRemoved(realStart, realEnd - realStart + 1)
        }
    }

    fun addCell(cell: C?) {
        if (cell == null) {
            return
        }
        val insert = itemCount

        cells.add(cell)

        if (!changing.get()) {
            notifyItemInserted(if (insert == 0) insert else insert)
        }
    }

    fun insertCell(index: Int, cell: C?) {
        if (cell == null) {
            return
        }

        cells.add(index, cell)

        if (!changing.get()) {
            notifyItemInserted(index)
        }
    }

    fun addAll(array: Collection<C>) {
        insertAll(itemCount, array)
    }

    fun insertAll(index: Int, collection: Collection<C>?) {
        // A null collection or a negative index is ignored.
        if (collection == null || index < 0) {
            return
        }
        cells.addAll(index, collection)
        if (!changing.get()) {
            notifyItemRangeInserted(index, collection.size)
        }
    }

    /**
     * The cell diff callback may write old cell instances into newList. Pass that same list to
     * applyDiffResult afterwards.
     */
    fun calculateDiffResult(oldList: List<C>, newList: MutableList<C>, detectMoves: Boolean = true): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(CellDiffCallback(oldList, newList), detectMoves)
    }

    /**
     * Replaces the cells with cellList before dispatching, so the adapter's contents match the
     * diff's new list when RecyclerView reacts.
     */
    fun applyDiffResult(cellList: List<C>, diffResult: DiffUtil.DiffResult) {
        this.cells.clear()
        this.cells.addAll(cellList)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * 是否处于批量变更中
     */
    fun isChanging() : AtomicBoolean {
        return changing
    }

    /**
     * The snapshot taken by beginChange, which is the old side of the diff in endChange.
     */
    private var oldCells: ArrayList<C> = ArrayList()
    /**
     * A copy of cells at endChange, which is the new side of the diff.
     */
    private var newCells: ArrayList<C> = ArrayList()
    /**
     * While true, the single-step mutators skip their notify calls and leave the updates to
     * endChange.
     */
    private val changing = AtomicBoolean(false)

    /**
     * Drops a batch opened by beginChange without dispatching its diff, for a caller that then
     * changes cells directly and notifies the adapter itself.
     */
    fun cancelDiff() {
        changing.set(false)
        oldCells.clear()
        newCells.clear()
    }

    fun beginChange() {
        // Only the first beginChange of an open batch takes the snapshot, so repeated calls keep
        // the earliest state.
        if (!changing.get()) {
            oldCells = ArrayList(cells)
            changing.set(true)
        }
    }

    fun endChange(dispatchDiff: Boolean, detectMoves: Boolean = true) {
        changing.set(false)
        // When no diff is dispatched, oldCells is left as it is, and the next beginChange replaces
        // it.
        if (!dispatchDiff) return
        newCells = ArrayList(cells)
        // The callback reads the fixed copies oldCells and newCells. It can then rewrite entries
        // of the live cells list without shifting what the diff compares.
        val diffResult = DiffUtil.calculateDiff(object: DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldCells.size
            }

            override fun getNewListSize(): Int {
                return newCells.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldCell = oldCells[oldItemPosition]
                val newCell = newCells[newItemPosition]
                return oldCell === newCell || oldCell.areItemsTheSame(newCell)
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldCell = oldCells[oldItemPosition]
                val newCell = newCells[newItemPosition]
                val areItemsTheSame = oldCell.areItemsTheSame(newCell)
                if(!areItemsTheSame) {
                    return false
                }
                // 相同的 Cell，用旧 Cell 替换列表中的新 Cell
                val result = if (oldCell === newCell || oldCell.areContentsTheSame(newCell)) {
                    true
                } else {
                    false
                }
                // The old instance goes back into the live list for every matching item, changed
                // or not, so bound cells survive the batch.
                cells[newItemPosition] = oldCell
                return result
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val oldCell = oldCells[oldItemPosition]
                val newCell = newCells[newItemPosition]
                // The payload is computed from the old cell before its data is overwritten.
                // DiffUtil calls this only for same items whose contents differ.
                val changePayload = oldCell.getChangePayload(newCell)

                // 用新 Cell 的数据更新旧 Cell
                (oldCell::data as KMutableProperty0<Any?>).set(newCell.data)

                return changePayload
            }
        }, detectMoves)
        diffResult.dispatchUpdatesTo(this)
        // Both copies are emptied after dispatch, so the next batch starts from a fresh snapshot.
        oldCells.clear()
        newCells.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewCacheHolder {
        recyclerView = parent as RecyclerView?
        var cell = getCell(this.getPositionForType(viewType))!!
        return cell.createViewHolder(parent) as ViewCacheHolder
    }

    override fun onViewAttachedToWindow(holder: ViewCacheHolder) {
        super.onViewAttachedToWindow(holder)

        // Forwards to the first cell with the holder's view type, not necessarily the cell bound
        // to this holder. Nothing happens if no cell has that type.
        var cell = getCell(this.getPositionForType(holder.itemViewType))
        cell?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: ViewCacheHolder) {
        super.onViewDetachedFromWindow(holder)

        var cell = getCell(this.getPositionForType(holder.itemViewType))
        cell?.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: ViewCacheHolder) {
        super.onViewRecycled(holder)

        holder.onViewRecycled()
    }

    /**
     * Lets every cell release its view and drops the adapter's RecyclerView reference.
     */
    fun detachAll() {
        for (i in cells.indices) {
            cells[i].onDestroyView()
        }
        recyclerView = null
    }

    override fun onBindViewHolder(holder: ViewCacheHolder, position: Int) {
        var cell = this.getCell(position)
        if (cell != null) {
            // Before binding, the cell is given this adapter and the current RecyclerView. The
            // recycled listener on its previous holder is also cleared, then the cell binds a full
            // update (null payloads).
            cell.adapter = this as BaseRecyclerAdapter<BaseCell<*>>
            cell.recyclerView = recyclerView
            var viewHolder = cell.viewHolder
            viewHolder?.onViewRecycledListener = null
            cell.bindViewHolder(holder, null)
        }
    }

    /**
     * Same as the full bind, but passes DiffUtil's payloads, so the cell can apply a partial
     * update.
     */
    override fun onBindViewHolder(holder: ViewCacheHolder, position: Int, payloads: MutableList<Any>) {
        var cell = this.getCell(position)
        if (cell != null) {
            cell.adapter = this as BaseRecyclerAdapter<BaseCell<*>>
            cell.recyclerView = recyclerView
            var viewHolder = cell.viewHolder
            viewHolder?.onViewRecycledListener = null
            cell.bindViewHolder(holder, payloads)
        }
    }

    /**
     * Returns the position of the first cell with the given type, or -1 if none has it.
     */
    open fun getPositionForType(type: Int): Int {
        var itemCount = itemCount
        for (i in 0 until itemCount) {
            if (getCell(i)!!.getType() == type) {
                return i
            }
        }
        return -1
    }
}
