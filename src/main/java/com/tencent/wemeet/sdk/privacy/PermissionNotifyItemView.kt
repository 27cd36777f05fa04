/*
 * Shows one permission notice (title and content) that slides in from above and slides back out
 * before removing itself from its parent. A single ValueAnimator running from 1 to 0 drives both
 * directions: start() shows and reverse() hides, and every frame sets translationY to minus the
 * animated value times the view's bottom. The hiding flags decide whether the end of an animation
 * removes the view. Hides are held back so that a notice stays visible for a minimum time after it
 * is shown.
 */
package com.tencent.wemeet.sdk.privacy

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import unnamed.ViewIds7

class PermissionNotifyItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(
    ctx,
    attrs,
    style
),
    ValueAnimator.AnimatorUpdateListener,
    Animator.AnimatorListener,
    View.OnClickListener {

    companion object {
        private const val ANIMATOR_DURATION = 500L
        private const val MINIMUM_SHOW_DURATION = 2000L

        private const val INVALID_TOKEN = Int.MIN_VALUE
    }

    /**
     * At value 1 the item sits one full height above its top edge; at 0 it is in place.
     */
    private val animator = ValueAnimator.ofFloat(1f, 0f).apply {
        duration = ANIMATOR_DURATION
        addListener(this@PermissionNotifyItemView)
        addUpdateListener(this@PermissionNotifyItemView)
    }

    private var isButtonForcedGone = false
    private var isEllipsizeButton = false

    /**
     * True only while a hide is running; onAnimationEnd removes the view only in that state.
     */
    private var isHiding = false

    /**
     * True while a delayed hide waits to start, so a second hideAnimated posts no other one.
     */
    private var isHidePending = false

    /**
     * Elapsed-realtime value set by showAnimated; hideAnimated measures the visible time from it.
     */
    private var lastShowTimestamp: Long = 0L

    /**
     * Cleared on removal but never read in this class.
     */
    private var isHideByUser = false

    /**
     * Identifies which notice this item shows; reset to INVALID_TOKEN when the item is removed
     * after hiding.
     */
    var token: Int = INVALID_TOKEN
        private set

    private fun updateAnimatedTranslationY() {
        val value = animator.animatedValue as Float
        // Uses bottom, so the offset is only right once the view is laid out; onLayout calls this
        // again.
        translationY = -value * bottom
    }

    fun doUpdateViews(data: Pair<String, String>) {
        // Clearing isHiding here stops a pending onAnimationEnd from removing an item that is
        // being reused for new text.
        isHiding = false
        findViewById<TextView>(ViewIds7.title).text = data.first
        findViewById<TextView>(ViewIds7.content).text = data.second
    }

    fun hideAnimated() {
        if (isHiding || isHidePending) return
        val duration = SystemClock.elapsedRealtime() - lastShowTimestamp
        // The 500 ms of the show animation are not counted as visible time, so an immediate hide
        // needs at least 2500 ms since showAnimated.
        if (duration - ANIMATOR_DURATION >= MINIMUM_SHOW_DURATION) {
            isHiding = true
            animator.reverse()
        } else {
            // keep the item visible for the minimum duration before hiding it
            var interval = ANIMATOR_DURATION + MINIMUM_SHOW_DURATION - duration
            // Example: shown 1000 ms ago gives 2500 - 1000 = 1500 ms wait; shown 200 ms ago gives
            // 2300, which is clamped to 2000 ms.
            if (interval > MINIMUM_SHOW_DURATION || interval < 0L) interval = MINIMUM_SHOW_DURATION
            isHidePending = true
            postDelayed(
                {
                    isHidePending = false
                    isHiding = true
                    animator.reverse()
                },
                interval
            )
        }
    }

    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        // While set, every child measured through this method is forced to 0 by 0, so the pass
        // measures the layout as if those children took no room.
        if (isButtonForcedGone) {
            val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
            val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
            child?.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        } else {
            super.measureChildWithMargins(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed
            )
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        // Posted so that removal happens after the animator finishes dispatching its callbacks.
        post {
            // The end of the show animation also lands here; only a hide may remove the item.
            if (!isHiding) return@post
            token = INVALID_TOKEN
            isHideByUser = false
            (parent as? ViewGroup)?.removeView(this)
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        // Applies the starting offset at once so the first frame is not drawn in place.
        updateAnimatedTranslationY()
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        updateAnimatedTranslationY()
    }

    override fun onClick(v: View) {
        if (v == this) {
            // clicking the item has no effect
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Registering a listener makes the item clickable, so taps on it are consumed even though
        // onClick does nothing.
        setOnClickListener(this)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateAnimatedTranslationY()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When isEllipsizeButton is false, measurement is the plain LinearLayout pass.
        if (!isEllipsizeButton) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // First pass measures with children collapsed; the flag is cleared straight after so later
        // passes measure normally.
        isButtonForcedGone = true
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        isButtonForcedGone = false
        val valueForButtonTextView = findViewById<TextView>(ViewIds7.content)
        fun TextView.isEllipsized(): Boolean {
            val resultLayout = layout ?: return false
            // Only the last line is checked; no layout yet counts as not ellipsized.
            return resultLayout.getEllipsisCount(resultLayout.lineCount - 1) > 0
        }
        if (valueForButtonTextView.isEllipsized()) {
            // Measures again normally, replacing the collapsed result, only when the content text
            // was cut.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun showAnimated(itemToken: Int) {
        token = itemToken
        animator.start()
        // The timestamp is taken when the show animation starts, not when it ends.
        lastShowTimestamp = SystemClock.elapsedRealtime()
    }

    fun updateViews(data: Pair<String, String>) {
        if (isHiding) {
            // Reversing again during a hide plays it back toward the shown position; doUpdateViews
            // then clears isHiding so the end does not remove the item.
            animator.reverse()
        }
        doUpdateViews(data)
    }

}
