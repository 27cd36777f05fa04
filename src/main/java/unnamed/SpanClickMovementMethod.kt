/*
 * Handles taps on text by finding the span under a press. On release it fires the click of the
 * clickable span or image span there, and while pressed it highlights that span as a selection.
 * Other code can read isSpanTouched afterwards to learn whether the last press or release hit a
 * span.
 */
package unnamed

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_UP
import android.widget.TextView

class SpanClickMovementMethod : LinkMovementMethod() {
    /** Whether the last press (DOWN or UP) landed on a clickable or image span. */
    private var spanTouched = false

    fun isSpanTouched(): Boolean = spanTouched

    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent): Boolean {
        val action = event.action
        // Only press and release are examined; moves and cancels go straight to return false
        // without touching the selection or the flag.
        if (action == ACTION_UP || action == ACTION_DOWN) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            // Touch coordinates become layout coordinates by removing padding and adding scroll;
            // for example, x 50 with left padding 10 and scrollX 5 gives 45.
            val x1 = x - widget.totalPaddingLeft
            val y1 = y - widget.totalPaddingTop
            val x2 = x1 + widget.scrollX
            val y2 = y1 + widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y2)
            val off = layout.getOffsetForHorizontal(line, x2.toFloat())
            // The offset is nudged one character toward the touch: if the glyph edge at off lies
            // left of x2, the next offset is used, otherwise the previous one.
            val off2 = if (layout.getPrimaryHorizontal(off) < x2) off + 1 else off - 1
            val link = buffer.getSpans(
                off2,
                off2,
                ClickableSpan::class.java
            )
            val images = buffer.getSpans(
                off2,
                off2,
                ClickableImageSpan2::class.java
            )
            spanTouched = link.isNotEmpty() || images.isNotEmpty()
            // A ClickableSpan wins over an image span at the same offset, and only the first span
            // of each kind is used.
            if (link.isNotEmpty()) {
                if (action == ACTION_UP) {
                    link[0].onClick(widget)
                } else if (action == ACTION_DOWN) {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(link[0]),
                        buffer.getSpanEnd(link[0])
                    )
                }
                // Returning true consumes the event so the view does not handle it further.
                return true
            } else if (images.isNotEmpty()) {
                if (action == ACTION_UP) {
                    images[0].onClick(widget)
                } else if (action == ACTION_DOWN) {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(images[0]),
                        buffer.getSpanEnd(images[0])
                    )
                }
                return true
            } else {
                // A press or release away from any span clears the highlight and leaves the event
                // unconsumed.
                Selection.removeSelection(buffer)
            }
        }
        return false
    }

    companion object {
        /**
         * Since spanTouched lives on this single instance, every text view using it shares one
         * flag, so isSpanTouched reflects whichever view was pressed last.
         */
        private val shared = SpanClickMovementMethod()

        /** The one instance the message rows' text views share. */
        @JvmStatic
        fun getInstance(): SpanClickMovementMethod = shared
    }
}
