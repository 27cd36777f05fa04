/*
 * Adds a band of dividerSize pixels before (START) or after (END) each item of a
 * LinearLayoutManager list, along the list's orientation. getItemOffsets reserves the band's space
 * and onDraw paints it for each child: first a background rect across the child's full width, then
 * a divider inset by startMargin and endMargin. The divider comes from dividerDrawable if one is
 * given, else from dividerColor. A null bgColor is resolved from the first drawn child's
 * background and then kept. Other layout managers get no offsets and no drawing.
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

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.list.decoration.DecorationPos
import com.tencent.wework.common.utils.WwUtil

/**
 *  列表分割线
 **/
open class DividerItemDecoration3(
    // 默认分割线颜色
    val dividerColor: Int = WwUtil.getColor(ThemeIds.dividerColor),
    // 分割线drawable
    val dividerDrawable: Drawable? = null,
    // 背景色
    var bgColor: Int? = null,
    // 分割线大小
    val dividerSize: Int = WwUtil.getDimensionPixelSize(DimenIds.dividerSize),
    // 开始偏移值
    val startMargin: Int = 0,
    // 结束偏移值
    val endMargin: Int = 0,
    // 分割区域位置
    val decorationPos: DecorationPos = DecorationPos.END
) : ItemDecorationCallback {

    /**
     * One paint is shared by the background and divider rects, and its color is set again before
     * each drawRect, so those assignments must stay next to their draws.
     */
    private val dividerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Overwritten with a copy of outRect for every item, so it only reflects the most recent
     * getItemOffsets call.
     */
    open val bounds = Rect()

    companion object {
        /**
         * 创建间隔空白
         */
        fun createSpacing(
            // 开始偏移值
            start: Int = 0,
            // 结束偏移值
            end: Int = 0,
            // 颜色
            color: Int = WwUtil.getColor(ThemeIds.dividerColor)
        ): DividerItemDecoration3 {
            // Same arguments as create: color becomes dividerColor, and the band sits at END with
            // the given insets.
            return DividerItemDecoration3(
                color,
                startMargin = start,
                endMargin = end
            )
        }

        /** createSpacing under the name the meeting profile calls it by. */
        fun createInset(
            start: Int = 0,
            end: Int = 0,
            color: Int = WwUtil.getColor(ThemeIds.dividerColor)
        ): DividerItemDecoration3 = createSpacing(start, end, color)

        /**
         * 创建背景色间隔
         */
        fun createBackground(
            // 分割线高度
            dividerSize: Int = WwUtil.dip2px(10f),
            // 背景颜色
            bgColor: Int = Color.TRANSPARENT
        ): DividerItemDecoration3 {
            // A dividerColor of 0 is fully transparent, so only the bgColor band is visible; with
            // the default transparent bgColor the band is just reserved empty space.
            return DividerItemDecoration3(
                0,
                bgColor = bgColor,
                dividerSize = dividerSize
            )
        }

        /**
         * 默认分隔器: 无分割线
         */
        fun createDefault(): DividerItemDecoration3 {
            // A dividerSize of 0 gives zero offsets and zero-sized rects, so nothing is reserved
            // or visibly drawn.
            return DividerItemDecoration3(
                dividerSize = 0
            )
        }

        /**
         * 在尾部画分割线，两端按给定偏移
         */
        fun create(
            // 开始偏移值
            start: Int = 0,
            // 结束偏移值
            end: Int = 0,
            // 颜色
            color: Int = WwUtil.getColor(ThemeIds.dividerColor)
        ): DividerItemDecoration3 {
            return DividerItemDecoration3(color, startMargin = start, endMargin = end)
        }

        /**
         * 在头部填充空白
         */
        fun createStart(
            // 开始偏移值
            start: Int = 0,
            // 结束偏移值
            end: Int = 0,
            // 颜色
            color: Int = WwUtil.getColor(ThemeIds.dividerColor)
        ): DividerItemDecoration3 {
            // Like create, but with DecorationPos.START, so the band goes before each item instead
            // of after it.
            return DividerItemDecoration3(
                color,
                startMargin = start,
                endMargin = end,
                decorationPos = DecorationPos.START
            )
        }

        /**
         * 在头部填充背景色
         */
        fun createStartBackground(
            // 分割线高度
            dividerSize: Int = WwUtil.dip2px(10f),
            // 背景颜色
            bgColor: Int = Color.TRANSPARENT
        ): DividerItemDecoration3 {
            return DividerItemDecoration3(
                0,
                bgColor = bgColor,
                dividerSize = dividerSize,
                decorationPos = DecorationPos.START
            )
        }
    }

    /**
     * Example: a vertical END list with dividerSize 2 gives outRect (0, 0, 0, 2), adding 2px below
     * each item; a horizontal START list gives (2, 0, 0, 0). For any other layout manager, outRect
     * is left as passed in.
     */
    override fun getItemOffsets(outRect: Rect, recyclerView: RecyclerView) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.run {
            if (this.orientation == RecyclerView.VERTICAL) {
                when (decorationPos) {
                    // 头部填充
                    DecorationPos.START -> {
                        outRect.set(0, dividerSize, 0, 0)
                    }
                    // 尾部填充
                    DecorationPos.END -> {
                        outRect.set(0, 0, 0, dividerSize)
                    }
                }
            } else {
                when (decorationPos) {
                    // 头部填充
                    DecorationPos.START -> {
                        outRect.set(dividerSize, 0, 0, 0)
                    }
                    // 尾部填充
                    DecorationPos.END -> {
                        outRect.set(0, 0, dividerSize, 0)
                    }
                }
            }
            bounds.set(outRect)
        }
    }

    /**
     * The band drawn here lines up with the space reserved in getItemOffsets for the same
     * orientation and position.
     */
    override fun onDraw(
        canvas: Canvas,
        childView: View,
        state: RecyclerView.State,
        recyclerView: RecyclerView
    ) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.run {
            if (this.orientation == RecyclerView.VERTICAL) {
                drawVertical(canvas, childView, recyclerView, state)
            } else {
                drawHorizontal(canvas, childView, recyclerView, state)
            }
        }
    }

    /**
     * The background spans the child's full left-to-right width, while the divider runs from
     * left+startMargin to right-endMargin; recyclerView and state are not read.
     */
    fun drawVertical(
        canvas: Canvas,
        childView: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {
        val params: RecyclerView.LayoutParams =
            childView.layoutParams as RecyclerView.LayoutParams
        val left = childView.left
        val right = childView.right
        val newLeft: Int = childView.left + startMargin
        val newRight: Int = childView.right - endMargin

        var top = 0
        var bottom = 0
        // 在头部填充
        when (decorationPos) {
            DecorationPos.START -> {
                // START puts the band just above the child's top margin. Example: top 100,
                // topMargin 4 and dividerSize 2 give a band from 94 to 96.
                bottom = childView.top - params.topMargin
                top = bottom - dividerSize
            }
            // 尾部填充
            DecorationPos.END -> {
                // END puts the band just below the child's bottom margin, matching the bottom
                // offset from getItemOffsets.
                top = childView.bottom + params.bottomMargin
                bottom = top + dividerSize
            }
        }

        // 背景色
        if (bgColor == null) {
            // The color is stored in the field, so later children reuse the first child's
            // background color even if theirs differs; getBackgroundColor never returns null.
            bgColor = getBackgroundColor(childView)
        }

        // The background rect is skipped when the color is 0 (Color.TRANSPARENT); after the step
        // above bgColor is non-null, so the null arm and the 0 fallback are not reached here.
        if (bgColor == null || bgColor != 0) {
            dividerPaint.color = bgColor ?: 0
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), dividerPaint)
        }

        // 分割线
        dividerDrawable?.let {
            // The drawable gets the inset rect and draws itself; dividerColor is not used in this
            // case.
            it.setBounds(newLeft, top, newRight, bottom)
            it.draw(canvas)
        } ?: run {
            dividerPaint.color = dividerColor
            canvas.drawRect(newLeft.toFloat(), top.toFloat(), newRight.toFloat(), bottom.toFloat(), dividerPaint)
        }
    }

    /**
     * Mirrors drawVertical with the axes swapped: the band sits left or right of childView, the
     * background spans its full height, and startMargin and endMargin inset the divider from top
     * and bottom.
     */
    private fun drawHorizontal(
        canvas: Canvas,
        childView: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {
        val params: RecyclerView.LayoutParams =
            childView.layoutParams as RecyclerView.LayoutParams
        val top = childView.top
        val bottom = childView.bottom
        val newTop: Int = childView.top + startMargin
        val newBottom: Int = childView.bottom - endMargin

        var left = 0
        var right = 0
        // 在头部填充
        when (decorationPos) {
            DecorationPos.START -> {
                // START ends the band just before the child's left margin, so right minus
                // dividerSize is its left edge.
                right = childView.left - params.leftMargin
                left = right - dividerSize
            }
            // 尾部填充
            DecorationPos.END -> {
                left = childView.right + params.rightMargin
                right = left + dividerSize
            }
        }

        // 背景色
        if (bgColor == null) {
            bgColor = getBackgroundColor(childView)
        }

        if (bgColor == null || bgColor != 0) {
            dividerPaint.color = bgColor ?: 0
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), dividerPaint)
        }

        // 分割线
        dividerDrawable?.let {
            it.setBounds(left, newTop, right, newBottom)
            it.draw(canvas)
        } ?: run {
            dividerPaint.color = dividerColor
            canvas.drawRect(left.toFloat(), newTop.toFloat(), right.toFloat(), newBottom.toFloat(), dividerPaint)
        }
    }

    /**
     * 获取view的背景色
     */
    fun getBackgroundColor(view: View): Int = view.background?.let {
        // A view without a background counts as transparent, which makes the draw methods skip the
        // background rect.
        resolveColor(it)
    } ?: Color.TRANSPARENT

    /**
     * 获取背景色
     */
    private fun resolveColor(drawable: Drawable): Int {
        // Reads a solid color from common drawable types and recurses into nested layers or
        // states; any type or API level it cannot read yields Color.TRANSPARENT.
        var bg: Int = Color.TRANSPARENT
        if (drawable is ColorDrawable) {
            bg = drawable.color
        } else if (drawable is GradientDrawable) {
            //GradientDrawable比较特殊，只有API24以上才支持获取颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // getColor returns a nullable ColorStateList; its defaultColor is used when
                // present, otherwise the color stays transparent.
                bg = drawable.color?.defaultColor ?: Color.TRANSPARENT
            }
        } else if (drawable is LayerDrawable) {
            // Tries the layer with id -1 first, then the layer with id 0, and resolves whichever
            // one is found recursively.
            bg = drawable.findDrawableByLayerId(-1)?.let {
                resolveColor(it)
            } ?: run {
                drawable.findDrawableByLayerId(0)?.let {
                    resolveColor(it)
                } ?: Color.TRANSPARENT
            }
        } else if (drawable is StateListDrawable) {
            // Below API 29 the state drawables are not queried and the color stays transparent;
            // otherwise the entry matching an empty state set is resolved.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable.getStateDrawable(drawable.findStateDrawableIndex(intArrayOf()))?.let {
                    bg = resolveColor(it)
                }
            }
        }
        return bg
    }
}
