/*
 * Base for login screens that keeps a subclass-chosen bottom view above the soft keyboard. While
 * the activity is resumed, a global layout listener on the decor view compares the root height
 * with the visible display frame. When the keyboard appears, it scrolls the whole decor view up
 * just far enough for the bottom view's lower edge to meet the frame. When the keyboard hides, it
 * scrolls back to 0. The listener is added in onResume and removed in onPause.
 */
package com.tencent.wemeet.sdk.account

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import com.tencent.wemeet.sdk.base.BaseActivity

abstract class BaseLoginActivity : BaseActivity() {
    /**
     * Returning null skips all scrolling for that layout pass.
     */
    abstract fun getBottomView(): View?

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
    }

    open override fun onPause() {
        super.onPause()
        this.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    open override fun onResume() {
        super.onResume()
        this.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    private val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Lets the upward scroll run once per keyboard appearance instead of on every layout pass
        // while it stays shown.
        private var isImmVisible = false

        override fun onGlobalLayout() {
            val window = this@BaseLoginActivity.window ?: return
            val decorView = window.decorView ?: return
            val bottomView = getBottomView() ?: return

            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            // Height covered below the visible frame, e.g. root 2000 with rect.bottom 1200 gives
            // 800, above 2000 / 4 = 500, so the keyboard counts as shown.
            val keyboardHeight = decorView.rootView.height - rect.bottom
            val visibleHeight = decorView.rootView.height

            // The soft keyboard counts as shown once it covers more than a quarter of the root view
            if (keyboardHeight > visibleHeight / 4) {
                if (!isImmVisible) {
                    isImmVisible = true
                    val xy = IntArray(2)
                    bottomView.getLocationInWindow(xy)
                    // How far the bottom view's lower edge sits past the frame, e.g. top 1100 +
                    // height 200 - 1200 = 100 pixels; zero or less means it is already visible.
                    val endY = xy[1] + bottomView.height - rect.bottom
                    if (endY > 0) {
                        doSmoothScrollVertical(decorView, decorView.getScrollY(), endY)
                    }
                }
            }else {
                isImmVisible = false
                doSmoothScrollVertical(decorView, decorView.getScrollY(), 0)
            }

        }

        private fun doSmoothScrollVertical(view: View, fromY: Int, endY: Int) {
            val animator: ValueAnimator = ValueAnimator.ofFloat(fromY.toFloat(), endY.toFloat())

            animator.setDuration(200);

            animator.setInterpolator(LinearInterpolator())

            animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    // A non-Float value falls back to endY, which also ends the animation below.
                    val y = (animation.getAnimatedValue() as? Float)?.toInt() ?: endY
                    view.scrollTo(0, y)

                    // Once the target is reached, the listeners are dropped and the animator
                    // cancelled.
                    if (y == endY) {
                        animation.removeAllUpdateListeners();
                        animation.cancel();
                    }
                }
            })

            animator.start()
        }
    }
}
