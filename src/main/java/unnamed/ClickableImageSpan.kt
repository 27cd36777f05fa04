/*
 * Provides an image span whose clicks go to a replaceable callback, plus a helper that strips
 * these spans from text.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.text.Spannable
import android.text.Spanned
import android.view.View

class ClickableImageSpan(context: Context, bitmap: Bitmap, vid: Long, name: String, clickCallback: ((View) -> Unit)?) : ClickableImageSpan2(context, bitmap, 0) {
    /**
     * Can be replaced after construction; while it is null, a click does nothing.
     */
    var clickCallback: ((View) -> Unit)?

    override fun onClick(view: View) {
        clickCallback?.let { it(view) }
    }

    init {
        this.clickCallback = clickCallback
    }

    companion object {
        @JvmStatic
        fun removeSpans(cs: CharSequence) {
            // Only Spanned text is handled, and the cast then needs it to be Spannable as well;
            // any other text is left untouched.
            if (cs is Spanned) {
                val sp = cs as Spannable
                val spans = sp.getSpans(0, sp.length, ClickableImageSpan::class.java)
                if (spans != null) {
                    for (span in spans) {
                        // Only spans whose start does not exceed their end are removed, and a
                        // failed removal is swallowed so the loop goes on to the next span.
                        if (sp.getSpanStart(span) <= sp.getSpanEnd(span)) {
                            // 有时会出错
                            try {
                                sp.removeSpan(span)
                            } catch (t: Exception) {
                            }
                        }
                    }
                }
            }
        }
    }
}
