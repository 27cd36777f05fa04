package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Provides {@link ObjectAnimator}s on "scaleX" and "scaleY" that scale the view
 * from [scale] up to its full size.
 *
 * @param scale the starting scale
 */
class ScaleAnimationFactory @JvmOverloads constructor(val scale: Float = 0.5f) : AnimatorProvider {

    /**
     * Both axes use the same 300 ms duration and deceleration, so the view grows evenly when
     * played together. With the default, the scale goes from 0.5 to 1.0.
     */
    override fun createAnimators(view: View): Array<Animator> {
        val animator1 = ObjectAnimator.ofFloat(view, "scaleX", scale, 1.0f)
        animator1.duration = 300
        animator1.interpolator = DecelerateInterpolator()

        val animator2 = ObjectAnimator.ofFloat(view, "scaleY", scale, 1.0f)
        animator2.duration = 300
        animator2.interpolator = DecelerateInterpolator()

        return arrayOf(animator1, animator2)
    }
}
