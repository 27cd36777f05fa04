/*
 * Flashes a view's background in a highlight color and then restores it. Both animators start at
 * once and share one update listener: the first fades the color in over 250 ms, and the second
 * waits 750 ms and fades it out over 250 ms. The end listener of the second then puts the old
 * background back.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.ViewCompat
import com.tencent.wework.common.utils.getColorRes

object ViewHighlighter {
    /**
     * Puts back the saved background and clears any tint, but only when the animator it is
     * attached to ends.
     */
    class HighlightEndListener(private val view: View, private val background: Drawable?) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {}

        override fun onAnimationEnd(animation: Animator?) {
            view.backgroundTintList = null
            ViewCompat.setBackground(view, background)
        }

        override fun onAnimationCancel(animation: Animator?) {}

        override fun onAnimationStart(animation: Animator?) {}
    }

    class HighlightUpdateListener(private val view: View, private val alpha: Int, private val color: Int) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as Float
            // Scales the color's own alpha by the animated fraction: alpha 200 at fraction 0.5
            // gives 100, and fraction 0 gives a fully clear background.
            view.setBackgroundColor(Color.argb((alpha * value).toInt(), Color.red(color), Color.green(color), Color.blue(color)))
        }
    }

    fun highlight(view: View) {
        // Saved before any update, because setBackgroundColor replaces the view's background
        // drawable.
        val oldBackground = view.background

        val appearAnimator = ValueAnimator.ofFloat(0F, 1F)
        val disapperAnimator = ValueAnimator.ofFloat(1F, 0F)

        val color = getColorRes(R.color.highlight)
        val alpha = Color.alpha(color)

        val updateListener = HighlightUpdateListener(view, alpha, color)
        val endListener = HighlightEndListener(view, oldBackground)

        // Only the fade-out animator restores the background; the fade-in ends with the full
        // highlight color still set.
        disapperAnimator.addListener(endListener)

        appearAnimator.addUpdateListener(updateListener)
        disapperAnimator.addUpdateListener(updateListener)

        appearAnimator.duration = 250L
        disapperAnimator.duration = 250L
        // The fade-in ends at 250 ms, so the full color stays until the fade-out begins at 750 ms
        // and ends at 1000 ms.
        disapperAnimator.startDelay = 750L

        appearAnimator.start()
        disapperAnimator.start()
    }
}
