/*
 * Puts text into a text view and, when the text contains a given phrase, makes the first
 * occurrence of that phrase tappable and drawn in its own color. Otherwise the whole text is shown
 * in one color. The private span sends taps to the optional listener and draws the phrase without
 * underline or shadow.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView

object ClickableTextHelper {
    fun setClickableText(
        tv: ConfigurableTextView,
        allTip: String,
        normalColor: Int,
        clickTip: String,
        clickColor: Int,
        listener: View.OnClickListener?
    ) {
        // A blank full text returns early and leaves whatever the view already shows.
        if (StringUtils3.isBlankString(allTip)) {
            return
        }
        tv.run {
            if (StringUtils3.isBlankString(clickTip) || !StringUtils3.containsSequence(
                    allTip,
                    clickTip
                )
            ) {
                text = allTip
                setTextColor(normalColor)
            } else {
                val span = ClickableLinkSpan(listener, clickColor)
                val spanStr = SpannableStringBuilder(allTip)
                // Only the first match is linked: for "terms and terms" with "terms", start is 0
                // and end is 5.
                val start = allTip.indexOf(clickTip)
                val end = start + clickTip.length
                spanStr.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Without LinkMovementMethod the ClickableSpan would never receive taps.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = WwUtil.getColor(ThemeColors.linkHighlight)
                text = spanStr
            }
        }
    }

    private class ClickableLinkSpan(
        private val listener: View.OnClickListener?,
        private val color: Int
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener?.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.apply {
                color = this@ClickableLinkSpan.color
                isUnderlineText = false
                clearShadowLayer()
            }
        }
    }
}
