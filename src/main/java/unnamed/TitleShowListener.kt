/*
 * Animator listener that makes the title view and bottom layout VISIBLE once a fade-in finishes.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout

class TitleShowListener(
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
        // Runs after a cancel as well, so cancelling the fade still leaves both views VISIBLE.
        titleView.visibility = View.VISIBLE
        bottomLayout.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(
        animation: Animator,
    ): Unit {
    }
}
