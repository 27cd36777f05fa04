/*
 * Connects drag and swipe gestures on a BaseQuickAdapter list to its data and to optional
 * listeners. The constructor builds ItemTouchHelperCallback and DragItemTouchHelper around this
 * helper, and attachToRecyclerView must be called before any gestures arrive. bindTouchListener
 * sets up the drag handle for each holder. The on* methods map adapter positions to data positions
 * by subtracting headers, update adapter.data, and send notifications to the adapter and
 * listeners.
 */
package unnamed

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Collections

open class ItemDragAndSwipeHelper {
    val adapter: BaseQuickAdapter<*, *>
    var dragEnabled: Boolean = false
    lateinit var itemTouchHelper: DragItemTouchHelper
    lateinit var itemTouchHelperCallback: ItemTouchHelperCallback
    var swipeEnabled: Boolean = false

    /**
     * Zero means no drag handle, so bindTouchListener does nothing.
     */
    var touchViewId: Int = 0

    var dragTouchListener: View.OnTouchListener? = null
    var longClickListener: View.OnLongClickListener? = null

    var dragListener: OnItemDragListener? = null

    var swipeListener: OnItemSwipeListener? = null
    open var longPressDragEnabled: Boolean = false

    constructor(adapter: BaseQuickAdapter<*, *>) {
        this.adapter = adapter
        // The callback and touch helper exist before attachToRecyclerView can be reached, since
        // both are lateinit.
        initItemTouchHelper()

        // Set after initItemTouchHelper, so a subclass override of this property sees the callback
        // already built.
        longPressDragEnabled = true
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    fun getDataPosition(viewHolder: RecyclerView.ViewHolder): Int {
        // Adapter positions count header views; with two headers, adapter position 5 is data index
        // 3.
        return viewHolder.adapterPosition - adapter.headerLayoutCount
    }

    open fun hasTouchView(): Boolean {
        return touchViewId != 0
    }

    fun isValidPosition(position: Int): Boolean {
        return position >= 0 && position < adapter.data.size
    }

    fun initItemTouchHelper() {
        itemTouchHelperCallback = ItemTouchHelperCallback(this)
        itemTouchHelper = DragItemTouchHelper(itemTouchHelperCallback)
    }

    fun bindTouchListener(viewHolder: BaseViewHolder) {
        if (dragEnabled && hasTouchView()) {
            val dragView = viewHolder.itemView.findViewById<View>(this.touchViewId)
            if (dragView != null) {
                // The holder is stored on the handle view under ItemTagIds.viewHolder so the
                // shared listeners can find which row was touched.
                dragView.setTag(ItemTagIds.viewHolder, viewHolder)
                // Only one listener is set: a long click when long-press drag is enabled, a raw
                // touch listener otherwise.
                if (longPressDragEnabled) {
                    dragView.setOnLongClickListener(longClickListener)
                } else {
                    dragView.setOnTouchListener(dragTouchListener)
                }
            }
        }
    }

    open fun onItemDragStart(viewHolder: RecyclerView.ViewHolder) {
        // Drag callbacks are not gated by dragEnabled; swipe callbacks are gated by swipeEnabled.
        dragListener?.onItemDragStart(viewHolder, getDataPosition(viewHolder))
    }

    open fun onItemMove(
        sourceViewHolder: RecyclerView.ViewHolder,
        targetViewHolder: RecyclerView.ViewHolder
    ) {
        val from = getDataPosition(sourceViewHolder)
        val to = getDataPosition(targetViewHolder)

        if (isValidPosition(from) && isValidPosition(to)) {
            // Adjacent swaps move one element while keeping the others in order; moving from 1 to
            // 4 swaps (1,2), (2,3) and (3,4), so the item ends at 4 and indexes 2 to 4 shift up by
            // one.
            if (from < to) {
                for (i in from until to) {
                    Collections.swap(adapter.data, i, i + 1)
                }
            } else {
                for (i in from downTo to + 1) {
                    Collections.swap(adapter.data, i, i - 1)
                }
            }
            // notifyItemMoved takes adapter positions, which include headers, unlike the data
            // indexes used for the swaps.
            adapter.notifyItemMoved(sourceViewHolder.adapterPosition, targetViewHolder.adapterPosition)
        }

        // The listener is called even when a position was out of range and no data moved.
        dragListener?.onItemDragMoving(
            sourceViewHolder,
            from,
            targetViewHolder,
            to
        )
    }

    open fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder) {
        dragListener?.onItemDragEnd(viewHolder, getDataPosition(viewHolder))
    }

    open fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder) {
        if (swipeEnabled) {
            swipeListener?.onItemSwipeStart(viewHolder, getDataPosition(viewHolder))
        }
    }

    open fun onItemSwipeEnd(viewHolder: RecyclerView.ViewHolder) {
        if (swipeEnabled) {
            swipeListener?.onItemSwipeEnd(viewHolder, getDataPosition(viewHolder))
        }
    }

    open fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
        val pos = getDataPosition(viewHolder)
        if (isValidPosition(pos)) {
            // The item is removed whether swipeEnabled is true or false; only the listener
            // notification depends on it.
            adapter.data.removeAt(pos)
            adapter.notifyItemRemoved(viewHolder.adapterPosition)
            if (swipeEnabled) {
                swipeListener?.onItemSwiped(viewHolder, pos)
            }
        }
    }

    open fun onItemSwipeDraw(
        c: Canvas?,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) {
        if (swipeEnabled) {
            swipeListener?.onItemSwipeDraw(c, viewHolder, dX, dY, isCurrentlyActive)
        }
    }
}
