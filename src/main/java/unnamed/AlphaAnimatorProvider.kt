/*
 * Supplies one fade-in animation for a view, taking its alpha from the given start value up to
 * fully opaque over 300 ms at constant speed; each call builds a new animator for the view passed
 * in.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 渐显动画提供者
 */
class AlphaAnimatorProvider @JvmOverloads constructor(
    /**
     * 开始透明度。
     */
    private val startAlpha: Float = 0f
) : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
                duration = 300L
                interpolator = LinearInterpolator()
            }
        )
    }
}
