/*
 * Intercepts touches to drive two gestures over its children: a horizontal drag starting near the
 * left edge, handed to a ViewDragHelper that slides the captured child and asks wbUiHandler to
 * exit, and vertical swipes that toggle the navigation bar. onInterceptTouchEvent passes each
 * non-null event to handleNavBarSwipe first and then to interceptEdgeSwipe, whose result decides
 * interception. Once edgeSwipeActive is set, onTouchEvent forwards events to the helper.
 * DragCallback tracks slideOffset as the child moves and settles it on release, while
 * computeScroll advances that settle frame by frame.
 */
package com.tencent.wemeet.components.webview.activity

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import unnamed.ActivityNavController

/**
 * WebViewGestureLayout
 *
 * Provides WebView's edge swipe to close and nav bar toggle gestures
 */
class WebViewGestureLayout(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    /**
     * Fraction of the layout width the captured child has moved right, written in
     * onViewPositionChanged and read in onViewReleased; e.g. left 540 in a 1080-wide layout gives
     * 0.5.
     */
    private var slideOffset: Float = 0f
    /**
     * Y from which the current vertical swipe is measured; it moves to the turning point when the
     * finger reverses.
     */
    private var startTouchY: Float = 0f
    private var lastTouchY: Float = 0f
    /**
     * Zero only until the first move event, then always SWIPE_DIRECTION_UP or
     * SWIPE_DIRECTION_DOWN; it is never reset to zero.
     */
    private var swipeDirection: Int = 0
    private var startTouchX = 0f
    /**
     * Set by a move event inside the edge band and cleared only in interceptEdgeSwipe on up,
     * cancel or down; it also gates onTouchEvent.
     */
    private var edgeSwipeActive = false
    internal var wbUiHandler: ActivityNavController? = null

    private var dragHelper: ViewDragHelper? = null
    /**
     * Events with x below edgeWidth count as starting at the left edge; minSwipeDistance is the
     * vertical travel needed before the nav bar is toggled.
     */
    private val edgeWidth = DimenUtil.dp2px(30f)
    private val minSwipeDistance = DimenUtil.dp2px(30f)

    init {
        this.dragHelper = ViewDragHelper.create(this, DragCallback())
    }

    override fun computeScroll() {
        // While settleCapturedViewAt is animating, continueSettling moves the child one step;
        // reposting the invalidate keeps this loop running until it returns false.
        dragHelper?.let { dragHelper ->
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
        }
    }

    /**
     * Interpret whether to trigger an edge swipe based on the event.
     *
     * @param event the event pass to this View.
     * @return true if need interception.
     */
    private fun interceptEdgeSwipe(event: MotionEvent): Boolean {
        // Only a move event can activate a swipe, and it must fall below the top quarter; e.g.
        // with height 2000, y must exceed 500.
        if (event.action == MotionEvent.ACTION_MOVE) {
            if (edgeSwipeActive.not()) {
                // 开始拦截
                edgeSwipeActive = event.x < edgeWidth && event.y > height / 4f
                // Overwritten on each move until activation, so distance is measured from the
                // activating move, and that move itself yields zero.
                startTouchX = event.x
            }
        }

        val x: Float = event.x
        val swipeDistanceHorizontal = x - startTouchX
        // Must be more than 5 px to the right of the start point; leftward or tiny motion never
        // intercepts.
        val lukHorizontalSwipe = swipeDistanceHorizontal > 5f

        // The helper sees the down event so it can record the pointer, and afterwards sees moves
        // only while active; its return value is ignored.
        if (edgeSwipeActive || event.action == MotionEvent.ACTION_DOWN) {
            dragHelper?.shouldInterceptTouchEvent(event)
        }

        // The reset runs after the helper call, so a down event reaches the helper first and then
        // clears state for the new gesture.
        when (event.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_DOWN -> {
                // 结束拦截
                edgeSwipeActive = false
                startTouchX = 0f
            }
        }

        // Returning true routes the rest of the gesture to onTouchEvent.
        return lukHorizontalSwipe && edgeSwipeActive
    }

    /**
     * Handle swipe up and down gesture for bottom navigation bar hidden.
     *
     * @param event the event pass to this View.
     */
    private fun handleNavBarSwipe(event: MotionEvent) {
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = y
                startTouchY = y
            }
            MotionEvent.ACTION_MOVE -> {
                // The first move picks an initial direction from the per-event delta.
                if (swipeDirection == 0) {
                    swipeDirection =
                        if (y - lastTouchY > 0) {
                            SWIPE_DIRECTION_DOWN
                        } else {
                            SWIPE_DIRECTION_UP
                        }
                }
                // 如果手是往回划，那么就重新记录触发点
                if (swipeDirection == SWIPE_DIRECTION_DOWN && y < lastTouchY ||
                    swipeDirection == SWIPE_DIRECTION_UP && y > lastTouchY
                ) {
                    startTouchY = lastTouchY
                }
                lastTouchY = y
                // 重新计算滑动方向
                swipeDirection = if (y - startTouchY > 0) {

                    SWIPE_DIRECTION_DOWN
                } else {

                    SWIPE_DIRECTION_UP
                }

                // 计算当前手指划动的距离
                val moveDistance = lastTouchY - startTouchY
                // The toggle fires on every move while past the threshold, not once per gesture;
                // e.g. with a threshold of 60, a move from 300 to 370 calls toggleNavBar(true),
                // and each further move does too.
                if (abs(moveDistance) > minSwipeDistance) {
                    when (swipeDirection) {
                        SWIPE_DIRECTION_UP -> {
                            // Causes navigation bar exit full screen mode
                            wbUiHandler?.toggleNavBar(false)
                        }
                        SWIPE_DIRECTION_DOWN -> {
                            // Causes navigation bar to be in full screen mode
                            wbUiHandler?.toggleNavBar(true)
                        }
                    }
                }
            }
        }

    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        // Nav bar tracking runs on every event seen here, whatever the outcome, and only the edge
        // result decides interception. A null event falls through to the superclass.
        return ev?.let {
            handleNavBarSwipe(ev)
            interceptEdgeSwipe(ev)
        } ?: super.onInterceptTouchEvent(ev)

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // While active, every event is consumed even if the helper throws; an
        // IllegalArgumentException from processTouchEvent is logged and swallowed.
        return if (edgeSwipeActive) {
            try {
                event?.let { dragHelper?.processTouchEvent(it) }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
            }
            true
        } else {
            super.onTouchEvent(event)
        }

    }

    companion object {
        const val SWIPE_DIRECTION_UP = 0x01
        const val SWIPE_DIRECTION_DOWN = 0x02
    }

    inner class DragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(
            child: View,
            pointerId: Int
        ): Boolean {
            // A child is captured only when the controller's prepareCloseActivity returns true;
            // with no controller nothing is captured and the drag does nothing.
            return wbUiHandler?.prepareCloseActivity() ?: false
        }

        override fun clampViewPositionHorizontal(
            child: View,
            left: Int,
            dx: Int
        ): Int {
            // Keeps the child between 0 and the layout width; e.g. left -20 becomes 0.
            return min(width, max(left, 0))
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            super.onViewPositionChanged(changedView, left, top, dx, dy)
            // When left reaches the full layout width, e.g. 1080 of 1080, the offset is 1 and exit
            // is called.
            slideOffset = left.toFloat() / width.toFloat()
            if (slideOffset >= 1f) {
                wbUiHandler?.exit()
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Past halfway, the child settles to its own width, which can push slideOffset to 1
            // and trigger exit; otherwise it snaps back to 0.
            if (slideOffset > 0.5f) {
                dragHelper?.settleCapturedViewAt(
                    releasedChild.width,
                    0
                )
            } else {
                dragHelper?.settleCapturedViewAt(0, 0)
            }
            invalidate()
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            // A non-zero range lets the helper treat children as horizontally draggable when
            // checking touch slop.
            return 1
        }
    }
}
