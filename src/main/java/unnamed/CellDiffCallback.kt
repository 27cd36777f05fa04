/*
 * A DiffUtil callback for BaseCell lists that uses the cells' own item and content comparisons.
 * When an old and new cell are the same item, it writes the old instance into newList and gives
 * that instance the new cell's data. Apply the mutated newList afterwards so the retained cells
 * stay in the adapter.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import kotlin.reflect.KMutableProperty0

class CellDiffCallback<C : BaseCell<*>>(
    private val oldList: List<C>,
    private val newList: MutableList<C>
) :
    DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldCell = oldList[oldItemPosition]
        val newCell = newList[newItemPosition]
        return oldCell === newCell || oldCell.areItemsTheSame(newCell)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldCell = oldList[oldItemPosition]
        val newCell = newList[newItemPosition]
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
        // From here the swap is done and the old cell holds the new data. This happens before
        // DiffUtil asks for a payload, for every matching item, changed or not.
        newList[newItemPosition] = oldCell
        (oldCell::data as KMutableProperty0<Any?>).set(newCell.data)
        return result
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldCell = oldList[oldItemPosition]
        val newCell = newList[newItemPosition]
        // Reads newList after the swap, so the entry here may already be the old instance.
        return oldCell.getChangePayload(newCell)
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }
}
