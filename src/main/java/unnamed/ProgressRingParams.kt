/*
 * Holds settings for a WProgressRing and applies them when the target view changes. Size, padding,
 * margin, minimum size and the click listener go to ViewConfigData. onTargetChanged then applies
 * the ring style, colors, progress, determinate mode and FrameLayout gravity, each only when set.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.progress.WProgressRing

/**
 * Width and height default to 32 dp and layoutGravity to 1. The fifth ViewConfigData argument is
 * always null.
 */
class ProgressRingParams(
  var trackTintColor: Int? = null,
  var tintColor: Int? = null,
  var progress: Int = 0,
  var ringStyle: Int = CommonConstants.defaultProgressRingStyle,
  val layoutGravity: Int? = 1,
  val rateMode: Boolean? = null,
  width: Int? = dpToPx(32),
  height: Int? = dpToPx(32),
  padding: Rect? = null,
  margin: Rect? = null,
  minWidth: Int? = null,
  minHeight: Int? = null,
  onClickListener: View.OnClickListener? = null,
) : ViewConfigData<WProgressRing>(
  width, height,
  padding, margin, null,
  minWidth, minHeight,
  onClickListener
) {

  override fun onTargetChanged(target: WProgressRing) {
    super.onTargetChanged(target)

    // A ringStyle of 0 skips styling. Any other value is used as a style resource, and its
    // WProgress attributes are read and applied to the ring.
    ringStyle.takeIf { it != 0 }?.apply {

      ViewStyler.style(target).apply(this)
      ViewStyler.style(target).apply(this)

      val aSet = WwUtil.APPLICATION_CONTEXT.obtainStyledAttributes(this, ResourceIds14.WProgress)
      target.applyTypedArray(aSet)
    }

    tintColor?.also { target.setTintColor(it) }
    trackTintColor?.also { target.setTrackTintColor(it) }
    // Only positive progress is animated, so 0 leaves the ring's current progress as it is.
    if (progress > 0) {
      target.animateProgress(progress)

    }

    rateMode?.also {
      target.setDeterminate(it)
    }

    // Gravity is set only when the ring has FrameLayout params. Reassigning layoutParams makes the
    // change take effect.
    layoutGravity?.also { gravity ->
      (target.layoutParams as? FrameLayout.LayoutParams)?.apply {
        this.gravity = gravity
      }?.also {
        target.layoutParams = it
      }
    }
  }
}
