/*
 * Holds optional settings for a ProgressBar and applies them whenever the target view changes.
 * Base layout settings go through ViewConfigData. Each null field here leaves the bar's current
 * value untouched. For the indeterminate drawable, an explicit drawable wins over resourceId,
 * which is used only when drawable is null.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import com.tencent.wework.common.utils.getDrawableRes

open class ProgressBarConfig(
    var drawable: Drawable? = null,
    var resourceId: Int? = null,
    var tintColor: Int? = null,
    width: Int? = null,
    height: Int? = null,
    padding: Rect? = null,
    margin: Rect? = null,
    backgroundColor: Int? = null,
    minWidth: Int? = null,
    minHeight: Int? = null,
    onClickListener: View.OnClickListener? = null,
    /** The progress shown, or null to leave it as it is. */
    var progress: Int? = null,
) : ViewConfigData<ProgressBar>(
    width,
    height,
    padding,
    margin,
    backgroundColor,
    minWidth,
    minHeight,
    onClickListener,
) {
    override fun onTargetChanged(target: ProgressBar) {
        // super runs first, so the base view settings are applied before the progress-specific
        // ones.
        super.onTargetChanged(target)
        progress?.let {
            target.progress = it
        }
        tintColor?.let {
            target.indeterminateTintList = ColorStateList.valueOf(it)
        }
        // Copied into a local so that the null check and the assignment see one value, since the
        // property is mutable.
        var drawable = drawable
        if (drawable != null) {
            target.indeterminateDrawable = drawable
        } else {
            val resId = resourceId
            if (resId != null) {
                target.indeterminateDrawable = getDrawableRes(resId)
            }
        }
    }
}
