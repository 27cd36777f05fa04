/*
 * A floating small-video list that the user drags around its parent and that then animates to the
 * nearest parent edge. A GestureDetector feeds onDown and onScroll, which track the view centre in
 * screen coordinates (touchX/touchY) and its parent-relative left/top (offsetX/offsetY) and move
 * the view with every scroll. When an up or cancel event arrives during a drag or settle,
 * startSettle computes a target beside the nearest parent edge and runs settleAnimator. The
 * animator then interpolates from the current offset to the target on each frame. The integer
 * state field moves from 1 (dragging) to 2 (settling) to 3 (settled) and back to 0 on reset, and
 * every change clears translationY.
 */
package com.tencent.wemeet.module.video.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.offsetToBelow
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.DimenRes15
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

@WemeetModule(name = "video")
class SmallVideoRecyclerView(ctx: Context, attrs: AttributeSet) : RecyclerView(ctx, attrs),
    GestureDetector.OnGestureListener, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    /**
     * Inset from the parent's top and bottom that is kept when the view snaps to a side edge, read
     * from the vertical-margin dimension.
     */
    val edgeMargin: Int

    /**
     * Receives every touch event from onTouchEvent and calls back into this class's
     * OnGestureListener methods.
     */
    private val gestureDetector = GestureDetector(ctx, this)

    /**
     * Settle speed in pixels per millisecond: half the shorter screen side covered in 300 ms. On a
     * 1080-pixel-wide portrait screen this is 540 / 300 = 1.8 px/ms.
     */
    private val settleAnimationVelocity: Float
        get() {
            val dm = resources.displayMetrics
            return min(dm.widthPixels, dm.heightPixels) * 0.5f / 300
        }

    /**
     * Reused buffer for getLocationOnScreen results, so no array is allocated per event.
     */
    private val screenLocation = IntArray(2)
    private var state = 0
    /**
     * Screen x of the view centre, set in onDown and moved by each scroll delta.
     */
    private var touchX = 0f
    private var touchY = 0f
    private var lastRawX = 0f
    private var lastRawY = 0f
    /**
     * Parent-relative left of the view, which applyOffset writes to the layout.
     */
    private var offsetX = 0f
    private var offsetY = 0f
    /**
     * Parent-relative left/top the settle animation ends at.
     */
    private var targetX = 0
    private var targetY = 0
    /**
     * Travel of the view centre from the release point to the settle target, which interpolateX/Y
     * scale by the animated fraction.
     */
    private var deltaX = 0f
    private var deltaY = 0f
    private var parentBottom = 0
    private var settleAnimator = ValueAnimator.ofFloat(0f, 1f)
    private var tapCallback : Runnable? = null

    /**
     * Optional vertical snap band in parent coordinates; it is only used while both values are
     * positive.
     */
    private var minY = 0f
    private var maxY = 0f
    private var fixedPosition = false

    init {
        resources.getDimensionPixelOffset(DimenRes15.small_video_horizontal_margin)
        edgeMargin = resources.getDimensionPixelOffset(DimenRes15.small_video_vertical_margin)
    }

    @SuppressLint("RtlHardcoded")
    private fun computeSettleTarget() {
        // Without a parent View there is no area to settle in, so the target and deltas keep their
        // previous values.
        val parent = getParentView(this) ?: return
        fillScreenLocation(screenLocation, parent)
        val parentLeft = screenLocation[0]
        val parentTop = screenLocation[1]
        val innerLeft = parentLeft + parent.paddingLeft
        val innerTop = parentTop + parent.paddingTop
        val innerRight = parentLeft + parent.width - parent.paddingRight
        parentBottom = parentTop + parent.height - parent.paddingBottom
        val halfW = halfWidth(this)
        val halfH = halfHeight(this)
        // The smaller gap picks the axis to snap on. Example: parent at screen (0,0) of size
        // 1080x1920, view 300x400 centred at (200,900). xDist = 200 and yDist = 900, so the view
        // snaps to a side. 200 is not greater than 880, so targetX = 0, and targetY = 900 - 200 =
        // 700 stays inside the margin clamp.
        val xDist = min(touchX, innerRight - touchX)
        val yDist = min(touchY, parentBottom - touchY)
        if (xDist < yDist) {
            val touchXInt = touchX.toInt()
            targetX = if (abs(touchXInt - innerLeft) > abs(touchXInt - innerRight)) {
                innerRight - width
            } else {
                innerLeft
            }
            // Keeps the top within edgeMargin of the parent's top and bottom, with room for the
            // view's own height.
            targetY = clampOrdered((touchY - halfH).toInt(), innerTop, parentBottom, edgeMargin, height)
        } else {
            targetX = clampOrdered((touchX - halfW).toInt(), innerLeft, innerRight, 0, width)
            val touchYInt = touchY.toInt()
            targetY = if (abs(touchYInt - innerTop) > abs(touchYInt - parentBottom)) {
                parentBottom - height
            } else {
                innerTop
            }
        }
        // Converts screen coordinates to parent-relative ones, the same space as layout left/top.
        targetX -= parentLeft
        targetY -= parentTop

        if (!fixedPosition && minY > 0f && maxY > 0f && parentBottom > maxY) {
            if (targetY - minY < 0f) {
                //吸附到顶部
                targetY = minY.toInt()
            } else if (targetY + height > maxY) {
                //吸附到底部
                targetY = maxY.toInt() - height
            }
        }

        // With the example above: centerTargetX = 0 + 0 + 150 = 150 and deltaX = -50; offsetX =
        // 200 - 150 = 50, so the animation runs left from 50 to 0.
        val centerTargetX = targetX + parentLeft + halfW
        deltaX = centerTargetX - touchX
        val centerTargetY = targetY + parentTop + halfH
        deltaY = centerTargetY - touchY
        offsetX = touchX - parentLeft - halfW
        offsetY = touchY - parentTop - halfH
    }

    private fun resetState() {
        setState(0)
        cancelSettle()
    }

    /**
     * A null parent is logged and treated as the screen origin, so callers always get a filled
     * buffer.
     */
    private fun fillScreenLocation(screenLocation: IntArray, parent: View?) {
        if (parent != null) {
            parent.getLocationOnScreen(screenLocation)
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
            screenLocation[0] = 0
            screenLocation[1] = 0
        }
    }

    private fun halfHeight(view: View) = view.height * 0.5f

    /**
     * Returns null when the parent is not a View, for example a detached view or the root of a
     * window.
     */
    private fun getParentView(view: View): View? {
        val parentView = view?.parent
        return if (parentView is View) parentView else null
    }

    private fun interpolateX(fraction: Float) = offsetX + deltaX * fraction

    private fun interpolateY(fraction: Float) = offsetY + deltaY * fraction

    private fun halfWidth(view: View) = view.width * 0.5f

    private fun offsetLeftTo(target: Int) {
        val distance = target - left
        if (distance != 0) {
            ViewCompat.offsetLeftAndRight(this, distance)
        }
    }

    /**
     * Records the end position: offset plus full delta equals the computed target, apart from
     * float truncation.
     */
    private fun finishSettle() {
        setState(3)
        targetX = interpolateX(1f).toInt()
        targetY = interpolateY(1f).toInt()
    }

    /**
     * Listeners are removed before they are added so this view is registered only once, even
     * across repeated releases.
     */
    private fun startSettle() {
        setState(2)
        removeAnimatorListeners()
        addAnimatorListeners()
        // Must run before the duration is set, because the duration comes from the new
        // deltaX/deltaY. In the example, 50 px at 1.8 px/ms gives about 27 ms.
        computeSettleTarget()
        val duration = sqrt(deltaX * deltaX + deltaY * deltaY) / settleAnimationVelocity
        settleAnimator.run {
            setDuration(duration.toLong())
            start()
        }
    }

    private fun resetTranslation() {
        translationY = 0f
    }

    private fun addAnimatorListeners() {
        settleAnimator.run {
            addListener(this@SmallVideoRecyclerView)
            addUpdateListener(this@SmallVideoRecyclerView)
        }
    }

    private fun removeAnimatorListeners() {
        settleAnimator.run {
            removeAllListeners()
            removeAllUpdateListeners()
        }
    }

    override fun onAnimationCancel(animtation: Animator) {

    }

    /**
     * Only reached on natural completion, because cancelSettle removes this listener before it
     * cancels.
     */
    override fun onAnimationEnd(animtation: Animator) {
        finishSettle()
    }

    override fun onAnimationRepeat(animtation: Animator) {

    }

    override fun onAnimationStart(animtation: Animator) {

    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        applyAnimatedOffset()
    }

    /**
     * Screen geometry may have changed, so any running settle is dropped and the cached bounds are
     * cleared.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        resetState()
        minY = 0f
        maxY = 0f
        parentBottom = 0
    }

    /**
     * Stops the parent from intercepting the gesture and halts any settle in progress. It then
     * re-bases touchX/touchY on the view's actual centre. Returning true keeps the detector
     * receiving the rest of the gesture.
     */
    override fun onDown(e: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        cancelSettle()
        fillScreenLocation(screenLocation, this)
        touchX = screenLocation[0] + halfWidth(this)
        touchY = screenLocation[1] + halfHeight(this)
        lastRawX = e.rawX
        lastRawY = e.rawY
        return true
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // The first scroll of a gesture enters the dragging state and recomputes offsetX/offsetY
        // from the parent's current screen position.
        if (state != 1) {
            setState(1)
            captureDragOffset()
        }

        val rawX = e2.rawX
        val rawY = e2.rawY
        // These locals shadow the settle deltas and hold only this event's raw pointer movement.
        val deltaX = rawX - lastRawX
        val deltaY = rawY - lastRawY
        lastRawX = rawX
        lastRawY = rawY
        touchX += deltaX
        touchY += deltaY
        offsetX += deltaX
        offsetY += deltaY
        applyOffset()
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        tapCallback?.run()
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        val result = gestureDetector.onTouchEvent(e)
        // Only a drag or an interrupted settle starts a settle on ACTION_UP (1) or ACTION_CANCEL
        // (3). A plain tap leaves the view where it is.
        if ((state == 1 || state == 2) && isEndAction(e)) {
            startSettle()
        }
        return result
    }

    fun setOnTapCallback(cb : Runnable?) {
        tapCallback = cb
    }

    /**
     * Moves the view to the parent-relative offset: horizontally through offsetLeftTo, vertically
     * through offsetToBelow.
     */
    private fun applyOffset() {
        offsetLeftTo(offsetX.toInt())
        offsetToBelow(offsetY.toInt())
    }

    private fun applyAnimatedOffset() {
        val fraction = settleAnimator.animatedFraction
        val offsetX = interpolateX(fraction).toInt()
        val offsetY = interpolateY(fraction).toInt()
        offsetLeftTo(offsetX)
        offsetToBelow(offsetY)
    }

    /**
     * Listeners are removed first so that cancel(), which also fires onAnimationEnd, does not run
     * finishSettle.
     */
    private fun cancelSettle() {
        removeAnimatorListeners()
        settleAnimator.cancel()
    }

    private fun setState(newState: Int) {
        LogTag.DEFAULT
        state = newState
        resetTranslation()
    }

    private fun captureDragOffset() {
        fillScreenLocation(screenLocation, getParentView(this))
        offsetX = touchX - screenLocation[0] - halfWidth(this)
        offsetY = touchY - screenLocation[1] - halfHeight(this)
    }

    companion object {
        /**
         * The upper bound is raised to at least the lower bound so coerceIn never gets an inverted
         * range, as with a parent shorter than the view plus its margins.
         */
        private fun clampInRange(value: Int, rangeStart: Int, rangeEnd: Int, start: Int, end: Int): Int {
            return value.coerceIn(rangeStart + start, max(rangeStart + start, rangeEnd - start - end))
        }

        /**
         * Accepts the range bounds in either order.
         */
        private fun clampOrdered(value: Int, first: Int, last: Int, start: Int, end: Int): Int {
            return if (first <= last) {
                clampInRange(value, first, last, start, end)
            } else {
                clampInRange(value, last, first, start, end)
            }
        }

        private fun isEndAction(event: MotionEvent) = event.actionMasked == 1 || event.actionMasked == 3
    }
}
