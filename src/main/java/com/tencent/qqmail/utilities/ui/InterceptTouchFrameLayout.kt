/*
 * FrameLayout that lets a pluggable listener make each intercept and touch decision first, falling
 * back to normal FrameLayout handling when the listener returns false. Disallow-intercept requests
 * from children are passed up to the parent and also stored, then handed to the listener on each
 * intercept call. A shared no-op listener replaces a missing one, so the listener field is never
 * null.
 */
package com.tencent.qqmail.utilities.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptTouchFrameLayout : FrameLayout {
    companion object {
        /**
         * One stateless instance shared by every layout; it never claims events.
         */
        private val defaultListener: OnInterceptTouchEventListener = NoOpTouchEventListener()
    }
    private var listener: OnInterceptTouchEventListener = defaultListener
    private var disallowIntercept = false

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int)
            : super(context!!, attrs, defStyle)


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // If the listener returns true, the FrameLayout implementation is never consulted for that
        // event.
        return listener.onInterceptTouchEvent2(this, ev, disallowIntercept) || super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return listener.onTouchEvent2(this, event) || super.onTouchEvent(event)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // super is not called, so this layout keeps getting intercept calls even after a child
        // disallows them; the flag only reaches the listener.
        parent.requestDisallowInterceptTouchEvent(disallowIntercept)
        this.disallowIntercept = disallowIntercept
    }

    fun setOnInterceptTouchEventListener(onInterceptTouchEventListener: OnInterceptTouchEventListener?) {
        // Passing null restores the no-op listener.
        listener = onInterceptTouchEventListener ?: defaultListener
    }

    /**
     * Returning true from either method claims the event; false defers to FrameLayout.
     */
    interface OnInterceptTouchEventListener {
        fun onInterceptTouchEvent2(view: InterceptTouchFrameLayout, event: MotionEvent, disallowIntercept: Boolean): Boolean
        fun onTouchEvent2(view: InterceptTouchFrameLayout, event: MotionEvent): Boolean
    }

    private class NoOpTouchEventListener : OnInterceptTouchEventListener {
        override fun onInterceptTouchEvent2(view: InterceptTouchFrameLayout, event: MotionEvent, disallowIntercept: Boolean): Boolean = false

        override fun onTouchEvent2(view: InterceptTouchFrameLayout, event: MotionEvent): Boolean {
            return false
        }

    }
}
