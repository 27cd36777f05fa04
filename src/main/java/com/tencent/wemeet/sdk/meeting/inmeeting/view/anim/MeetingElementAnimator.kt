/*
 * Shows or hides one view by moving it along Y, either animated with ViewPropertyAnimator or by
 * setting translationY directly, and passes animator events to an optional listener. Shown means
 * translationY 0. Hidden means offset by the element's animationDy, negative when hiding upward.
 * When animateVisibility is set, the view becomes VISIBLE before any move toward shown. It becomes
 * INVISIBLE after a hide animation that ends without being canceled.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.anim

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.util.log.LogTag

class MeetingElementAnimator(
    private val mElement: AnimationElement,
    val callback: Animator.AnimatorListener? = null
) :
    Animator.AnimatorListener {

    /**
     * The duration is read once from resources, when the object is created.
     */
    private val mDuration =
        mElement.view.resources.getInteger(R.integer.base_animation_duration).toLong()

    private var mAnimator: ViewPropertyAnimator? = null

    /**
     * Set by a cancel and cleared by the next start, so onAnimationEnd can tell an interrupted
     * hide from one that finished.
     */
    private var mCanceled = false

    /**
     * The target of the latest show or hide call, read by the visibility handling at both ends of
     * a move.
     */
    private var mToShow: Boolean = false

    internal fun animateTo(y: Int) {
        LogTag.DEFAULT.logDebug(TAG) { "animateTo y = $y, duration = $mDuration, element = $mElement" }
        updateVisibilityIfNeeded()
        // Stops any running move, so the new one starts from the view's current translation.
        mAnimator?.cancel()
        mAnimator = mElement.view
                .animate()
                .translationY(y.toFloat()).setDuration(mDuration).setListener(this)
    }

    internal fun goTo(y: Int) {
        updateVisibilityIfNeeded()
        mAnimator?.cancel()
        mAnimator = null
        // Setting the value directly bypasses the listener, so no events reach the callback.
        mElement.view.translationY = y.toFloat()
    }

    private fun updateVisibilityIfNeeded() {
        if (mToShow && mElement.animateVisibility) {
            mElement.view.visibility = View.VISIBLE
        }
    }

    fun setShown(shown: Boolean, animate: Boolean = true) {
        if (shown) {
            show(animate)
        } else {
            hide(animate)
        }
    }

    fun show(animate: Boolean = true) {
        mToShow = true
        if (animate)
            animateTo(0)
        else
            goTo(0)
    }

    fun hide(animate: Boolean = true) {
        mToShow = false
        val animateMethod: (Int) -> Unit =
                if (animate) this::animateTo else this::goTo
        if (mElement.directionToHide == DIRECTION_UP) {
            // For example, animationDy 120 with DIRECTION_UP gives translationY -120, and any
            // other direction gives +120.
            animateMethod(-(mElement.animationDy))
        } else {
            animateMethod(mElement.animationDy)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        mCanceled = false
        callback?.onAnimationStart(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        mAnimator = null
        // Only a hide that ran to the end makes the view invisible. A canceled hide, for example
        // one cut off by show(), leaves it visible.
        if (!mCanceled && !mToShow && mElement.animateVisibility) {
            mElement.view.visibility = View.INVISIBLE
        }
        callback?.onAnimationEnd(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        mCanceled = true
        callback?.onAnimationCancel(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        callback?.onAnimationRepeat(animation)
    }

    companion object {
        const val DIRECTION_UP = 0
        const val DIRECTION_DOWN = 1

        private const val TAG = "MeetingElementAnimator"

        private const val UNSET = -1.0f
    }
}
