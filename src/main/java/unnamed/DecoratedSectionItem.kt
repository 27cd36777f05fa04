/*
 * Builds list items grouped into rounded sections, where consecutive items sharing a sectionId
 * form one card. Subclasses supply only the content view, and createViewHolder wraps it in a
 * rounded frame with a ripple background, using the padding and margins set on the item. On each
 * bind, preBindViewHolder rounds the corners from the neighbouring cells. getDecoration adds
 * spacing inside a section and backgrounds at its edges, unless a divider is already set. Padding,
 * margins and bgColor are read only when the holder is created, so later changes don't reach an
 * existing view.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.uitest.RoundedFrameLayout

/**
 * 自动带分组样式的 Item
 *
 * 按“区域”进行分组，非“区域”进行间隔
 *
 */
abstract class DecoratedSectionItem<T>(data: T, var sectionId: Int = -1) : BaseDecoratedItem<T>(data) {
    /**
     * Padding of the root frame, in pixels.
     */
    var paddingLeft = 0
    var paddingTop = 0
    var paddingRight = 0
    var paddingBottom = 0
    /**
     * Used as both the top and bottom margin of the root.
     */
    var marginVertical = 0
    /**
     * Passed to DividerItemDecoration3.createSpacing between items of the same section.
     */
    var decorationStart = 0
    var decorationEnd = 0
    var decorationSize =WwUtil.getColor(ColorRes.sectionDivider)
    /**
     * Size passed for the start and end section backgrounds.
     */
    var decorationSpacing = SECTION_TOP_MARGIN
    /**
     * One value serves as both the left and right margin.
     */
    var marginHorizontal = SECTION_SIDE_MARGIN
    /**
     * Colour of the ripple's content layer.
     */
    var bgColor =WwUtil.getColor(ColorRes.sectionBackground)

    /** The item has one side margin for both sides (marginHorizontal): each side's form sets it. */
    fun setLeftMargin(margin: Int) {
        marginHorizontal = margin
    }

    fun setRightMargin(margin: Int) {
        marginHorizontal = margin
    }

    /**
     * Returns this so it can be chained after construction.
     */
    fun withSectionId(id: Int): DecoratedSectionItem<T> {
        sectionId = id
        return this
    }

    /**
     * The returned view becomes the only child of the rounded root.
     */
    abstract fun createContentView(parent: ViewGroup): View
    /**
     * Corners are set in preBindViewHolder, so nothing more is bound here by default.
     */
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // nothing
    }

    /**
     * Final so every holder gets a RoundedFrameLayout root, which preBindViewHolder casts to.
     */
    final override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        val context = parent.context
        val rlRoot: FrameLayout = RoundedFrameLayout(context)
        rlRoot.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Pressed colours ripple over a ColorDrawable of bgColor, with a null mask.
        ViewCompat.setBackground(rlRoot, RippleDrawable(WwUtil.getColorStateList(ColorRes.itemPressed), ColorDrawable(bgColor), null))
        rlRoot.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        rlRoot.addView(createContentView(rlRoot))
        // Replaces the plain params set above; the margins only take effect if the parent's layout
        // honours MarginLayoutParams.
        val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.rightMargin = marginHorizontal
        lp.leftMargin = marginHorizontal
        lp.topMargin = marginVertical
        lp.bottomMargin = marginVertical
        rlRoot.layoutParams = lp
        return ViewCacheHolder(rlRoot)
    }

    override fun preBindViewHolder(viewHolder: ViewCacheHolder) {
        super.preBindViewHolder(viewHolder)
        // With sectionId -1 the neighbours are ignored, and a neighbour that isn't a
        // DecoratedSectionItem counts as absent; either way the item is both first and last, so
        // all corners get rounded.
        val preEka: DecoratedSectionItem<*>? = if (sectionId != -1) getPreCell(this) as? DecoratedSectionItem<*> else null
        val isFirstOfSection = preEka == null || preEka.sectionId != sectionId
        val nextEka: DecoratedSectionItem<*>? = if (sectionId != -1) getNextCell(this) as? DecoratedSectionItem<*> else null
        // Example: for ids 3,3,3 in a row, the first item is first only, the middle one is neither
        // and the last one is last only; a lone 3 between a 2 and a 4 is both.
        val isLastOfSection = nextEka == null || nextEka.sectionId != sectionId
        val roundedRoot = viewHolder.itemView as RoundedFrameLayout
        // The first two corner values are rounded for a section's first item and the last two for
        // its last item.
        roundedRoot.setCorners(if (isFirstOfSection) CORNER_RADIUS else 0f,
                if (isFirstOfSection) CORNER_RADIUS else 0f,
                if (isLastOfSection) CORNER_RADIUS else 0f,
                if (isLastOfSection) CORNER_RADIUS else 0f)
    }

    /**
     * A divider set on the item takes precedence over the section decoration.
     */
    override fun getDecoration(): ItemDecorationCallback? {
        if (divider != null) {
            return divider
        }
        return getRoundSectionDecoration()
    }

    fun getRoundSectionDecoration(needStartBackground: Boolean = true, needEndBackground: Boolean = true): ItemDecorationCallback? {
        val decorations = ArrayList<ItemDecorationCallback>()
        val preEka: DecoratedSectionItem<*>? = if (sectionId != -1) getPreCell(this) as? DecoratedSectionItem<*> else null
        val isFirstOfSection = preEka == null || preEka.sectionId != sectionId
        val nextEka: DecoratedSectionItem<*>? = if (sectionId != -1) getNextCell(this) as? DecoratedSectionItem<*> else null
        val isLastOfSection = nextEka == null || nextEka.sectionId != sectionId
        // The !is check adds a start background only when the previous cell isn't a section item
        // at all, such as at the list start, and not when it merely belongs to another section.
        if (isFirstOfSection && getPreCell(this) !is DecoratedSectionItem<*> && needStartBackground) {
            decorations.add(DividerItemDecoration3.createStartBackground(decorationSpacing))
        }
        // Inner items get spacing. The last item gets the closing background, or nothing when
        // needEndBackground is false.
        if (!isLastOfSection) {
            decorations.add(DividerItemDecoration3.createSpacing(decorationStart, decorationEnd, decorationSize))
        } else if (needEndBackground) {
            decorations.add(DividerItemDecoration3.createBackground(decorationSpacing))
        }
        // Always returns a composite, even when it holds no decorations.
        return CompositeItemDecoration(*decorations.toTypedArray())
    }

    /**
     * The section decoration of the item; without the bottom divider no closing background is
     * drawn under it.
     */
    fun createDecoration(showBottomDivider: Boolean = true): ItemDecorationCallback? =
        getRoundSectionDecoration(needEndBackground = showBottomDivider)

    companion object {
        // Dimensions are read once when the companion initializes and are shared by all items.
        private val CORNER_RADIUS = WwUtil.getDimensionPixelSize(DimenRes.sectionCornerRadius).toFloat()
        private val SECTION_TOP_MARGIN = WwUtil.getDimensionPixelSize(DimenRes.sectionTopMargin)
        private val SECTION_SIDE_MARGIN = WwUtil.getDimensionPixelSize(DimenRes.sectionSideMargin)
        fun getDefaultMarginHorizontal(): Int {
            return SECTION_SIDE_MARGIN
        }

        /** getDefaultMarginHorizontal under the name its callers use. */
        fun getSectionMargin(): Int = getDefaultMarginHorizontal()
    }
}
