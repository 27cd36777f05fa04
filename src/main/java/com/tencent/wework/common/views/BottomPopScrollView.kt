/*
 * Decides, on each touch-slop check, whether a downward drag belongs to this view or to the
 * scrollable child under the finger. It rebuilds scrollViewList by walking the visible view tree
 * and picks scrollTarget from the end of that list. It then claims the drag only if the target
 * can't scroll further up at the touch point. setViewOverScrollMode switches both the takeover and
 * the over-scroll effect through scrollEnabled.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/**
 * 下拉时，若触点处的可滚动子视图已无法再向上滚动，则由本视图接管手势的ScrollView
 */
class BottomPopScrollView : CustomScrollView {
    var scrollTarget: View? = null
    var scrollEnabled: Boolean = true
    var scrollViewList = ArrayList<View>()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context) : super(context, null) {}

    /**
     * Only a qualifying pull-down counts as past the slop, and scrollTarget is asked for focus
     * before true is returned.
     */
    override fun isBeyondTouchSlop(x: Float, y: Float, ev: MotionEvent?): Boolean {
        if (checkPullDown(x, y, ev)) {
            scrollTarget?.requestFocus()
            return true
        }
        return false
    }

    /**
     * A null view, or one not under the point, yields defaultVal; canScrollVertically(-1) is true
     * while content remains above, i.e. the view isn't at its top.
     */
    fun isChildScrollableAt(scrollable: View?, x: Float, y: Float, defaultVal: Boolean): Boolean {
        if (scrollable != null && isPointInView(scrollable, x, y)) {
            return scrollable.canScrollVertically(-1)
        }
        return defaultVal
    }

    fun checkPullDown(x: Float, y: Float, ev: MotionEvent?): Boolean {
        scrollViewList.clear()
        collectScrollViews(this)
        scrollTarget = findTopScrollView()
        // Needs the finger more than 10 pixels below touchDownY; e.g. touchDownY 200 and y 215
        // gives -15, which passes. Passing false as the default means a drag is claimed when no
        // target exists or the target isn't under the finger.
        return scrollEnabled && touchDownY - y < -10 && !isChildScrollableAt(
            scrollTarget,
            x,
            y,
            false
        )
    }

    fun isPointInView(view: View, x: Float, y: Float): Boolean {
        val r: Rect = Rect()
        // The rectangle is in global visible coordinates, so x and y must use the same coordinate
        // space.
        view.getGlobalVisibleRect(r)
        return r.contains(x.toInt(), y.toInt())
    }

    /**
     * Recursion stops at the first scrollable view on each branch, so scrollables nested inside
     * another scrollable are never collected; invisible and gone subtrees are skipped.
     */
    fun collectScrollViews(group: ViewGroup) {
        val count: Int = group.childCount
        var child: View?
        for (i in 0 until count) {
           child = group.getChildAt(i)
            if (child != null && child.visibility == VISIBLE) {
                if (isScrollableView(child)) {
                    scrollViewList.add(child)
                } else if (child is ViewGroup) {
                    collectScrollViews(child)
                }
            }
        }
    }

    /**
     * 找到layout中最上层的ScrollView，用于判断是否可以滑动
     */
    fun findTopScrollView(): View? {
        var child: View?
        for (i in scrollViewList.size - 1 downTo 0) {
            child = scrollViewList[i]
            if (child is RecyclerView) {
                if (child.canScrollHorizontally(1)) {
                    continue
                }
            }
            if (child is ScrollView) {
                if (child !is HorizontalScrollView && (child as View).canScrollHorizontally(1)) {
                    continue
                }
            }
            return child
        }
        return null
    }

    fun isScrollableView(child: View?): Boolean {
        return child is ScrollView || child is NestedScrollView || child is AbsListView || child is RecyclerView || child is ViewPager || child is WebView
    }

    override fun canOverScroll(scrollY: Int, delta: Int): Boolean {
        // Over-scroll is allowed only at or past the top: scrollY 0 with delta -5 gives -5 and is
        // allowed, while scrollY 10 with delta -5 gives 5 and is not.
        return scrollY + delta <= 0
    }

    fun setViewOverScrollMode(isGestureDropDownSupported: Boolean) {
        scrollEnabled = isGestureDropDownSupported
        if (isGestureDropDownSupported)
            overScrollMode = View.OVER_SCROLL_ALWAYS
        else
            overScrollMode = View.OVER_SCROLL_NEVER
    }
}
