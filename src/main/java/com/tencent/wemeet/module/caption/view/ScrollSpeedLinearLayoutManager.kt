/*
 * A linear layout manager that logs and drops any exception thrown while laying out children and
 * reports that it cannot scroll vertically. smoothScrollToPosition hands the target position to a
 * SpeedScroller built from the RecyclerView's context. It ignores calls with no RecyclerView or
 * with NO_POSITION. The one-argument constructor gives a vertical, non-reversed list.
 */
package com.tencent.wemeet.module.caption.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.SpeedScroller

class ScrollSpeedLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    constructor(context: Context) : this(context, VERTICAL, false)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            // A failed layout pass is logged and skipped rather than crashing the caption list.
            LoggerHolder.log(3, LogTag.DEFAULT.name, "layout childred exception. $e", null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * Returning false stops the user from drag-scrolling the list vertically.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        if (recyclerView == null) {
            return
        }
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // A new scroller is built for each call, with its target set before it starts.
        val smoothScroller = SpeedScroller(recyclerView.context).also {
            it.targetPosition = position
        }
        startSmoothScroll(smoothScroller)
    }
}
