/*
 * Generic RecyclerView adapter over a mutable list of T; subclasses only create
 * BindableViewHolders, and binding, gestures and data updates are handled here. onCreateViewHolder
 * attaches a touch listener that turns single taps, long presses and double taps into calls on
 * either the registered OnItemClickListener or the holder. It also adds an accessibility click
 * that takes the same path. The notify helpers mutate data in place and then notify RecyclerView,
 * while the DiffUtil variant swaps in a copy of the new list. getItem is the lookup that every
 * bind and click path goes through.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.SafeGestureListener

abstract class BaseBindableAdapter<T>(data: MutableList<T>) :
    RecyclerView.Adapter<BindableViewHolder<T>>() {

    /**
     * Starts as the very list passed to the constructor, so the in-place edits below are visible
     * to its owner; after the DiffUtil update it is a separate copy.
     */
    var data: MutableList<T> = data

    companion object {
        private const val TAG = "BindableAdapter"
    }

    interface OnItemClickListener<T> {
        /**
         * adapter的点击事件，此处直接返回数据
         *
         * @param pos pos
         * @param item data
         */
        fun onItemClick(pos: Int, item: T) {}

        /**
         * adapter的长按事件，此处直接返回数据
         *
         * @param pos pos
         * @param item data
         */
        fun onItemLongClick(pos: Int, item: T) {}
    }

    /**
     * When set, it takes over taps and long presses from the holder's onSingleTap and
     * onSingleLongTap.
     */
    private var mOnItemClickListener: OnItemClickListener<T>? = null

    open fun getItem(position: Int): T {
        return data[position]
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /** reset list data */
    fun notifyDataSetChanged(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    /** reset list data */
    fun notifyDataSetCleared() {
        data.clear()
        notifyDataSetChanged()
    }

    /** delete one item */
    fun notifyDataSetItemDeleted(position: Int) {
        // Refreshes the whole list rather than just the removed row.
        data.removeAt(position)
        notifyDataSetChanged()
    }

    /** replace one item */
    fun notifyDataSetItemReplaced(postion: Int, item: T) {
        data.removeAt(postion)
        data.add(postion, item)
        // The new item is sent as the payload, so the payload overload of onBindViewHolder can
        // hand it to holder.bind instead of doing a full bind.
        notifyItemChanged(postion, item)
    }

    /** update list data */
    fun notifyItemRangeDeleted(list: List<T>) {
        // removeAll drops every element equal to one in list, duplicates included, then everything
        // is redrawn.
        this.data.removeAll(list)
        notifyDataSetChanged()
    }

    /** update list data for new datas */
    fun notifyItemRangeInserted(list: List<T>, front: Boolean) {
        if (front) {
            this.data.addAll(0, list)
            notifyItemRangeInserted(0, list.size)
        } else {
            // The size before appending is the first new index: with 4 items and 2 appended, the
            // range notified is (4, 2).
            val lastCount: Int = data.size
            this.data.addAll(list)
            notifyItemRangeInserted(lastCount, list.size)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        mOnItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<T> {
        val holder = createViewHolderInternal(parent, viewType)
        // A holder-supplied touchListener wins. Otherwise a GestureDetector maps gestures to item
        // callbacks, and every callback of the inner listener returns false.
        val touchListener =  holder.touchListener?:object : View.OnTouchListener {
            val gd = GestureDetector(
                parent.context, SafeGestureListener(
                    holder.itemView,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onDown(e: MotionEvent): Boolean {
                            return false
                        }

                        override fun onDoubleTap(e: MotionEvent): Boolean {
                            // The position is read at gesture time, since the holder's adapter
                            // position can change after it was created.
                            val pos = holder.adapterPosition
                            if (RecyclerView.NO_POSITION == pos) {
                                LoggerHolder.log(3, LogTag.DEFAULT.name, "pos is RecyclerView.NO_POSITION", null,
                                    "unknown_file", "unknown_method", 0)
                                return false
                            }
                            if (pos >= 0 && pos < itemCount) {
                                holder.onDoubleTap(pos, getItem(pos))
                            }
                            return false
                        }

                        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                            return false
                        }

                        override fun onSingleTapUp(e: MotionEvent): Boolean {
                            performItemClick(holder)
                            return false
                        }

                        override fun onLongPress(e: MotionEvent) {
                            super.onLongPress(e)
                            performItemLongClick(holder)
                        }
                    })
            )

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return gd.onTouchEvent(event)
            }
        }
        holder.itemView.setOnTouchListener(touchListener)
        holder.itemView.isClickable = holder.itemClickable
        /** 可访问性动作，默认点击 */
        ViewCompat.replaceAccessibilityAction(
            holder.itemView,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            null
        ) { view, _ ->
            if (view.hasOnClickListeners()) {
                // An explicit click listener is honoured first; otherwise the action reports
                // performItemClick's result, which is false only for NO_POSITION.
                view.performClick()
                true
            } else {
                performItemClick(holder)
            }
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: BindableViewHolder<T>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind through the two-argument overload; otherwise the
        // holder gets the payloads for a partial update.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bind(position, getItem(position), payloads)
        }
    }

    fun notifyDataSetChanged(newList: List<T>, diffCallback: DiffCallback<T>) {
        // The diff is computed against the old data before it is replaced. detectMoves is false,
        // so a moved item is dispatched as a removal plus an insertion.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return data.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return diffCallback.areItemsTheSame(data[oldItemPosition], newList[newItemPosition])
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return diffCallback.areContentsTheSame(
                    data[oldItemPosition],
                    newList[newItemPosition]
                )
            }
        }, false)
        // Data must be swapped before dispatching so that rebinds triggered by the updates read
        // the new list.
        data = newList.toMutableList()
        result.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<T>, position: Int) {
        holder.bind(position, getItem(position))
    }

    internal fun performItemClick(viewHolder: BindableViewHolder<T>): Boolean {
        val pos = viewHolder.adapterPosition
        if (RecyclerView.NO_POSITION == pos) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "pos is RecyclerView.NO_POSITION", null,
                "unknown_file", "unknown_method", 0)
            return false
        }
        // A position outside 0 until itemCount calls nothing yet still returns true, for example
        // pos 5 with itemCount 3.
        if (pos >= 0 && pos < itemCount) {
            if (null != mOnItemClickListener) {
                mOnItemClickListener?.onItemClick(pos, getItem(pos))
            } else {
                viewHolder.onSingleTap(pos, getItem(pos))
            }
        }
        return true
    }

    internal fun performItemLongClick(viewHolder: BindableViewHolder<T>) {
        val pos = viewHolder.adapterPosition
        if (RecyclerView.NO_POSITION == pos) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "pos is RecyclerView.NO_POSITION", null,
                "unknown_file", "unknown_method", 0)
            return
        }
        if (pos >= 0 && pos < itemCount) {
            if (null != mOnItemClickListener) {
                mOnItemClickListener?.onItemLongClick(pos, getItem(pos))
            } else {
                viewHolder.onSingleLongTap(pos, getItem(pos))
            }
        }
    }

    /**
     * Supplied to the DiffUtil variant of notifyDataSetChanged: areItemsTheSame decides identity,
     * and areContentsTheSame decides whether a matching item needs a rebind.
     */
    interface DiffCallback<T> {
        fun areItemsTheSame(oldItem: T, newItem: T): Boolean

        fun areContentsTheSame(oldItem: T, newItem: T): Boolean
    }

    /**
     * Subclasses build the holder here; onCreateViewHolder then attaches the touch and
     * accessibility handling.
     */
    abstract fun createViewHolderInternal(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<T>
}
