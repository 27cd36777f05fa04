/*
 * Holds alpha, vertical offset and scale values and applies them to a view and to three of its
 * cached child views. The nested evaluator blends each property between two states. It reuses one
 * result instance across calls.
 */
package unnamed

import android.view.View

class ViewTransformState: ViewAction<View> {
    var alpha = 1F
    var translationY = 0F
    var scaleX = 1F
    var scaleY = 1F
    override fun accept(view: View) {
        view.alpha = this.alpha
        // The pivot is the horizontal center and the top padding edge, so the container scales
        // from its top content edge; for example, a width of 200 gives pivotX 100.
        VoiceRecordUtil.findCachedView(view, ViewIds4.voiceContainer)?.let {
            it.pivotX = it.width / 2F
            it.pivotY = it.paddingTop.toFloat()
            it.scaleX = this.scaleX
            it.scaleY = this.scaleY
            it.translationY = this.translationY
        }
        VoiceRecordUtil.findCachedView(view, ViewIds4.voiceTextContainer)?.let {
            it.translationY = this.translationY
        }
        VoiceRecordUtil.findCachedView(view, ViewIds4.voiceSwitchButton)?.let {
            it.translationY = this.translationY
        }
    }

    class ViewTransformEvaluator: InterpolatingEvaluator<ViewTransformState> {
        /**
         * Every evaluate call returns this same instance, so a state kept from an earlier call
         * shows the latest fraction's values.
         */
        private val result = ViewTransformState()
        override fun evaluate(
            fraction: Float,
            startValue: ViewTransformState,
            endValue: ViewTransformState,
        ) = result.apply {
            alpha = lerpFloat(startValue.alpha, endValue.alpha, fraction)
            translationY = lerpFloat(startValue.translationY, endValue.translationY, fraction)
            scaleX = lerpFloat(startValue.scaleX, endValue.scaleX, fraction)
            scaleY = lerpFloat(startValue.scaleY, endValue.scaleY, fraction)
        }
    }
}
