/*
 * Supplies one animator that slides the view up over 400 ms with deceleration, starting one
 * measured height below its resting position.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideUpAnimationFactory : AnimatorProvider {

    override fun createAnimators(view: View): Array<Animator> {
        // measuredHeight is 0 before measurement, in which case the view does not move.
        val animator = ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f)
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.3f)
        return arrayOf(animator)
    }
}
