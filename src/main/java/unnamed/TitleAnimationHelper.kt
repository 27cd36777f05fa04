/*
 * Fades title and bottom views in or out over 300 ms, then sets their visibility once each fade
 * ends. Callers queue a request through postTitleVisibility or postVideoVisibility, which wrap it
 * in a Runnable passed to AppGlobals.post; when it runs, tapped true fades out and false fades in.
 * Every fade call replaces the shared animatorSet, which is what isAnimationIdle checks.
 * cancelPendingAnimations cancels that set and withdraws the last Runnable of each kind.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.BarUtil

object TitleAnimationHelper {
    /**
     * Last Runnable from postTitleVisibility; each post overwrites it, so only the newest one can
     * be withdrawn.
     */
    private var pendingRunnable: Runnable? = null
    private var pendingBarRunnable: Runnable? = null
    /**
     * Set from the most recent fade call; a new fade replaces it without cancelling the previous
     * set.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * The view's context must be an Activity or the cast throws; tapped true passes false to
     * BarUtil and fades the three views out, false passes true and fades them in.
     */
    private fun applyTitleVisibility(
        tapped: Boolean,
        shape: View,
        overlay: RelativeLayout,
        iconView: ImageView,
    ) {
        if (tapped) {
            BarUtil.setStatusBarVisibility(shape.context as Activity, false)
            fadeOutTitle(
                titleView = shape,
                landBottomLayout = overlay,
                bottomBg = iconView
            )
        } else {
            BarUtil.setStatusBarVisibility(shape.context as Activity, true)
            fadeInTitle(titleView = shape, landBottomLayout = overlay, bottomBg = iconView)
        }
    }

    private fun applyVideoVisibility(
        tapped: Boolean,
        shape: ConstraintLayout,
        overlay: RelativeLayout,
    ) {
        if (tapped) {
            fadeOutVideo(titleLayout = shape, videoBottomLayout = overlay)
        } else {
            fadeInVideo(videoTopLayout = shape, videoBottomLayout = overlay)
        }
    }

    /**
     * True when no fade has started or the latest set has ended or been cancelled; sets already
     * replaced in the field are not checked.
     */
    fun isAnimationIdle(): Boolean {
        val currentSet = animatorSet
        if (currentSet != null) {
            if (currentSet.isRunning) {
                return false
            }
        }
        return true
    }

    fun postTitleVisibility(
        titleView: View,
        landBottomLayout: RelativeLayout,
        bottomBg: ImageView,
        tapped: Boolean,
    ) {
        val runnable = Runnable {
            applyTitleVisibility(
                tapped,
                titleView,
                landBottomLayout,
                bottomBg
            )
        }
        // Stored before posting so cancelPendingAnimations can remove it while it has not yet run.
        pendingRunnable = runnable
        AppGlobals.post(runnable)
    }

    fun postVideoVisibility(
        titleView: ConstraintLayout,
        bottomLayout: RelativeLayout,
        tapped: Boolean,
    ) {
        val runnable = Runnable {
            applyVideoVisibility(
                tapped,
                titleView,
                bottomLayout
            )
        }
        // Kept apart from pendingRunnable, so a title request and a video request can both be
        // pending and both be removed.
        pendingBarRunnable = runnable
        AppGlobals.post(runnable)
    }

    /**
     * Alpha goes from 1 to 0 on all three views at once over 300 ms; the listener then sets
     * titleView and landBottomLayout to GONE, while bottomBg keeps its visibility at alpha 0.
     */
    fun fadeOutTitle(
        titleView: View,
        landBottomLayout: RelativeLayout,
        bottomBg: ImageView,
    ) {
        animatorSet = AnimatorSet()
        val titleAnim =
            ObjectAnimator.ofFloat(titleView, "alpha", 1.0f, 0.0f)
        val landBottomAnim =
            ObjectAnimator.ofFloat(landBottomLayout, "alpha", 1.0f, 0.0f)
        val bottomBgAnim =
            ObjectAnimator.ofFloat(bottomBg, "alpha", 1.0f, 0.0f)

        val playTarget = animatorSet!!
        // with() makes each extra animator start together with titleAnim.
        playTarget.play(titleAnim).with(landBottomAnim).with(bottomBgAnim)

        val durationTarget = animatorSet!!
        durationTarget.setDuration(300L)

        val startTarget = animatorSet!!
        startTarget.start()

        val listenerTarget = animatorSet!!
        listenerTarget.addListener(TitleHideListener(titleView, landBottomLayout))
    }

    /**
     * Two-view variant: both video layouts fade from 1 to 0 in 300 ms and end up GONE.
     */
    fun fadeOutVideo(
        titleLayout: ConstraintLayout,
        videoBottomLayout: RelativeLayout,
    ) {
        animatorSet = AnimatorSet()
        val titleAnim =
            ObjectAnimator.ofFloat(titleLayout, "alpha", 1.0f, 0.0f)
        val videoBottomAnim =
            ObjectAnimator.ofFloat(videoBottomLayout, "alpha", 1.0f, 0.0f)

        val playTarget = animatorSet!!
        playTarget.play(titleAnim).with(videoBottomAnim)

        val durationTarget = animatorSet!!
        durationTarget.setDuration(300L)

        val startTarget = animatorSet!!
        startTarget.start()

        val listenerTarget = animatorSet!!
        listenerTarget.addListener(
            VideoHideListener(
                titleLayout,
                videoBottomLayout
            )
        )
    }

    /**
     * Reverse of fadeOutTitle, alpha 0 to 1; VISIBLE is set only when the set ends, so until then
     * the views keep whatever visibility they had.
     */
    fun fadeInTitle(
        titleView: View,
        landBottomLayout: RelativeLayout,
        bottomBg: ImageView,
    ) {
        animatorSet = AnimatorSet()
        val titleAnim =
            ObjectAnimator.ofFloat(titleView, "alpha", 0.0f, 1.0f)
        val landBottomAnim =
            ObjectAnimator.ofFloat(landBottomLayout, "alpha", 0.0f, 1.0f)
        val bottomBgAnim =
            ObjectAnimator.ofFloat(bottomBg, "alpha", 0.0f, 1.0f)

        val playTarget = animatorSet!!
        playTarget.play(titleAnim).with(landBottomAnim).with(bottomBgAnim)

        val durationTarget = animatorSet!!
        durationTarget.setDuration(300L)

        val startTarget = animatorSet!!
        startTarget.start()

        val listenerTarget = animatorSet!!
        listenerTarget.addListener(
            TitleShowListener(
                titleView,
                landBottomLayout
            )
        )
    }

    /**
     * Fades both video layouts from 0 to 1 in 300 ms and marks them VISIBLE when the set ends.
     */
    fun fadeInVideo(
        videoTopLayout: ConstraintLayout,
        videoBottomLayout: RelativeLayout,
    ) {
        animatorSet = AnimatorSet()
        val titleAnim =
            ObjectAnimator.ofFloat(videoTopLayout, "alpha", 0.0f, 1.0f)
        val videoBottomAnim =
            ObjectAnimator.ofFloat(videoBottomLayout, "alpha", 0.0f, 1.0f)

        val playTarget = animatorSet!!
        playTarget.play(titleAnim).with(videoBottomAnim)

        val durationTarget = animatorSet!!
        durationTarget.setDuration(300L)

        val startTarget = animatorSet!!
        startTarget.start()

        val listenerTarget = animatorSet!!
        listenerTarget.addListener(
            VideoShowListener(
                videoTopLayout,
                videoBottomLayout
            )
        )
    }

    /**
     * A cancelled set still ends, so its listener applies the final visibility; the queued
     * Runnables are then removed in case they have not run.
     */
    fun cancelPendingAnimations() {
        val runningSet = animatorSet
        if (runningSet != null) {
            runningSet.cancel()
        }
        val barRunnable = pendingBarRunnable
        if (barRunnable != null) {
            AppGlobals.removeRunnable(barRunnable)
        }
        val runnable = pendingRunnable
        if (runnable != null) {
            AppGlobals.removeRunnable(runnable)
        }
    }
}
