/*
 * Draws section headers, dividers and a pinned top header for a RecyclerView whose adapter is the
 * imported PeriodListAdapter alias; with any other adapter every override does nothing.
 * getItemOffsets reserves headerHeight above each item where isNewSection is true, and
 * dividerHeight above every other item. onDraw fills that reserved space under each visible child
 * with a background band, a left title, an optional right-aligned subtitle and dividers.
 * onDrawOver then paints, above the children, the header for the first visible position at the top
 * of the list. It pushes that header upward as the next section's header scrolls in. The paints
 * and bounds rects are created once and reused on every draw.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.util.DisplayUtil
import unnamed.MemberListAdapter as PeriodListAdapter
import kotlin.math.min

class PeriodListDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val headerHeight = DisplayUtil.dip2px(50F) // 标题视图高度
    private val stickyHeaderHeight = DisplayUtil.dip2px(44F) // 悬浮标题视图高度
    private val horizontalPadding = DisplayUtil.dip2px(16F)
    private val rightPadding = DisplayUtil.dip2px(16F)
    /**
     * Used only in onDrawOver: once the first visible item's bottom edge is within this distance
     * of the top, the pinned header starts following it.
     */
    private val stickyOffsetThreshold = DisplayUtil.dip2px(6F)
    /**
     * Text is drawn with its baseline this far above the bottom of its header band.
     */
    private val textBaseline = DisplayUtil.dip2px(12F)
    private val dividerHeight = DisplayUtil.dip2px(0.5F)

    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorCompat.getColor(context, PeriodColors.subline_color_1)
    }

    private val headerTextPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DisplayUtil.dip2px(18F).toFloat()
        color = ColorCompat.getColor(context, PeriodColors.text_color_main_1)
        isFakeBoldText = true
    }

    private val rightTextPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DisplayUtil.dip2px(14F).toFloat()
        color = ColorCompat.getColor(context, BaseColors.wemeet_4)
    }

    private val dividerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorCompat.getColor(context, BaseColors.stroke_3)
    }

    private val leftTextBounds = Rect()
    /**
     * Filled by getTextBounds so the subtitle can be right-aligned at right - rightPadding -
     * width. For example, with right 1080, rightPadding 48 and a 200 px wide subtitle, it starts
     * at x 832.
     */
    private val rightTextBounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter is PeriodListAdapter) {
            val tzAdapter = parent.adapter as PeriodListAdapter
            // Layout position, not adapter position, is what gets passed to isNewSection.
            val position = parent.getChildLayoutPosition(view)
            if (tzAdapter.isNewSection(position)) { // 需要绘制标题，设置顶部偏移
                outRect.top = headerHeight
            } else { // 不需要绘制标题，设置顶部偏移
                outRect.top = dividerHeight
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter is PeriodListAdapter) {
            val tzAdapter = parent.adapter as PeriodListAdapter
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildLayoutPosition(child)
                if (tzAdapter.isNewSection(position)) { // 需要绘制标题
                    // The band spans exactly the headerHeight offset reserved above this child in
                    // getItemOffsets.
                    c.drawRect(left.toFloat(), (child.top - headerHeight).toFloat(), right.toFloat(), child.top.toFloat(), backgroundPaint)
                    headerTextPaint.getTextBounds(tzAdapter.getTitle(position), 0, tzAdapter.getTitle(position).length, leftTextBounds)
                    c.drawText(tzAdapter.getTitle(position), left + horizontalPadding.toFloat(), child.top - textBaseline.toFloat(), headerTextPaint)
                    if (!TextUtils.isEmpty(tzAdapter.getSubtitle(position))) {
                        rightTextPaint.getTextBounds(tzAdapter.getSubtitle(position), 0, tzAdapter.getSubtitle(position).length, rightTextBounds)
                        c.drawText(tzAdapter.getSubtitle(position),
                                right - rightPadding - rightTextBounds.width().toFloat(), child.top - textBaseline.toFloat(), rightTextPaint)
                    }
                    // Three dividers follow: one just above the band, one along its bottom edge at
                    // the child's top, and one inset by horizontalPadding along the child's
                    // bottom.
                    c.drawRect(left.toFloat(), (child.top - headerHeight - dividerHeight).toFloat(), right.toFloat(), (child.top - headerHeight).toFloat(), dividerPaint)
                    c.drawRect(left.toFloat(), (child.top - dividerHeight).toFloat(), right.toFloat(), child.top.toFloat(), dividerPaint)
                    c.drawRect(left.toFloat() + horizontalPadding, (child.bottom - dividerHeight).toFloat(), right.toFloat(), child.bottom.toFloat(), dividerPaint)
                } else { // 不需要绘制标题
                    // Items inside a section get only the inset divider along their bottom edge.
                    c.drawRect(left.toFloat() + horizontalPadding, (child.bottom - dividerHeight).toFloat(), right.toFloat(), child.bottom.toFloat(), dividerPaint)
                }
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter is PeriodListAdapter) {
            val tzAdapter = parent.adapter as PeriodListAdapter
            if (tzAdapter.itemCount == 0) {
                return
            }
            // A LinearLayoutManager is required; any other layout manager makes this cast throw
            // ClassCastException.
            val manager = parent.layoutManager as LinearLayoutManager
            val position = manager.findFirstVisibleItemPosition()
            val holder = parent.findViewHolderForAdapterPosition(position)
            // If no view holder is bound at the first visible position, nothing is pinned this
            // frame.
            holder?.itemView ?: return
            var isCover = false // 是否有标题即将覆盖当前标题
            // The header is pushed up when the item right after the first visible one starts a new
            // section, since that item's header is about to reach the top.
            if (position + 1 < tzAdapter.itemCount) { // 检查是否有标题会覆盖当前标题
                isCover = tzAdapter.isNewSection(position + 1)
            }
            val top = parent.paddingTop
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            if (isCover) { // 当前标题被覆盖，平移
                // The band's bottom follows the first item's bottom until it reaches headerHeight.
                // For example, with headerHeight 150 and an item bottom of 90, the band ends at
                // top + 90, so the header has slid up by 60; at bottoms of 150 or more it stays
                // fully shown.
                val min = min(headerHeight, holder.itemView.bottom) // 取小值，实现平移效果
                c.drawRect(left.toFloat(), (holder.itemView.top + top - headerHeight).toFloat(),
                    right.toFloat(), (top + min).toFloat(), backgroundPaint)

                // 绘制分割线
                c.drawRect(left.toFloat(), (top + min - dividerHeight).toFloat(), right.toFloat(),
                    (top + min).toFloat(), dividerPaint)
                headerTextPaint.getTextBounds(tzAdapter.getTitle(position), 0, tzAdapter.getTitle(position).length, leftTextBounds)

                // 绘制文字
                c.drawText(tzAdapter.getTitle(position), left + horizontalPadding.toFloat(), (top + min - textBaseline).toFloat(), headerTextPaint)
                if (!TextUtils.isEmpty(tzAdapter.getSubtitle(position))) {
                    rightTextPaint.getTextBounds(tzAdapter.getSubtitle(position), 0, tzAdapter.getSubtitle(position).length, rightTextBounds)
                    c.drawText(tzAdapter.getSubtitle(position), right - rightPadding - rightTextBounds.width().toFloat(), (top + min - textBaseline).toFloat(), rightTextPaint)
                }
            } else {
                // This is a second push-up case: the section changes two items down and the first
                // item has almost left the top. offset = top + bottom + stickyHeaderHeight. At 3x
                // density the threshold is 18 and stickyHeaderHeight is 132, so a bottom of 18
                // gives top + 150, the same as a full header. A bottom of 0 gives top + 132, so
                // the header has shifted up 18 px with no jump at the threshold.
                if (tzAdapter.itemCount > (position + 2) && tzAdapter.isNewSection(position + 2) && holder.itemView.bottom <= stickyOffsetThreshold) { // 需要平移标题
                    val offset = top + holder.itemView.bottom + stickyHeaderHeight
                    c.drawRect(left.toFloat(), (offset - headerHeight).toFloat(), right.toFloat(), offset.toFloat(), backgroundPaint)
                    c.drawRect(left.toFloat(), (offset - dividerHeight).toFloat(), right.toFloat(), offset.toFloat(), dividerPaint)
                    headerTextPaint.getTextBounds(tzAdapter.getTitle(position), 0, tzAdapter.getTitle(position).length, leftTextBounds)

                    // 绘制文字
                    c.drawText(tzAdapter.getTitle(position), left + horizontalPadding.toFloat(), (offset - dividerHeight - textBaseline).toFloat(), headerTextPaint)
                    if (!TextUtils.isEmpty(tzAdapter.getSubtitle(position))) {
                        rightTextPaint.getTextBounds(tzAdapter.getSubtitle(position), 0, tzAdapter.getSubtitle(position).length, rightTextBounds)
                        c.drawText(tzAdapter.getSubtitle(position), right - rightPadding - rightTextBounds.width().toFloat(), (offset - dividerHeight - textBaseline).toFloat(), rightTextPaint)
                    }
                } else { // 直接绘制
                    // Otherwise the header is drawn fully at the top, from top to top +
                    // headerHeight, with dividers on its top and bottom edges.
                    c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + headerHeight).toFloat(), backgroundPaint)
                    headerTextPaint.getTextBounds(tzAdapter.getTitle(position), 0, tzAdapter.getTitle(position).length, leftTextBounds)

                    // 绘制文字
                    c.drawText(tzAdapter.getTitle(position), left + horizontalPadding.toFloat(), (top + headerHeight - textBaseline).toFloat(), headerTextPaint)
                    if (!TextUtils.isEmpty(tzAdapter.getSubtitle(position))) {
                        rightTextPaint.getTextBounds(tzAdapter.getSubtitle(position), 0, tzAdapter.getSubtitle(position).length, rightTextBounds)
                        c.drawText(tzAdapter.getSubtitle(position), (right - rightPadding - rightTextBounds.width()).toFloat(), (top + headerHeight - textBaseline).toFloat(), rightTextPaint)
                    }
                    c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + dividerHeight).toFloat(), dividerPaint)
                    c.drawRect(left.toFloat(), (top + headerHeight - dividerHeight).toFloat(), right.toFloat(),
                        (top + headerHeight).toFloat(), dividerPaint)
                }
            }
            c.save()
        }
    }
}
