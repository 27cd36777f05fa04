package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface CellDecoration : ItemDecorationCallback {

    override fun getItemOffsets(outRect: Rect, parent: RecyclerView)

    override fun onDraw(canvas: Canvas, childView: View, state: RecyclerView.State, recyclerView: RecyclerView)

    /**
     * Optional hook; by default nothing is drawn over the cell, unlike onDraw, which implementers
     * must supply.
     */
    override fun onDrawOver(canvas: Canvas, childView: View, recyclerView: RecyclerView, state: RecyclerView.State) {}

    companion object {
        /** A line at the cell's start (top), inset by start (DividerItemDecoration3.createStart). */
        fun createStart(start: Int): ItemDecorationCallback = DividerItemDecoration3.createStart(start)

        /** A blank gap of dividerSize below the cell (DividerItemDecoration3.createBackground). */
        fun createBackground(dividerSize: Int): ItemDecorationCallback = DividerItemDecoration3.createBackground(dividerSize)
    }
}
