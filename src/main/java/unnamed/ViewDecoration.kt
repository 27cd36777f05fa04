/*
 * An item decoration that draws a single lazily created view above (START) or below (END) an item.
 * getItemOffsets builds and measures the view on its first call and reserves space equal to its
 * measured height. onDraw lays the view out at its own origin, then moves the canvas to the item's
 * edge before drawing it. getItemOffsets must therefore run before onDraw, or nothing is drawn.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.list.decoration.DecorationPos

open class ViewDecoration<VIEW : View>(
    private val viewInit: (RecyclerView) -> VIEW,
    private val decorationPos: DecorationPos,
    private val width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    private val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : ItemDecorationCallback {
    open var view: VIEW? = null
    open val cachedRect = Rect()

    override fun getItemOffsets(outRect: Rect, rv: RecyclerView) {
        // The view is built and measured only once, so later changes to the list's width do not
        // remeasure it.
        if (view == null) {
            view = viewInit.invoke(rv)
            view?.run {
                // 按指定尺寸测量；WRAP_CONTENT时宽度不超过列表可用宽度，高度不限
                val wSpec = if (this@ViewDecoration.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    View.MeasureSpec.makeMeasureSpec(this@ViewDecoration.width, View.MeasureSpec.EXACTLY)
                } else {
                    // With WRAP_CONTENT the width is capped at the list's content width. For
                    // example, a 1080 px list with 32 px padding on each side allows at most 1016
                    // px.
                    View.MeasureSpec.makeMeasureSpec(rv.width - rv.paddingLeft - rv.paddingRight, View.MeasureSpec.AT_MOST)
                }
                val hSpec = if (this@ViewDecoration.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    View.MeasureSpec.makeMeasureSpec(this@ViewDecoration.height, View.MeasureSpec.EXACTLY)
                } else {
                    // With WRAP_CONTENT the height is left unbounded, so the view takes its
                    // natural height.
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                }
                measure(wSpec, hSpec)
            }
        }
        // Before the view exists this is 0, so no space is reserved.
        val offset = view?.measuredHeight ?: 0
        when (decorationPos) {
            DecorationPos.START -> outRect.set(0, offset, 0, 0)
            DecorationPos.END -> outRect.set(0, 0, 0, offset)
        }
        // Keeps a copy of the last offsets that were applied.
        cachedRect.set(outRect)
    }

    override fun onDraw(c: Canvas, view: View, state: RecyclerView.State, rv: RecyclerView) {
        this@ViewDecoration.view?.run {
            // Draws from the list's left padding, matching the content width used when measuring.
            val startX = rv.paddingLeft.toFloat()
            val startY = when (decorationPos) {
                // A START view is drawn in the space above the item that getItemOffsets reserved.
                DecorationPos.START -> view.top - measuredHeight
                DecorationPos.END -> view.bottom
            }.toFloat()

            // Lays the view out at the origin; the canvas translation below gives it its on-screen
            // position.
            layout(
                0,
                0,
                measuredWidth,
                measuredHeight
            )
            // save and restore keep the translation from affecting anything drawn afterwards.
            c.save()
            c.translate(startX, startY)
            draw(c)
            c.restore()
        }
    }
}
