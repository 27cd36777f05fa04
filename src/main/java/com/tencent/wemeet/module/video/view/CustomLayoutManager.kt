/*
 * A RecyclerView layout manager that places every adapter item at a rectangle supplied by
 * LayoutCallback and never scrolls. Each layout pass scraps the attached children and then lays
 * out all positions from 0 to itemCount, so nothing is limited to what is visible.
 */
package com.tencent.wemeet.module.video.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义Layout
 * 每个子View的大小位置由 LayoutCallback实现
 */
class CustomLayoutManager(private val layoutCallback: LayoutCallback) : RecyclerView.LayoutManager() {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (itemCount <= 0) {
            return
        }

        // Pre-layout passes are skipped, so predictive item animations get no pre-layout positions
        // from this manager.
        if (state?.isPreLayout == true) {
            return
        }

        if (recycler == null) {
            return
        }

        // 将视图分离放入缓存
        detachAndScrapAttachedViews(recycler)

        for (i in 0 until itemCount) {
            val view: View = recycler.getViewForPosition(i)

            val rect = layoutCallback.getItemRect(i)
            // The size is written into the layout params so the next measure produces exactly the
            // rectangle's size; a rect of (0, 0, 320, 180) gives 320 by 180.
            view.layoutParams.width = rect.width()
            view.layoutParams.height = rect.height()

            // 添加view
            addView(view)
            measureChildWithMargins(view, 0, 0)

            layoutDecorated(view, rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    /**
     * These WRAP_CONTENT defaults are replaced by the rectangle sizes in onLayoutChildren before
     * each child is measured.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    interface LayoutCallback {
        /**
         * 获取画面中第 pos 所在的矩形位置
         */
        fun getItemRect(pos: Int): Rect
    }
}
