/*
 * A 56 dp header row that shows a day description and festival text and turns vertical drags into
 * callbacks on a ValueCallback4 listener. On touch down it records the touch y and the view's y in
 * the window. Moves inside the view's screen bounds report the drag distance through
 * onFloatChanged, with a minimum gap between calls. On touch up it compares the view's window y
 * with the start value: lower gives onBoolChanged(false), higher gives onBoolChanged(true), and no
 * change gives no call. setDayDesc posts its text updates to the UI thread.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.ValueCallback4
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.ThreadUtil
import unnamed.ViewIds
import unnamed.ViewUtils

class DayShowView : RelativeLayout {
    constructor(context: Context) : super(context) {
        setupLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setupLayout()
    }

    /**
     * This reads the view's current top in the window on every access. The up handler compares it
     * with the value from touch down, so the outcome depends on whether the view itself has moved
     * during the drag.
     */
    private val yInWindow: Int
        get() {
            val p = IntArray(2)
            getLocationInWindow(p)
            return p[1]
        }

    private var slideListener: ValueCallback4? = null
    private var startYInWindow = 0
    /**
     * Holds -1 until the first touch down sets it.
     */
    private var touchStartY = -1f
    private var lastSlideTime = 0L
    /**
     * The minimum time in ms between two onFloatChanged calls.
     */
    private var slideIntervalMs = 5 // ms

    fun setupLayout() {
        layoutParams = LayoutParams(-1, WwUtil.dip2px(56f))
        setGravity(Gravity.CENTER_VERTICAL)
        inflate(context, LayoutIds.day_show_view, this)
    }

    val logTag = "DayShowView"

    /**
     * x and y are raw screen coordinates. A null screen rect counts as outside.
     */
    private fun isPointInside(x: Float, y: Float): Boolean {
        return ViewUtils.getScreenRect(this)?.contains(x.toInt(), y.toInt()) ?: false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        return when (event.action) {
            // Returning true on down claims the gesture, so the later move and up events come to
            // this view.
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.y
                startYInWindow = yInWindow
                lastSlideTime = System.currentTimeMillis()
                true
            }

            MotionEvent.ACTION_UP -> {
                // Example: start 300 px and end 340 px means the view moved down, so
                // onBoolChanged(false) is called.
                if (yInWindow > startYInWindow) {
                    Logger.log(logTag, "expand")
                    slideListener?.onBoolChanged(false)
                } else if (yInWindow < startYInWindow) {
                    Logger.log(logTag, "shrink")
                    slideListener?.onBoolChanged(true)
                }
                true
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves outside the view's screen rect go to super and report nothing.
                if (!isPointInside(event.rawX, event.rawY)) return super.onTouchEvent(event)

                // throttle slide callbacks
                System.currentTimeMillis().apply {
                    // A move that arrives within 5 ms of the last reported move, or of the touch
                    // down, is dropped without updating the time.
                    if (this - lastSlideTime < slideIntervalMs) return super.onTouchEvent(event)
                    lastSlideTime = this
                }

                // The distance is measured from the touch-down y in the view's own coordinates,
                // not as a change since the last move.
                val dY = event.y - touchStartY
                slideListener?.onFloatChanged(dY)

                true
            }

            else -> true
        }
    }

    fun setDatashowSlideListener(listener: ValueCallback4) {
        slideListener = listener
    }

    /**
     * This can be called from any thread, because both text updates are posted to the UI thread.
     */
    fun setDayDesc(dayDesc: String, festivalStr: String) {
        ThreadUtil.runOnUiThread(Runnable {
            findViewById<ConfigurableTextView>(ViewIds.showTextView).text = dayDesc
            findViewById<ConfigurableTextView>(ViewIds.festival).text = festivalStr
        })
    }
}
