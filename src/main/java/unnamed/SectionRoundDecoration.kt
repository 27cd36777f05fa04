/*
 * Makes neighbouring list cells with the same section id look like one rounded card.
 * createViewHolder wraps each item view in a tagged rounded frame with the section background,
 * padding and side margins. bindCell later finds that frame by its tag and rounds only the top
 * corners of a section's first cell and the bottom corners of its last. buildSectionItems chooses
 * the spacing or divider above each cell and stores the neighbours' section ids, which
 * shouldApplyStyle compares to decide whether the style must be rebuilt. A sectionId of -1 makes
 * every cell both first and last.
 */
package unnamed

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.uitest.RoundedFrameLayout

class SectionRoundDecoration(
    // 上层传入的id
    @JvmField var sectionId: Int = -1,
    @JvmField var lrMargin: Int = WwUtil.dip2px(12f).toInt(),
    @JvmField var sectionMargin: Int = WwUtil.dip2px(12f).toInt(),
    @JvmField var bgColor: Int = WwUtil.getColor(ColorRes.section_background),
    @JvmField var innerDividerLeftMargin: Int = 0,
    @JvmField var innerDividerRightMargin: Int = 0,
    @JvmField var innerDividerColor: Int = WwUtil.getColor(ColorRes.section_divider),
    @JvmField var wrapPadding: Rect = Rect(0, 0, 0, 0)
) : DivideConfig2(), SectionIdProvider {
    override fun getSectionId(): Int {
        return sectionId
    }

    /**
     * Delegates to buildSectionItems, which also overwrites prevSectionId and nextSectionId as a
     * side effect.
     */
    override fun defaultStyle(cell: BaseCell<*>): ItemDecorationCallback {
        return cell.buildSectionItems()
    }

    @JvmField
    var prevSectionId = -1
    @JvmField
    var nextSectionId = -1

    /**
     * Returns false only when both neighbours exist and match the ids stored by the last
     * buildSectionItems call. A missing neighbour always gives true, so the list's first and last
     * cells are restyled every time.
     */
    override fun shouldApplyStyle(cell: BaseCell<*>): Boolean {
        val preCell = cell.getPreCell()
        val pre = preCell?.getSectionIdOf()
        val next = cell.getNextCell()?.getSectionIdOf()

        if (pre != null && pre == prevSectionId)  {
            if (next != null && next == nextSectionId) {
                return false
            }
        }

        return true
    }
    /**
     * 外层View的处理
     */
    override fun bindCell(viewHolder: ViewCacheHolder, cell: BaseCell<*>) {
        // 与上一个不一样
        val isTop = !(this.sectionId != -1 && cell.getPreCell()?.getSectionIdOf() == sectionId)
        // 与下一个不一样
        val isBottom = this.sectionId == -1 || cell.getNextCell()?.getSectionIdOf() != sectionId

        // The tag must match the one set in createViewHolder; without the frame, the corners are
        // left unchanged.
        val roundedFrameLayout =
            viewHolder.itemView.findViewWithTag<View>("roundSectionLayout") as? RoundedFrameLayout
        roundedFrameLayout?.apply {
            setCorners(
                if (isTop) cornerRadius else 0f,
                if (isTop) cornerRadius else 0f,
                if (isBottom) cornerRadius else 0f,
                if (isBottom) cornerRadius else 0f,
            )
        }
    }

    override fun createViewHolder(itemView: View): ViewCacheHolder {
        val context = itemView.context
        val wrap = RoundedFrameLayout(context).apply {
            tag = "roundSectionLayout"
            // A default ripple is added only when the item has no background of its own, so an
            // existing background is kept; the wrapper always gets bgColor.
            if (itemView.background == null) {
                // 设置默认的点击效果
                val color = WwUtil.getColorStateList(ColorRes.section_ripple)
                val drawable = RippleDrawable(color, null, null)
                ViewCompat.setBackground(itemView, drawable)
            }
            ViewCompat.setBackground(this, ColorDrawable(bgColor))
            setPadding(
                wrapPadding.left,
                wrapPadding.top,
                wrapPadding.right,
                wrapPadding.bottom
            )

            addView(itemView)
            // 需要调整这个View的左右边距
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The margins go on the wrapper, so the whole card, background included, is inset
                // by lrMargin on both sides.
                leftMargin = lrMargin
                rightMargin = lrMargin
            }
        }

        return ViewCacheHolder(wrap)
    }

    fun BaseCell<*>.getSectionIdOf(): Int {
        // Gives -1 when the data is not a ListItem5 or its owner is not a SectionIdProvider.
        return (data as? ListItem5)?.owner.let { it as? SectionIdProvider }?.getSectionId() ?: -1
    }

    fun BaseCell<*>.buildSectionItems(): ItemDecorationCallback {
        val items = ArrayList<ItemDecorationCallback>()
        // 这里确定以下cell的位置
        // 是否是section的第一个
        val isFirstInSection = !(this@SectionRoundDecoration.sectionId != -1 && getPreCell()?.getSectionIdOf() == sectionId)
        // 是否是section的最后一个
        val isLastInSection = (!(this@SectionRoundDecoration.sectionId != -1 && getNextCell()?.getSectionIdOf() == sectionId))

        // These ids are stored on the decoration instance rather than per cell, so the cell built
        // most recently decides what shouldApplyStyle compares against.
        prevSectionId = getPreCell()?.getSectionIdOf() ?: -1
        nextSectionId = getNextCell()?.getSectionIdOf() ?: -1

        // With sectionId 5, a previous cell in section 5 gets an inner divider using the inner
        // margins and colour; a previous cell in section 3, or no previous cell, gets a
        // sectionMargin gap instead.
        if (isFirstInSection) { // 第一个
            items.add(DividerItemDecoration3.createStartBackground(sectionMargin))
        } else { // 内部间隔
            items.add(
                DividerItemDecoration3.createStart(
                    innerDividerLeftMargin,
                    innerDividerRightMargin,
                    innerDividerColor
                )
            )
        }
        // Spacing after the section is added only for the list's last cell. Otherwise, the next
        // section's first cell supplies the gap.
        if (isLastInSection && getNextCell() == null) { // 最后一个
            items.add(DividerItemDecoration3.createBackground(sectionMargin))
        }

        return CompositeItemDecoration(*items.toTypedArray())
    }


    companion object {
        /**
         * The radius is read once, when the class is loaded, and every instance uses it.
         */
        val cornerRadius = WwUtil.getDimension(R.dimen.section_corner_radius).toFloat()

    }
}
