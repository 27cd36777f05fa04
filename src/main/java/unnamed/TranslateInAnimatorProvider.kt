/*
 * Supplies one animator that slides a view in from the left over 400 ms, slowing as it arrives.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class TranslateInAnimatorProvider : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        val screenWidth = view.rootView.width
        // The slide starts one root view width to the left of the view's place and ends at 0. A
        // root that is not yet laid out has width 0, so then no movement is seen.
        val translateAnim = ObjectAnimator.ofFloat(
            view, "translationX", -screenWidth.toFloat(), 0f
        )
        translateAnim.duration = 400L
        translateAnim.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(translateAnim)
    }
}
