/*
 * Watches the content text's layout and shows the hidden strike text once the content turns out to
 * run past two lines or to be ellipsized, then makes the whole row clickable. isEllipsized checks
 * only the last line's ellipsis count, and it is false while the text has no layout yet.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.widget.TextView

class StrikeCellLayoutListener(val contentTV: TextView, val clickListener: StrikeCellClickListener, cell: StrikeThroughTitleCell, val strivkeTxtView: TextView, val parentView: View) : View.OnLayoutChangeListener {
    override fun onLayoutChange(p0: View?, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int) {
        // Acts only while the strike text is not visible and only when the bounds really changed,
        // so a new layout with the same rect is skipped.
        if (strivkeTxtView.visibility != View.VISIBLE && Rect(p1, p2, p3, p4) != Rect(p5, p6, p7, p8)) {
            try {
                if (contentTV.lineCount > 2 || contentTV.isEllipsized()) {
                    strivkeTxtView.visibility = View.VISIBLE
                    parentView.setOnClickListener(clickListener)
                }
            } catch (e: Throwable) {
            }

        }
    }
}

// The same check as CommonNotifyItemView's (StrikeThroughTitleCell uses it too): only the last line can be cut off.
internal fun TextView.isEllipsized(): Boolean {
    val textLayout = layout ?: return false
    return textLayout.getEllipsisCount(textLayout.lineCount - 1) > 0
}
