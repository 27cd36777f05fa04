/*
 * Records the icon size, icon and badge offsets, tint colour and end-text offset of a cached view
 * tree, and writes them back onto such a tree. captureState reads the values from a view and
 * restore copies them from a Snapshot. The nested evaluator blends a start and end state for a
 * given progress, and accept then applies the blended state to the views. Views missing from the
 * cache are skipped on both capture and apply.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat

class TransitionState : ViewAction<View> {
    interface Snapshot {
        val height: Int
        val width: Int
        val translationX: Float
        val tintColor: Int
        val badgeTranslationX: Float
        val endTranslationX: Float
    }

    private var height: Int = 0
    private var width: Int = 0
    private var translationX: Float = 0f
    private var tintColor: Int = 0
    private var badgeTranslationX: Float = 0f
    private var endTranslationX: Float = 0f

    override fun accept(view: View) {
        val iconView = CachedViews.findCachedView(view, ViewIds4.icon)
        if (iconView != null) {
            iconView.translationX = this.translationX
            val layoutParam = iconView.layoutParams
            // requestLayout is only called when the icon size actually differs, which avoids a
            // layout pass on every animation frame.
            if (layoutParam != null && (layoutParam.width != this.width || layoutParam.height != this.height)) {
                layoutParam.width = this.width
                layoutParam.height = this.height
                iconView.requestLayout()
            }
            ViewCompat.setBackgroundTintList(iconView, ColorStateList.valueOf(this.tintColor))
        }

        val badgeView = CachedViews.findCachedView(view, ViewIds4.badge)
        if (badgeView != null) {
            badgeView.translationX = this.badgeTranslationX
            // The badge gets an image tint only when it is an ImageView; its offset is set either
            // way.
            if (badgeView is ImageView) {
                ImageViewCompat.setImageTintList(badgeView, ColorStateList.valueOf(this.tintColor))
            }
        }

        CachedViews.findCachedView(view, ViewIds4.tintBackground)?.let { ViewCompat.setBackgroundTintList(it, ColorStateList.valueOf(this.tintColor)) }

        CachedViews.findCachedView(view, ViewIds4.endText)?.let { it.translationX = this.endTranslationX }
    }

    /**
     * One result object is reused for every evaluate call, so a returned state is overwritten by
     * the next call and must be applied before then.
     */
    class TransitionStateEvaluator : InterpolatingEvaluator<TransitionState> {
        private val result: TransitionState = TransitionState()
        private val colorEvaluator: ArgbEvaluator = ArgbEvaluator()

        override fun evaluate(progress: Float, start: TransitionState, end: TransitionState): TransitionState {
            // At full progress the height becomes WRAP_CONTENT instead of the end value, so the
            // icon ends up sized by its content.
            result.height = if (progress == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else lerpInt(start.height, end.height, progress)
            result.width = lerpInt(start.width, end.width, progress)
            result.translationX = lerpFloat(start.translationX, end.translationX, progress)
            result.tintColor = colorEvaluator.evaluate(progress, start.tintColor, end.tintColor) as Int
            result.badgeTranslationX = lerpFloat(start.badgeTranslationX, end.badgeTranslationX, progress)
            result.endTranslationX = lerpFloat(start.endTranslationX, end.endTranslationX, progress)
            return result
        }
    }

    fun captureState(view: View) {
        val iconView = CachedViews.findCachedView(view, ViewIds4.icon)
        // Without an icon view, height, width, translationX and tintColor keep whatever values
        // they had before.
        if (iconView != null) {
            this.height = iconView.height
            this.width = iconView.width
            this.translationX = iconView.translationX
            // A view without a background tint list is recorded as colour 0.
            this.tintColor = ViewCompat.getBackgroundTintList(iconView)?.defaultColor ?: 0
        }

        val badgeView = CachedViews.findCachedView(view, ViewIds4.badge)
        this.badgeTranslationX = badgeView?.translationX ?: 0f

        val endTextView = CachedViews.findCachedView(view, ViewIds4.endText)
        this.endTranslationX = endTextView?.translationX ?: 0f
    }

    /**
     * Copies all six values, replacing anything captured before.
     */
    fun restore(provider: Snapshot) {
        this.height = provider.height
        this.width = provider.width
        this.translationX = provider.translationX
        this.tintColor = provider.tintColor
        this.badgeTranslationX = provider.badgeTranslationX
        this.endTranslationX = provider.endTranslationX
    }
}
