/*
 * Combines several item decorations into one: offsets take the largest value on each side, and
 * drawing calls are forwarded to each decoration in the order given.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CompositeItemDecoration(vararg val dividers: ItemDecorationCallback) : ItemDecorationCallback {

    private val margin = Rect()

    override fun getItemOffsets(outRect: Rect, recyclerView: RecyclerView) {

        // One scratch rect is shared by all dividers and never reset, so a side that a divider
        // leaves unset keeps the previous divider's value.
        val r = Rect()

        for (divider in dividers) {

            divider.getItemOffsets(r, recyclerView)

            // Takes the largest value on each side, including outRect's incoming values; e.g. tops
            // of 4 and 10 give 10.
            outRect.left = outRect.left.coerceAtLeast(r.left)
            outRect.top = outRect.top.coerceAtLeast(r.top)
            outRect.right = outRect.right.coerceAtLeast(r.right)
            outRect.bottom = outRect.bottom.coerceAtLeast(r.bottom)
        }
    }

    override fun onDraw(canvas: Canvas, childView: View, state: RecyclerView.State, recyclerView: RecyclerView) {

        for (divider in dividers) {
            divider.onDraw(canvas, childView, state, recyclerView)
        }
    }

    override fun onDrawOver(canvas: Canvas, childView: View, recyclerView: RecyclerView, state: RecyclerView.State) {

        for (divider in dividers) {
            divider.onDrawOver(canvas, childView, recyclerView, state)
        }
    }
}
