/*
 * A clickable text span that hands its stored URL to the callback when tapped and draws the link
 * in one fixed color with no underline.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableUrlSpan internal constructor(private val url: String, private val callBack: (url: String)->Unit) :
    ClickableSpan() {
    private val linkColor = 0xff3940ee.toInt()

    override fun onClick(widget: View) {
        callBack(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor
        ds.isUnderlineText = false
    }
}
