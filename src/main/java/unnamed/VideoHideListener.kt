/*
 * Animator listener that sets both video layouts to GONE once their fade-out finishes.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout

class VideoHideListener(
    private val titleLayout: ConstraintLayout,
    private val bottomLayout: RelativeLayout,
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
        // Android calls onAnimationEnd after a cancel too, so the layouts become GONE even when
        // the fade is cut short.
        titleLayout.visibility = View.GONE
        bottomLayout.visibility = View.GONE
    }

    override fun onAnimationRepeat(
        animation: Animator,
    ): Unit {
    }
}
