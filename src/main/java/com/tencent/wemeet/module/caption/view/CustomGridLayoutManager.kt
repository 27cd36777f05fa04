/*
 * A vertical linear layout manager built without a context that prints and drops any
 * IndexOutOfBoundsException raised while laying out children, and reports that it cannot scroll
 * vertically.
 */
package com.tencent.wemeet.module.caption.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomGridLayoutManager protected constructor() : LinearLayoutManager(null) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun canScrollVertically(): Boolean {
        return false // 禁止垂直方向的滚动
    }
}
