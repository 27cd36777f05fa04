/*
 * Extends TextViewConfig with an auto-link mask and an intent-span listener that take effect only
 * when the target is a MessageItemTextView. All other parameters pass straight to the base
 * constructor, with backgroundColor and background renamed to bgColor and backgroundDrawable.
 */
package unnamed

import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.MovementMethod
import android.view.View
import android.widget.TextView

import com.tencent.wework.msg.views.MessageItemTextView

open class MessageTextConfig(
    text: CharSequence,
    textSizeSp: Int? = null,
    textColor: Int? = null,
    gravity: Int? =  null,
    typeface: Typeface? = null,
    maxLines: Int? = null,
    maxWidth: Int? = null,
    textMinWidth: Int? = null,
    ellipsize: TextUtils.TruncateAt? = null,
    movementMethod: MovementMethod? = null,
    var autoLinkMask: Int? = null,
    var intentSpanListener: MessageIntentSpanListener? = null,

    width: Int? = null,
    height: Int? = null,
    padding: Rect? = null,
    margin: Rect? = null,
    minWidth: Int? = null,
    minHeight: Int? = null,
    backgroundColor: Int? = null,
    background: Drawable? = null,
    onClickListener: View.OnClickListener? = null,
    visibility: Int? = null

) : TextViewConfig(
    text,
    textSizeSp,
    textColor,
    gravity,
    typeface,
    maxLines,
    maxWidth,
    textMinWidth = textMinWidth,
    ellipsize = ellipsize,
    movementMethod = movementMethod,
    // the next three base parameters keep their defaults
    width = width,
    height = height,
    padding = padding,
    margin = margin,
    minWidth = minWidth,
    minHeight = minHeight,
    bgColor = backgroundColor,
    backgroundDrawable = background,
    onClickListener = onClickListener,
    visibility = visibility
) {

    /**
     * For any other TextView the safe cast yields null and both extra settings are skipped. The
     * mask is applied only when it is non-null, while the listener is passed on even when it is
     * null. The base call runs afterwards, so its own settings are applied last.
     */
    override fun onTargetChanged(target: TextView) {
        (target as? MessageItemTextView).let {
            autoLinkMask?.let { mask -> it?.setAutoLinkMaskCompat(mask) }
            it?.setOnMessageIntentSpanLisener(intentSpanListener)
        }
        super.onTargetChanged(target)
    }
}
