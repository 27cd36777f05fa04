/*
 * Configures a plain View through ViewConfigData, passing it every field, including the background
 * drawable and visibility. It also sets the click listener.
 */
package unnamed

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

open class ViewStyle2(
    override var width: Int? = null,
    override var height: Int? = null,
    override var padding: Rect? = null,
    override var margin: Rect? = null,
    override var bgColor: Int? = null,
    override var minWidth: Int? = null,
    override var minHeight: Int? = null,
    override var backgroundDrawable: Drawable? = null,
    override var onClickListener: View.OnClickListener? = null,
    override var visible: Int? = null
) : ViewConfigData<View>(
    width, height, padding, margin, bgColor, minWidth, minHeight, onClickListener, backgroundDrawable, visible
) {
    override fun onTargetChanged(target: View) {
        // This runs even when onClickListener is null, so reapplying a config without a listener
        // removes the one set earlier.
        target.setOnClickListener(onClickListener)
        super.onTargetChanged(target)
    }
}
