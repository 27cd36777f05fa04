/*
 * Extends ScrollView so that, unless setCouldScroll(true) was called, a mostly vertical drag is
 * refused. Each ACTION_DOWN resets the gesture state and records the start point. MOVE and UP
 * events go through handleTouchMove, which classifies the drag once, then either passes events on
 * to ScrollView or returns false.
 */
package com.tencent.wework.enterprise.todo.trid.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ScrollView
import unnamed.Logger

class TridScrollView : ScrollView {

    private var downX = 0f

    private var downY = 0f

    private var couldScroll = false

    /**
     * Stays 0 until the drag passes the touch slop vertically. It then becomes 1 for a vertical
     * drag, or 2 when the horizontal distance has also passed the slop. The value holds until the
     * next ACTION_DOWN.
     */
    private var scrollState = 0
    private val logTag = TridScrollView::class.java.simpleName

    constructor(context: Context) : super(context) {
        init()
    }

    private fun handleTouchMove(ev: MotionEvent) : Boolean{
        if (couldScroll)return super.dispatchTouchEvent(ev)
        val dx = Math.abs(ev.x - downX)
        val dy = Math.abs(ev.y - downY)
        // Example with a slop of 24 px: dy 30 and dx 5 give 1, so later events are refused. dy 30
        // and dx 40 give 2, so the scroll view handles them. A drag that passes the slop only
        // horizontally stays 0 and keeps being dispatched.
        if (scrollState == 0){
            if (dy > ViewConfiguration.get(context).scaledTouchSlop){
                if (dx > ViewConfiguration.get(context).scaledTouchSlop){
                    scrollState = 2
                }else{
                    scrollState = 1
                }
            }
        }

            Logger.logDebug(logTag,"dx: $dx   dy: $dy  scaledTouchSlop: ${ViewConfiguration.get(context).scaledTouchSlop}" + "    shouldNotScroll: $scrollState")

        if (scrollState == 1){
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev== null)return super.dispatchTouchEvent(ev)
        when(ev.action){
            MotionEvent.ACTION_DOWN -> {
                scrollState = 0
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {

                return handleTouchMove(ev)
            }
            MotionEvent.ACTION_UP -> {
                return handleTouchMove(ev)
            }

            else -> {}
        }

        return super.dispatchTouchEvent(ev)
    }

    fun setCouldScroll(couldScroll: Boolean) {
        this.couldScroll = couldScroll
    }

    private fun init() {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    ) {
        init()
    }
}
