/*
 * Animator listener that sets both video layouts to VISIBLE once their fade-in finishes.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout

class VideoShowListener(
    private val videoTopLayout: ConstraintLayout,
    private val videoBottomLayout: RelativeLayout,
): Animator.AnimatorListener {
    override fun onAnimationCancel(
        animation: Animator,
    ): Unit {
    }

    override fun onAnimationStart(
        animation: Animator,
    ): Unit {
    }

    override fun onAnimationEnd(
        animation: Animator,
    ): Unit {
        // Android calls onAnimationEnd after a cancel too, so the layouts become VISIBLE even when
        // the fade is cut short.
        videoTopLayout.visibility = View.VISIBLE
        videoBottomLayout.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(
        animation: Animator,
    ): Unit {
    }
}
