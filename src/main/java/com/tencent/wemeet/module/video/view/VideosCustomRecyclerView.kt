/*
 * A RecyclerView that declines to intercept two-finger touches and records whether a nested scroll
 * is in progress, so callers can ask whether that scroll has hit a horizontal edge. Either
 * startNestedScroll overload sets the flag and either stopNestedScroll overload clears it, and
 * only this class can write it.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "video")
class VideosCustomRecyclerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : RecyclerView(ctx, attrs, style) {
    /**
     * A single boolean rather than a count, so any stop call clears it even if a scroll of another
     * type began earlier.
     */
    var nestedScrollActive = false
        private set

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // With exactly two pointers down it returns false and leaves the gesture to the children;
        // a null event or any other pointer count falls through to normal RecyclerView
        // interception.
        return if (e?.pointerCount == 2) false else super.onInterceptTouchEvent(e)
    }

    override fun startNestedScroll(axes: Int): Boolean {
        nestedScrollActive = true
        return super.startNestedScroll(axes)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        nestedScrollActive = true
        return super.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll() {
        nestedScrollActive = false
        return super.stopNestedScroll()
    }

    override fun stopNestedScroll(type: Int) {
        nestedScrollActive = false
        return super.stopNestedScroll(type)
    }

    /**
     * 是否处于嵌套滚动中，且在 [direction] 方向上已无法继续横向滚动
     *
     * @param direction 小于 0 时检查开始位置，大于 0 时检查结束位置
     * @return 嵌套滚动中且已到达该方向的边缘时为 true
     */
    fun isHorizontalEdgeHit(direction: Int): Boolean {
        return nestedScrollActive && !canScrollHorizontally(direction)
    }
}
