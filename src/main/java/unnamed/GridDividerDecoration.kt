/*
 * Reserves dividerOffset pixels on one side of each child, chosen by decorationPos, and draws a
 * dividerSize-thick divider centred on that child edge. Drawing happens in onDrawOver, over the
 * children, while onDraw paints nothing. A divider drawable takes precedence over dividerColor,
 * and a transparent colour with no drawable draws no divider. A non-zero margin shortens the
 * divider along the edge and first paints the full edge band in a background colour resolved from
 * the child's own background. equals and hashCode compare all seven properties, backgroundColor
 * included.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.list.datalist.data.isZero
import com.tencent.wework.common.list.decoration.GridDecorationPos

open class GridDividerDecoration(
    val dividerSize: Int = 0,
    val dividerColor: Int = Color.TRANSPARENT,
    val dividerDrawable: Drawable? = null,
    var backgroundColor: Int? = null,
    val margin: Rect = Rect(),
    val dividerOffset: Int = dividerSize,
    val decorationPos: GridDecorationPos = GridDecorationPos.BOTTOM
) : ItemDecorationCallback {

    /**
     * One shared paint whose colour is switched between the background colour and dividerColor on
     * each draw.
     */
    private val dividerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Overwritten on every getItemOffsets call, so it holds only the offsets last computed.
     */
    open val offsetRect: Rect = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        recyclerView: RecyclerView
    ) {
        // Only one side gets space; for example BOTTOM with dividerOffset 4 gives (0, 0, 0, 4).
        when(decorationPos) {
            GridDecorationPos.TOP -> outRect.set(0, dividerOffset, 0, 0)
            GridDecorationPos.RIGHT -> outRect.set(0, 0, dividerOffset, 0)
            GridDecorationPos.BOTTOM -> outRect.set(0, 0, 0, dividerOffset)
            GridDecorationPos.LEFT -> outRect.set(dividerOffset, 0, 0, 0)
        }
        offsetRect.set(outRect)
    }

    override fun onDraw(
        canvas: Canvas,
        childView: View,
        state: RecyclerView.State,
        recyclerView: RecyclerView
    ) {}

    override fun onDrawOver(
        canvas: Canvas,
        childView: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {
        drawDivider(canvas, childView, recyclerView, state)
    }

    /**
     * Computes the divider rectangle from the child's edge, optionally paints the margin band
     * behind it, then draws the drawable or the colour.
     */
    fun drawDivider(
        canvas: Canvas,
        childView: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {
        val left: Float
        val top: Float
        val right: Float
        val bottom: Float
        when(decorationPos) {
            GridDecorationPos.TOP -> {
                left = childView.left.toFloat() + margin.left
                // The divider straddles the edge: dividerSize 3 and top 100 give top 98.5 and
                // bottom 101.5, so half of it overlaps the child.
                top = childView.top - dividerSize / 2.0f
                right = childView.right.toFloat() - margin.right
                bottom = childView.top + dividerSize / 2.0f
            }
            GridDecorationPos.RIGHT -> {
                // For side edges the margin's top and bottom shorten the divider vertically,
                // instead of left and right.
                left = childView.right - dividerSize / 2.0f
                top = childView.top.toFloat() + margin.top
                right = childView.right + dividerSize / 2.0f
                bottom = childView.bottom.toFloat() - margin.bottom
            }
            GridDecorationPos.BOTTOM -> {
                left = childView.left.toFloat() + margin.left
                top = childView.bottom - dividerSize / 2.0f
                right = childView.right.toFloat() - margin.right
                bottom = childView.bottom + dividerSize / 2.0f
            }
            GridDecorationPos.LEFT -> {
                left = childView.left - dividerSize / 2.0f
                top = childView.top.toFloat() + margin.top
                right = childView.left + dividerSize / 2.0f
                bottom = childView.bottom.toFloat() - margin.bottom
            }
        }
        // With a margin, the full edge, margin gaps included, is first filled with the background
        // colour. That colour is resolved from the first child drawn and cached in
        // backgroundColor, so later children reuse it.
        if (!margin.isZero) {
            if (backgroundColor == null ) {
                backgroundColor = resolveBackgroundColor(childView)
            }
            // After resolution backgroundColor is non-null, so this band is painted only when the
            // resolved colour is not transparent.
            if (backgroundColor == null || backgroundColor != Color.TRANSPARENT) {
                dividerPaint.color = backgroundColor ?: Color.TRANSPARENT
                // The band spans the child's full width (or full height for side edges), ignoring
                // the margin, so the inset gaps show the background colour.
                if (decorationPos == GridDecorationPos.TOP || decorationPos == GridDecorationPos.BOTTOM) {
                    canvas.drawRect(childView.left.toFloat(), top, childView.right.toFloat(), bottom, dividerPaint)
                } else {
                    canvas.drawRect(left, childView.top.toFloat(), right, childView.bottom.toFloat(), dividerPaint)
                }
            }
        }
        if (null != dividerDrawable) {
            // Bounds are truncated to Int, so 98.5 becomes 98 and 101.5 becomes 101.
            dividerDrawable.setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
            dividerDrawable.draw(canvas)
        } else if (Color.TRANSPARENT != dividerColor) {
            dividerPaint.color = dividerColor
            canvas.drawRect(left, top, right, bottom, dividerPaint)
        }
    }

    /**
     * A child without a background resolves to transparent, which then disables the margin band.
     */
    fun resolveBackgroundColor(view: View) : Int {
        val bgDrawable = view.background
        return if (null != bgDrawable) {
            resolveColor(bgDrawable)
        } else Color.TRANSPARENT
    }

    /**
     * Recurses through wrapper drawables until a colour is found; any type or API level not
     * handled here yields transparent.
     */
    fun resolveColor(bgDrawable: Drawable) : Int {
        return when(bgDrawable) {
            is ColorDrawable -> bgDrawable.color
            is GradientDrawable -> {
                // GradientDrawable.getColor exists only from API 24, and its default colour is
                // used; older devices get transparent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    bgDrawable.color?.defaultColor ?: Color.TRANSPARENT
                } else {
                    Color.TRANSPARENT
                }
            }
            is LayerDrawable -> {
                // Takes the layer with id -1, or else id 0, and resolves that layer recursively.
                val drawable = bgDrawable.findDrawableByLayerId(-1)
                    ?: bgDrawable.findDrawableByLayerId(0)
                if (null != drawable) {
                    resolveColor(drawable)
                } else Color.TRANSPARENT
            }
            is StateListDrawable -> {
                // The state-drawable lookup API exists only from API 29; the drawable for the
                // empty state set is resolved.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    bgDrawable.getStateDrawable(
                        bgDrawable.findStateDrawableIndex(intArrayOf())
                    ).let { drawable ->
                        if (null != drawable) {
                            resolveColor(drawable)
                        } else Color.TRANSPARENT
                    }
                } else {
                    Color.TRANSPARENT
                }
            }
            else -> Color.TRANSPARENT
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridDividerDecoration) return false
        if (dividerSize != other.dividerSize) return false
        if (dividerColor != other.dividerColor) return false
        if (dividerDrawable != other.dividerDrawable) return false
        if (backgroundColor != other.backgroundColor) return false
        if (margin != other.margin) return false
        if (dividerOffset != other.dividerOffset) return false
        if (decorationPos != other.decorationPos) return false
        return true
    }

    override fun hashCode(): Int {
        var result = dividerSize
        result = 31 * result + dividerColor
        result = 31 * result + (dividerDrawable?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor ?: 0)
        result = 31 * result + margin.hashCode()
        result = 31 * result + dividerOffset
        result = 31 * result + decorationPos.hashCode()
        return result
    }

    companion object {

        /**
         * With the other defaults (transparent colour, no drawable, empty margin) this only
         * reserves dividerSize below each child and draws nothing.
         */
        fun createBottomDecoration(dividerSize: Int) : GridDividerDecoration {
            return GridDividerDecoration(
                dividerSize,
                decorationPos = GridDecorationPos.BOTTOM
            )
        }

        fun createTopDecoration(dividerSize: Int) : GridDividerDecoration {
            return GridDividerDecoration(
                dividerSize,
                decorationPos = GridDecorationPos.TOP
            )
        }
    }
}
