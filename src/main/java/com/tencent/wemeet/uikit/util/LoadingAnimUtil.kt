/*
 * Spins a loading view with an endless rotation animation and keeps its state on the view itself
 * in two tags. One tag holds a Boolean telling whether the view is animating, and the other caches
 * the ObjectAnimator so later calls reuse it. The listener attached in playLoadingAnim keeps the
 * Boolean tag in step with the animator, and stopPlayLoadingAnim acts only when that tag is true.
 */
package com.tencent.wemeet.uikit.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.widget.WMViewState

object LoadingAnimUtil {

    @JvmStatic
    fun checkLoadingState(loadingView: View, state: WMViewState) {
        val isAnimating = loadingView.getTag(R.id.wm_uikit_loading_animating) as Boolean?
        if (state == WMViewState.STATE_LOADING) {
            // Acts only when the tag already holds false, which the listener writes after a cancel
            // or end, so a view whose tag was never set is not started here.
            if (isAnimating != null && !isAnimating) {
                playLoadingAnim(loadingView)
            }
        }
    }

    @JvmStatic
    fun playLoadingAnim(loadingView: View) {
        val isAnimating = loadingView.getTag(R.id.wm_uikit_loading_animating) as Boolean?
        if (isAnimating != null && isAnimating) {
            return
        }

        var animator = loadingView.getTag(R.id.wm_uikit_loading_animator) as ObjectAnimator?
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(loadingView, View.ROTATION, 0f, 360f)
            loadingView.setTag(R.id.wm_uikit_loading_animator, animator)
        }
        animator?.apply {
            // Listeners are cleared before one is added, so repeated plays of the cached animator
            // never stack callbacks.
            removeAllListeners()
            // One full 0 to 360 degree turn per 1000 ms, linear and repeating forever, so the
            // animation ends only through cancel.
            duration = 1000L
            interpolator = LinearInterpolator()
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    loadingView.rotation = 0f
                    loadingView.setTag(R.id.wm_uikit_loading_animating, false)
                }

                override fun onAnimationEnd(animation: Animator) {
                    loadingView.rotation = 0f
                    loadingView.setTag(R.id.wm_uikit_loading_animating, false)
                }

                override fun onAnimationStart(animation: Animator) {
                    loadingView.setTag(R.id.wm_uikit_loading_animating, true)
                }
            })
        }?.start()
    }

    @JvmStatic
    fun stopPlayLoadingAnim(loadingView: View) {
        val isAnimating = loadingView.getTag(R.id.wm_uikit_loading_animating) as Boolean?
        if (isAnimating != null && isAnimating) {
            val animator = loadingView.getTag(R.id.wm_uikit_loading_animator) as Animator?
            animator?.apply {
                // cancel runs before removeAllListeners so the cancel and end callbacks still
                // fire, writing false to the tag and resetting rotation to 0.
                cancel()
                removeAllListeners()
            }
        }
    }
}
