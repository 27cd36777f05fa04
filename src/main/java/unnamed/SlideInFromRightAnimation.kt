/*
 * Supplies one animator that slides a view in from the right over 400 ms, decelerating as it
 * arrives.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInFromRightAnimation : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        // The start offset is the root view's width, so a 1080 px root slides from 1080 to 0; a
        // root of width 0 gives no movement.
        val animation = ObjectAnimator.ofFloat(view, "translationX", view.rootView.width.toFloat(), 0f)
        animation.duration = 400
        animation.interpolator = DecelerateInterpolator(1.8F)
        return arrayOf(animation)
    }
}
