/*
 * Describes how a WProgressBar should look, and applies it whenever the target view changes.
 * Style, tint colors, animated progress and FrameLayout gravity are applied first. The superclass
 * is called last with the size, padding, margin, minimum sizes and click listener passed in at
 * construction.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.progress.WProgressBar

/**
 * Width defaults to -1, and the fifth superclass argument is always null.
 */
class ProgressBarParams(
    var dataId: String,
    var trackTintColor: Int? = null,
    var tintColor: Int? = null,
    var progress: Int = 0,
    var barStyle: Int = CommonConstants.defaultProgressStyle,
    val layoutGravity: Int? = null,
    width: Int? = -1,
    height: Int? = null,
    padding: Rect? = null,
    margin: Rect? = null,
    minWidth: Int? = null,
    onClickListener: View.OnClickListener? = null,
    minHeight: Int? = null
) : ViewConfigData<WProgressBar>(
    width,
    height,
    padding,
    margin,
    null,
    minWidth,
    minHeight,
    onClickListener
) {


    override fun onTargetChanged(target: WProgressBar) {
        // A barStyle of 0 skips styling entirely, so the bar keeps its current style attributes.
        if (this.barStyle != 0) {
            ViewStyleUtils.style(target).apply(this.barStyle)
            ViewStyleUtils.style(target).apply(this.barStyle)
            // Reads the WProgress attributes from the barStyle resource so that applyTypedArray
            // can pick up the style's values.
            val typedArray = WwUtil.APPLICATION_CONTEXT.obtainStyledAttributes(this.barStyle, ResourceIds14.WProgress)
            target.applyTypedArray(typedArray)
        }
        // A null tint leaves the bar's current color untouched; the same holds for tintColor
        // below.
        this.trackTintColor?.let {
            target.setTrackTintColor(it)
        }
        this.tintColor?.let {
            target.setTintColor(it)
        }
        // Only a positive progress value is animated, so 0 or a negative value leaves the bar's
        // progress as it is.
        if (this.progress > 0) {
            target.animateProgress(this.progress)
        }
        layoutGravity?.let {
            val lp = target.layoutParams
            // Gravity is applied only under FrameLayout params. The params are assigned back so
            // the view picks up the change; other parent layouts ignore layoutGravity.
            if (lp is FrameLayout.LayoutParams) {
                lp.gravity = it
                target.layoutParams = lp
            }
        }
        super.onTargetChanged(target)
    }
}
