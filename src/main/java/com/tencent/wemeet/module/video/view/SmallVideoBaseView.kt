/*
 * Implements a floating video window that the user drags inside its parent and that, on release,
 * animates to the nearest parent edge. The layout takes every touch and feeds it to a
 * GestureDetector: onDown records the view's on-screen center, onScroll moves the view by raw
 * pointer deltas, and ACTION_UP or ACTION_CANCEL starts a ValueAnimator whose fraction moves the
 * view from its current left/top to a computed dock target. The state field decides how
 * applyState, setTranslationOffset and onLayout re-position the view: free, dragging, settling or
 * settled. Callers pass the top offset height, the bottom boundary and the translation offsets
 * through the VideoPlayerControl methods, and the class applies them again after each layout pass.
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
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import com.tencent.wemeet.ktextensions.offsetToBelow
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.math.abs
import kotlin.math.sqrt
import unnamed.DimenRes
import unnamed.VideoPlayerControl

abstract class SmallVideoBaseView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    RelativeLayout(context, attrs, defStyle), GestureDetector.OnGestureListener, ValueAnimator.AnimatorUpdateListener,
    Animator.AnimatorListener, VideoPlayerControl {

    /**
     * Receives this view as its listener, so every gesture callback below runs from the events
     * passed to it in onTouchEvent.
     */
    private val gestureDetector = GestureDetector(context, this)
    /**
     * Runs from 0 to 1, and its animated fraction is the share of settleDeltaX and settleDeltaY
     * already travelled; listeners are attached only while a settle runs.
     */
    private var settleAnimator = ValueAnimator.ofFloat(0f, 1f)
    private var state = 0 // 0-自由 1-手动移动 2-自动吸边 3-吸边完成

    /**
     * Screen coordinates of the view's center, captured in onDown and moved by each scroll delta;
     * computeDockTarget reads them.
     */
    private var centerX = 0f
    private var lastRawX = 0f
    private var centerY = 0f
    private var lastRawY = 0f

    private var targetTop = 0
    private var targetLeft = 0
    /**
     * Bottom of the parent's content box in screen coordinates, set by computeDockTarget; while it
     * is zero the boundary rules are off.
     */
    private var maxY = 0
    /**
     * Left and top of the view relative to the parent's on-screen origin while dragging or
     * settling; the settle animation starts from these.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f
    /**
     * Center-to-center distance from the current position to the dock target, scaled by the
     * animation fraction.
     */
    private var settleDeltaX = 0f
    private var settleDeltaY = 0f
    private var settle = 0 // 0-未吸附 1-吸附顶部 2-吸附底部
    private val marginHorizontal: Int = resources.getDimensionPixelOffset(DimenRes.marginHorizontal)
    var marginVertical: Int = resources.getDimensionPixelOffset(DimenRes.marginVertical)

    private var pxBoundaryY = 0f // 吸附界限
    private var pxBoundaryOffsetY = 0f // 吸附偏移
    private var pxBottomOffsetY = 0f // 底部吸附偏移
    private var pxOffsetHeight = 0f // 顶部偏移
    private var fixedPosition = false // 固定位置

    /**
     * Values last received from the caller, kept so onLayout can apply them again.
     */
    private var pendingState = 0 // 布局未完成
    private var pendingOffsetHeight = 0f // 布局未完成
    private var pendingBoundaryOffsetY = 0f // 布局未完成

    /**
     * Every state change clears translationY, so an edge offset applied in state 0 or 3 does not
     * carry into dragging or settling.
     */
    private fun switchState(state: Int) {
        this.state = state
        resetTranslationY()
    }

    private fun getParentView(v: View): View? {
        return v.parent as? View
    }

    /**
     * Any drag or settle is dropped and the state returns to free; with pxOffsetHeight and the
     * boundaries at zero, the edge rules in settleOnEdge and computeDockTarget stay off until new
     * values arrive.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        reset()
        maxY = 0
        pxOffsetHeight = 0f
        pxBoundaryOffsetY = 0f
        pxBoundaryY = 0f
        pxBottomOffsetY = 0f
        settle = 0
    }

    override fun setOnTapCallback(cb: Runnable?) {
        this.tapCallback = cb
    }

    private fun halfWidth(v: View): Float {
        return v.width * 0.5f
    }

    private fun halfHeight(v: View): Float {
        return v.height * 0.5f
    }

    /**
     * Fills out with the on-screen position, the same space as the raw MotionEvent coordinates
     * used for dragging; a null parent is logged and yields (0, 0).
     */
    private fun getLocationInWindow(out: IntArray, parent: View?) {
        if (parent == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
            out[0] = 0
            out[1] = 0
            return
        }
        parent.getLocationOnScreen(out)
    }

    /**
     * Listeners are removed before cancel because ValueAnimator.cancel also delivers
     * onAnimationEnd, which would otherwise call onSettled and jump to state 3.
     */
    private fun cancelSettle() {
        removeAnimatorListeners()
        settleAnimator.cancel()
    }

    private fun addAnimatorListeners() {
        settleAnimator.apply {
            addListener(this@SmallVideoBaseView)
            addUpdateListener(this@SmallVideoBaseView)
        }
    }

    private fun removeAnimatorListeners() {
        settleAnimator.apply {
            removeAllListeners()
            removeAllUpdateListeners()
        }
    }

    /**
     * Stops the parent from intercepting the rest of the gesture and halts any settle, leaving the
     * view where it is; returning true keeps the detector receiving the sequence.
     */
    override fun onDown(e: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        cancelSettle()
        val position = IntArray(2)
        getLocationInWindow(position, this@SmallVideoBaseView)
        centerX = position[0] + halfWidth(this)
        centerY = position[1] + halfHeight(this)
        lastRawX = e.rawX
        lastRawY = e.rawY
        return true
    }

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // On the first scroll of a drag, the state becomes 1 and touchOffset is rebuilt from the
        // center recorded in onDown, so later deltas add to the view's parent-relative left and
        // top.
        if (state != 1) {
            switchState(1)
            captureTouchOffset()
        }
        val rawX = e2.rawX
        val rawY = e2.rawY
        // Deltas come from raw screen coordinates, because event-local coordinates are measured
        // from this view and shift as it moves.
        val deltaX = rawX - lastRawX
        val deltaY = rawY - lastRawY
        lastRawX = rawX
        lastRawY = rawY
        centerX += deltaX
        centerY += deltaY
        touchOffsetX += deltaX
        touchOffsetY += deltaY
        applyDockedPosition()
        return false
    }

    override fun onFling(
        e1: MotionEvent, e2: MotionEvent, velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    private var tapCallback: Runnable? = null

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        tapCallback?.run()
        onClickEvent()
        return false
    }

    open fun onClickEvent() {}

    override fun onShowPress(ev: MotionEvent) {}

    /**
     * Converts the screen center into left/top relative to the parent's on-screen origin; for
     * example, center 500, parent at 100 and half width 150 give 250.
     */
    private fun captureTouchOffset() {
        val position = IntArray(2)
        val parent = getParentView(this)
        getLocationInWindow(position, parent)
        touchOffsetX = centerX - position[0] - halfWidth(this)
        touchOffsetY = centerY - position[1] - halfHeight(this)
    }

    override fun onLongPress(e: MotionEvent) {}

    override fun onAnimationUpdate(animation: ValueAnimator) {
        applyAnimationFrame()
    }

    fun setBoundaryY(y: Int) {
        pxBoundaryY = y.toFloat()
    }

    /**
     * Applies the settled position in state 3. When an offset height, a boundary and a parent
     * bottom below that boundary are all set, translationY is rebuilt. With fixedPosition, a top
     * or bottom dock becomes a plain position at the parent top or at maxY minus height, and the
     * dock flag is cleared. Otherwise a top dock is shifted by minus pxBoundaryOffsetY, a bottom
     * dock by pxBottomOffsetY, and an undocked view crossing either limit gets a compensating
     * shift.
     */
    private fun settleOnEdge() {
        if (pxOffsetHeight > 0 && pxBoundaryY > 0 && maxY > pxBoundaryY) {
            translationY = 0f
            if (fixedPosition) {
                // 已固定位置
                when (settle) {
                    1 -> targetTop = 0
                    2 -> targetTop = maxY - height
                }
                settle = 0
            } else {
                when (settle) {
                    0 -> {
                        if (targetTop - pxOffsetHeight < 0) {
                            // 超过可视界限
                            translationY = pxOffsetHeight - pxBoundaryOffsetY
                        } else if (targetTop + height > pxBoundaryY) {
                            // 超过设置的boundary界限
                            translationY = -(maxY - pxBoundaryY - pxBottomOffsetY)
                        }
                    }
                    1 -> translationY = -pxBoundaryOffsetY
                    2 -> translationY = pxBottomOffsetY
                }
            }
        }
        // The position is applied in every case, including when the boundary rules are skipped.
        moveLeftEdgeTo(targetLeft)
        offsetToBelow(targetTop)
    }

    override fun onAnimationEnd(animation: Animator) {
        onSettled()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Half the shorter screen side per 300 ms, in pixels per millisecond: a 1080-pixel side gives
     * 540 / 300 = 1.8 px/ms.
     */
    private val settleAnimationVelocity: Float
        get() {
            val displayMetrics = resources.displayMetrics
            val minSize = Math.min(
                displayMetrics.widthPixels, displayMetrics.heightPixels
            )
            return minSize * 0.5f / 300
        }

    /**
     * At ratio 1 these equal the dock target computed before the animation, truncated to ints for
     * settleOnEdge.
     */
    private fun onSettled() {
        switchState(3)
        targetLeft = computeLeftFor(1f).toInt()
        targetTop = computeTopFor(1f).toInt()

    }

    /**
     * The duration is distance divided by velocity, so each settle moves at the same speed: 360 px
     * at 1.8 px/ms lasts 200 ms, and a view already on target gets duration 0.
     */
    private fun startSettleAnimation() {
        switchState(2)
        // Clearing before adding keeps the view from being registered twice when a settle
        // restarts.
        removeAnimatorListeners()
        addAnimatorListeners()
        computeDockTarget()
        val velocity = settleAnimationVelocity
        val distance = sqrt(
            (settleDeltaX * settleDeltaX + settleDeltaY * settleDeltaY).toDouble()
        ).toFloat()
        val duration: Float
        duration = distance / velocity
        val settleAnimation = settleAnimator
        settleAnimation.duration = duration.toLong()
        settleAnimation.start()
    }

    /**
     * Moves the view to the accumulated touchOffset, after asking the subclass to hide its tip.
     */
    private fun applyDockedPosition() {
        dismissTips()
        val centerX = touchOffsetX.toInt()
        moveLeftEdgeTo(centerX)
        val centerY = touchOffsetY.toInt()
        offsetToBelow(centerY)
    }

    /**
     * Runs on each animation frame and when state 2 is re-applied; the fraction interpolates
     * linearly from the start offset to the dock target.
     */
    fun applyAnimationFrame() {
        val ratio = settleAnimator.animatedFraction
        val postX = computeLeftFor(ratio).toInt()
        moveLeftEdgeTo(postX)
        val postY = computeTopFor(ratio).toInt()
        offsetToBelow(postY)
    }

    private fun computeLeftFor(ratio: Float): Float {
        val position = touchOffsetX + settleDeltaX * ratio
        return position
    }

    private fun computeTopFor(ratio: Float): Float {
        val position = touchOffsetY + settleDeltaY * ratio
        return position
    }

    /**
     * Picks the dock target inside the parent's padded content box, in screen coordinates. If the
     * center is closer to a side than to the top or bottom, the view goes to the nearer side and
     * its top is clamped within a vertical margin. Otherwise it goes to the nearer of top or
     * bottom and its left is clamped with no margin.
     */
    @SuppressLint("RtlHardcoded")
    private fun computeDockTarget() {
        val parent = getParentView(this) ?: return
        val position = IntArray(2)
        getLocationInWindow(position, parent)
        val parentX = position[0]
        val parentY = position[1]

        val minScaleX = parentX + parent.paddingLeft
        val minScaleY = parentY + parent.paddingTop
        val maxScaleX = parentX + parent.width - parent.paddingRight
        val maxScaleY = parentY + parent.height - parent.paddingBottom

        maxY = maxScaleY
        val dx = halfWidth(this)
        val dy = halfHeight(this)
        // Example: center (100, 900) in a 1080×2000 box at the screen origin gives a horizontal
        // distance of 100 against a vertical one of 900, so the view docks on the left.
        if (Math.min(centerX, maxScaleX - centerX) < Math.min(centerY, maxScaleY - centerY)) {
            // Equal distances send the view to the minimum side.
            targetLeft = if (abs(centerX.toInt() - minScaleX) > abs(centerX.toInt() - maxScaleX)) maxScaleX - width else minScaleX
            targetTop = clampBetween(centerY - dy, minScaleY, maxScaleY, marginVertical, height)
        } else {
            targetLeft = clampBetween(centerX - dx, minScaleX, maxScaleX, 0, width)
            targetTop = if (abs(centerY.toInt() - minScaleY) > abs(centerY.toInt() - maxScaleY)) maxScaleY - height else minScaleY
        }

        // Targets are converted from screen coordinates to parent-relative ones, the space used by
        // moveLeftEdgeTo and the offsets.
        targetLeft -= parentX
        targetTop -= parentY
        settle = 0
        // Unless fixed, a target above pxOffsetHeight is pinned there as a top dock. A target
        // whose bottom passes pxBoundaryY is pinned so its bottom meets the boundary; for example,
        // boundary 1500 and height 300 give top 1200.
        if (!fixedPosition && pxOffsetHeight > 0 && pxBoundaryY > 0 && maxY > pxBoundaryY) {
            if (targetTop - pxOffsetHeight < 0) {
                settle = 1
                targetTop = pxOffsetHeight.toInt()
            } else if (targetTop + height > pxBoundaryY) {
                settle = 2
                targetTop = pxBoundaryY.toInt() - height
            }
        }

        // Both deltas run center to center in screen space, so touchOffset plus the full delta
        // lands exactly on targetLeft and targetTop.
        settleDeltaX = targetLeft + parentX + dx - centerX
        settleDeltaY = targetTop + parentY + dy - centerY
        touchOffsetX = centerX - parentX - dx
        touchOffsetY = centerY - parentY - dy
    }

    /**
     * Intercepting every event means children never receive touches, and the whole gesture is
     * handled in onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val handled = gestureDetector.onTouchEvent(ev)
        // A release during a drag docks the view; a release during a settle, which onDown has
        // already halted, restarts the settle from the current spot.
        if (state == 1 || state == 2) {
            if (isTerminalAction(ev)) {
                startSettleAnimation()
            }
        }
        return handled
    }

    /**
     * The argument becomes the top offset height. The view is then placed for the current state:
     * below that height in state 0, at the drag offset in state 1, on a freshly computed target at
     * the current frame in state 2, or through settleOnEdge in state 3.
     */
    fun applyState(newState: Int) {
        pxOffsetHeight = newState.toFloat()
        when (state) {
            0 -> {
                positionBelowAnchor(newState)
            }
            1 -> {
                captureTouchOffset()
                applyDockedPosition()
            }
            2 -> {
                computeDockTarget()
                applyAnimationFrame()
            }
            3 -> {
                settleOnEdge()
            }
        }
    }

    /**
     * Places the top anchorHeight plus marginVertical down, and the right edge marginHorizontal
     * inside the parent's right padding.
     */
    private fun positionBelowAnchor(anchorHeight: Int) {
        val parent = getParentView(this) ?: return
        offsetToBelow(anchorHeight + marginVertical)
        val right = parent.width - parent.paddingRight - marginHorizontal
        moveRightEdgeTo(right)
    }

    private fun reset() {
        switchState(0)
        cancelSettle()
    }

    open fun dismissTips() {}

    /**
     * Offsets are relative to the current frame, so the target becomes a delta; a zero delta skips
     * the call.
     */
    private fun moveLeftEdgeTo(targetLeft: Int) {
        val offset = targetLeft - left
        if (offset != 0) {
            ViewCompat.offsetLeftAndRight(this, offset)
        }
    }

    private fun moveRightEdgeTo(targetRight: Int) {
        val offset = targetRight - right
        if (offset != 0) {
            ViewCompat.offsetLeftAndRight(this, offset)
        }
    }

    override fun updateState(state: Int) {
        pendingState = state
        applyState(state)
    }

    override fun updatePendingBoundary(boundaryY: Float, boundaryOffsetY: Float) {
        pendingBoundaryOffsetY = boundaryOffsetY
        setBoundaryOffset(boundaryOffsetY)
    }

    override fun updateBoundaryY(y: Int) {
        setBoundaryY(y)
    }

    override fun updatePendingTranslation(offsetHeight: Float, marginBottom: Float) {
        pendingOffsetHeight = marginBottom
        setTranslationOffset(marginBottom)
    }

    override fun updateFixedPosition(vertical: Boolean, first: Boolean) {
        setFixedPosition(vertical, first)
    }

    /**
     * The parent's layout gives this view a new frame, so the stored state, translation and
     * boundary values are applied again afterwards.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        applyState(pendingState)
        setTranslationOffset(pendingOffsetHeight)
        setBoundaryOffset(pendingBoundaryOffsetY)
    }

    private fun setBoundaryOffset(boundaryOffsetY: Float) {
        pxBottomOffsetY = abs(boundaryOffsetY)
    }

    private fun setFixedPosition(vertical: Boolean, horizontal: Boolean) {
        this.fixedPosition = vertical && horizontal
    }

    /**
     * In the free state the signed value becomes translationY directly; in the settled state the
     * edge rules are recomputed; dragging and settling leave translation alone.
     */
    private fun setTranslationOffset(offsetHeight: Float) {
        pxBoundaryOffsetY = abs(offsetHeight)
        if (state == 0) {
            translationY = offsetHeight
        } else if (state == 3) {
            settleOnEdge()
        }
    }

    private fun resetTranslationY() {
        translationY = 0f
    }

    private fun isTerminalAction(ev: MotionEvent): Boolean {
        return when (ev.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> true
            else -> false
        }
    }

    /**
     * Accepts the two bounds in either order.
     */
    private fun clampBetween(value: Float, min: Int, max: Int, margin: Int, size: Int): Int {
        val target: Int
        val intValue = value.toInt()
        target = if (min <= max) {
            clampPosition(intValue, min, max, margin, size)
        } else {
            clampPosition(intValue, max, min, margin, size)
        }
        return target
    }

    /**
     * The allowed range is min + margin to max − size − margin, and it collapses to the start when
     * the view is too large; for example, min 0, max 1000, margin 20 and size 300 give 20..680, so
     * 800 becomes 680.
     */
    private fun clampPosition(raw: Int, min: Int, max: Int, margin: Int, size: Int): Int {
        val start = min + margin
        val end = max - size - margin
        return raw.coerceIn(start, Math.max(start, end))
    }
}
