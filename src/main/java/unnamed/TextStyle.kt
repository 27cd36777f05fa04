/*
 * Configures a TextView. onTargetChanged applies a non-zero preset style first, then lets
 * ViewConfigData apply the shared layout fields, then sets the text and each non-null text
 * property. This order lets explicit values override the preset.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.widget.TextView

/**
 * Unlike the other inherited fields, width defaults to -1 rather than null, and it is passed
 * unchanged to ViewConfigData.
 */
open class TextStyle(
    var text: CharSequence,
    var buttonStyle: Int = CommonConstants.buttonStyleDefault,
    var textSizeSp: Int? = null,
    var textColor: Int? = null,
    var gravity: Int? = null,
    var maxWidth: Int? = null,
    var maxHeight: Int? = null,
    width: Int? = -1,
    height: Int? = null,
    padding: Rect? = null,
    margin: Rect? = null,
    bgColor: Int? = null,
    minWidth: Int? = null,
    minHeight: Int? = null,
    onClickListener: View.OnClickListener? = null
) : ViewConfigData<TextView>(
    width, height, padding, margin, bgColor, minWidth, minHeight, onClickListener
) {
    override fun onTargetChanged(target: TextView) {
        // A buttonStyle of 0 means no preset. Otherwise the same id drives both the text style and
        // the view style.
        if (buttonStyle != 0) {
            ViewStyleUtils.textStyle(target).apply(buttonStyle)
            ViewStyleUtils.viewStyle(target).apply(buttonStyle)
        }
        super.onTargetChanged(target)
        target.text = text
        textSizeSp?.let {
            // setTextSize(float) uses sp units, so 14 becomes 14sp.
            target.setTextSize(it.toFloat())
        }
        textColor?.let {
            target.setTextColor(it)
        }
        gravity?.let {
            target.gravity = it
        }
        maxWidth?.let {
            target.maxWidth = it
        }
        maxHeight?.let {
            target.maxHeight = it
        }
        minWidth?.let {
            target.minWidth = it
        }
        minHeight?.let {
            target.minHeight = it
        }
    }
}
