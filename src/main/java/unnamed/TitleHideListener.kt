/*
 * Animator listener that sets the title view and bottom layout to GONE once a fade-out finishes.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout

class TitleHideListener(
    private val titleView: View,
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
        // Android also calls onAnimationEnd after a cancel, so a cancelled fade still leaves both
        // views GONE.
        titleView.visibility = View.GONE
        bottomLayout.visibility = View.GONE
    }

    override fun onAnimationRepeat(
        animation: Animator,
    ): Unit {
    }
}
