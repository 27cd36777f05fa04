/*
 * A HorizontalScrollView that reports every scroll offset change to one registered listener and
 * clears its isAutoSmooth flag whenever a touch press or drag arrives.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * 带滚动监听的横向滚动视图
 */
class CustomHorizontalScrollView(context: Context, attrs: AttributeSet) : HorizontalScrollView(context, attrs) {

    private var mListener: OnScrollListener? = null
    private var mIsAutoSmooth = false

    var isAutoSmooth: Boolean
        get() = mIsAutoSmooth
        set(value) {
            mIsAutoSmooth = value
        }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Runs after the framework updates the offset, so l is the new horizontal position;
        // nothing is reported until a listener is set.
        mListener?.onScroll(l)
    }

    interface OnScrollListener {
        fun onScroll(scrollX: Int)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                isAutoSmooth = false
            }
            else -> {}
        }
        return super.onTouchEvent(event)
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    fun setOnScrollChangeListener(listener: OnScrollListener) {
        this.mListener = listener
    }
}
