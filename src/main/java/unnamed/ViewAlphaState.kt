/*
 * Applies a stored cover alpha to the voice-record view; captureAlpha reads it back from the
 * cover, and ShadowEvaluator interpolates between two states while animating.
 */
package unnamed

import android.view.View
import com.tencent.wework.msg.views.voicerecord.cover.RecordBottomShadowLayout

class ViewAlphaState : ViewAction<View> {

    var alpha: Float = 0f

    override fun accept(view: View) {
        VoiceRecordUtil.findCachedView(view, ViewIds4.recordCover)?.let {
            it.alpha = alpha
            it.setVisibleOrGone(alpha > 0)
        }

        VoiceRecordUtil.findCachedView(view, ViewIds4.recordContent)?.let {
            // At a fractional alpha both cover and content are shown; at 0 only content shows, and
            // at 1 only the cover.
            it.setVisibleOrGone(alpha < 1)
        }

        (VoiceRecordUtil.findCachedView(view, ViewIds4.recordBottomShadow) as? RecordBottomShadowLayout)?.setShadowAlpha(alpha)
    }

    fun captureAlpha(view: View) {
        alpha = VoiceRecordUtil.findCachedView(view, ViewIds4.recordCover)?.alpha ?: 0f
    }

    class ShadowEvaluator : InterpolatingEvaluator<ViewAlphaState> {
        /**
         * evaluate reuses this single instance, so each returned state is overwritten by the next
         * call.
         */
        private val result = ViewAlphaState()
        override fun evaluate(
            fraction: Float,
            startValue: ViewAlphaState,
            endValue: ViewAlphaState
        ): ViewAlphaState {
            result.alpha = lerpFloat(startValue.alpha, endValue.alpha, fraction)
            return result
        }
    }
}
