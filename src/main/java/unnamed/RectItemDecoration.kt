/*
 * Gives every item the same offsets, taken from getRect(), and draws nothing of its own.
 * Subclasses can override getRect to change those offsets.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 默认写一个，只返回设置的偏移量
 * */
open class RectItemDecoration constructor(private val rect: Rect) : ItemDecorationCallback {

    override fun getItemOffsets(outRect: Rect, recyclerView: RecyclerView) {
        // Rect.set copies the values into outRect, so the decoration's own rect is never handed
        // out for editing.
        outRect.set(getRect())
    }

    override fun onDrawOver(canvas: Canvas, childView: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, childView, recyclerView, state)
    }

    open fun getRect(): Rect {
        return rect
    }

    override fun onDraw(canvas: Canvas, childView: View, state: RecyclerView.State, recyclerView: RecyclerView) {
    }

    /**
     * Equality and the hash both go through getRect, so any two instances, subclasses included,
     * with equal rects count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RectItemDecoration) return false
        return (getRect() == other.getRect())
    }

    override fun hashCode(): Int {
        return getRect().hashCode()
    }
}
