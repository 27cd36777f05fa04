/*
 * Sizes and spaces the cells of grid lists. Each strategy takes the flat item list, works out a
 * column count and an item width from recyclerWidth, then walks the items in order. It gives each
 * BaseCellData a BorderOffset that carries its horizontal shift, and most strategies also attach
 * rect or divider decorations through addDecoration. Every layout slot is recyclerWidth /
 * spanCount wide, so most strategies carry the width left unused by the previous cell into the
 * next cell's left offset, which evens out the gaps. Row and edge flags come from list.size, and
 * every strategy except FixedSpanStrategy finally pushes its column count into recyclerViewData,
 * if set, through updateSpanCount.
 */
package com.tencent.wework.common.list.decoration

import android.graphics.Rect
import android.view.View
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.list.datalist.data.isZero
import com.tencent.wework.common.utils.WwUtil
import kotlin.math.roundToInt
import unnamed.CellGridLayoutConfig
import unnamed.CompositeItemDecoration
import unnamed.GridDividerDecoration
import unnamed.IndexProvider
import unnamed.ItemDecorationCallback
import unnamed.ItemOffset.BorderOffset
import unnamed.ListItem5
import unnamed.Log
import unnamed.RecyclerViewStyle
import unnamed.RectItemDecoration
import unnamed.addDecoration
import unnamed.setLayoutParam
import unnamed.update

/**
 * Base for the grid layouts below; subclasses supply spanCount and applyDecoration and share
 * recyclerViewData and the two section fallback values.
 */
abstract class GridStrategy {
    /**
     * Works on the items in place, setting differ, content sizes and decorations; it returns
     * nothing.
     */
    abstract fun applyDecoration(list: List<ListItem5>)

    /**
     * Column count; FixedItemWidthStrategy, FixedIntervalStrategy and BorderedGridStrategy derive
     * it on each read from recyclerWidth and item sizes, so it follows later changes to
     * recyclerWidth.
     */
    abstract val spanCount: Int

    /**
     * Optional layout target; when null, applyDecoration still decorates the items but pushes no
     * span count.
     */
    var recyclerViewData: RecyclerViewStyle? = null

    /**
     * spanCount is written only when the style is a CellGridLayoutConfig, but onSpacingChanged is
     * called for any style with the same count.
     */
    fun updateSpanCount(recyclerViewData: RecyclerViewStyle, count: Int) {
        (recyclerViewData as? CellGridLayoutConfig)?.update {
            this.spanCount = count
        }
        recyclerViewData.onSpacingChanged(count)
    }

    /**
     * Fallback section index for the row above when that row's first item has no IndexProvider
     * owner, which includes the first row since its lookup index is negative; with the default -1
     * the first row always gets a top section line.
     */
    var prevSectionMargin = -1
    /**
     * Same fallback for the row below; the bottom line is only considered when no item exists at
     * the next row's start, so this value decides the last row's bottom line.
     */
    var nextSectionMargin = -1

    /**
     * Edge flags for one cell of a row-major grid.
     */
    class GridPosition(
        val index: Int, val isLeft: Boolean, val isRight: Boolean, val isTop: Boolean, val isBottom: Boolean
    ) {
        companion object {
            /**
             * Example: spanCount 3 and dataSize 7 give 3 rows; index 5 is row 1, column 2
             * (isRight, not bottom), and index 6 is row 2, column 0 (isLeft and isBottom).
             * spanCount must be at least 1, as it is a divisor; with 1 every cell is both left and
             * right.
             */
            fun create(index: Int, spanCount: Int, dataSize: Int): GridPosition {
                val rows = countRows(spanCount, dataSize)
                val indexRow = index / spanCount
                val indexColumn = index % spanCount
                return GridPosition(
                    index = index,
                    isLeft = indexColumn == 0,
                    isRight = indexColumn == spanCount - 1,
                    isTop = indexRow == 0,
                    isBottom = indexRow == rows - 1
                )
            }

            /**
             * Ceiling division: 7 items in 3 columns give 2 full rows plus 1, so 3; 6 items give
             * 2; 0 items give 0 rows, so no index is ever bottom.
             */
            fun countRows(spanCount: Int, dataSize: Int): Int {
                val frontRowsCount = dataSize / spanCount
                val remainderCount = dataSize % spanCount
                return if (remainderCount != 0) {
                    frontRowsCount + 1
                } else {
                    frontRowsCount
                }
            }
        }
    }

    /**
     * Only resets each BaseCellData's differ to a default BorderOffset; it adds no decorations,
     * leaves sizes alone and pushes no span count.
     */
    class FixedSpanStrategy(override val spanCount: Int = 1) : GridStrategy() {
        override fun applyDecoration(list: List<ListItem5>) {
            list.forEach {
                if (it is BaseCellData) {
                    it.differ = BorderOffset()
                }
            }
        }
    }

    /**
     * Keeps itemWidth fixed and stretches the horizontal gaps so the columns fill the width
     * between the margins.
     */
    class FixedItemWidthStrategy(
        val itemWidth: Int,
        val minHorizontalIntervalWidth: Int,
        val verticalIntervalSize: Int,
        val margin: Rect = Rect(),
        var recyclerWidth: Int = WwUtil.getScreenWidth()
    ) : GridStrategy() {
        override val spanCount: Int
            get() {
                // Fits as many items as possible with at least minHorizontalIntervalWidth between
                // them: n items need n*itemWidth + (n-1)*gap, hence the added gap. Example: 1080
                // wide, no margins, item 200, gap 20 gives 1100 / 220 = 5. The result is 0 when
                // not even one item fits.
                return (recyclerWidth - (margin.left + margin.right) + minHorizontalIntervalWidth) / (itemWidth + minHorizontalIntervalWidth)
            }

        override fun applyDecoration(list: List<ListItem5>) {
            Log.info(TAG, "FixItem")
            // Clamped to 1 so the divisions below stay valid when no full item fits.
            val gridColumns = spanCount.coerceAtLeast(1)
            // Width of one layout slot, used to find how much of the previous slot its item left
            // unused.
            val realColumnWidth = recyclerWidth / gridColumns
            var intervalWidth = minHorizontalIntervalWidth
            // positions and the layout span only use the computed columns when there is more than one
            var layoutColumns = 1

            Log.info(TAG, "recyclerViewWidth:$recyclerWidth spanCount:$gridColumns")
            if (gridColumns > 1) {
                // Spreads the space left after the items over the gaps; in the 5-column example
                // (1080 - 1000) / 4 = 20.
                val intervalWidthF =
                    ((recyclerWidth - margin.left - margin.right) - itemWidth * gridColumns).toFloat() / (gridColumns - 1)

                intervalWidth = intervalWidthF.roundToInt()

                Log.info(
                    TAG,
                    "minIntervalWidth:$minHorizontalIntervalWidth ==> intervalWidth:$intervalWidth intervalWidthF:$intervalWidthF"
                )
                layoutColumns = gridColumns
            }

            // Unused width at the right of the previous slot: slot width minus that item's left
            // offset and itemWidth.
            var preRemainWidth = 0
            list.forEachIndexed { index, item ->
                val gridPosition = GridPosition.create(index, layoutColumns, list.size)

                val divider = Rect()
                if (gridPosition.isLeft) {
                    divider.left = margin.left
                } else {
                    // Subtracting the leftover makes the visible gap equal intervalWidth. Example
                    // with slots of 216 and item 200: item 0 leaves 16, so item 1 gets 20 - 16 = 4
                    // and starts at 220, 20 past item 0's end; it leaves 12, so item 2 gets 8.
                    divider.left = intervalWidth - preRemainWidth
                }

                preRemainWidth = realColumnWidth - divider.left - itemWidth

                if (gridPosition.isTop) {
                    divider.top = margin.top
                } else {
                    // Inner rows get half the interval on each side, so two adjacent rows add up
                    // to the full interval, or one pixel less when it is odd.
                    divider.top = verticalIntervalSize / 2
                }

                if (gridPosition.isBottom) {
                    divider.bottom = margin.bottom
                } else {
                    divider.bottom = verticalIntervalSize / 2
                }

                if (item is BaseCellData) {
                    item.differ = BorderOffset(borderOffset = divider.left)
                }
                // The horizontal shift travels in the BorderOffset and the rect's left is zeroed
                // for every item, so non-BaseCellData items end up with no left offset.
                divider.left = 0

                addDecoration(item, RectItemDecoration(divider))
            }

            recyclerViewData?.let {
                // Pushes layoutColumns, so a one-column result sets the span to 1 even when the
                // getter returned 0.
                updateSpanCount(it, layoutColumns)
            }
        }
    }

    /**
     * Keeps the horizontal gap fixed and stretches item width to fill the row; optional itemRatio
     * and itemMinHeight set the content height.
     */
    class FixedIntervalStrategy(
        val itemMinWidth: Int,
        val horizontalDividerSize: Int,
        val verticalDividerSize: Int,
        val itemRatio: Float? = null,
        val itemMinHeight: Int? = null,
        val margin: Rect = Rect(),
        var recyclerWidth: Int = WwUtil.getScreenWidth()
    ) : GridStrategy() {
        override val spanCount: Int
            get() {
                // Same fit as FixedItemWidthStrategy but using itemMinWidth and clamped to at
                // least 1; 1080 wide, minimum 300, gap 20 gives 1100 / 320 = 3.
                return ((recyclerWidth - (margin.left + margin.right) + horizontalDividerSize) / (itemMinWidth + horizontalDividerSize)).coerceAtLeast(
                    1
                )
            }

        override fun applyDecoration(list: List<ListItem5>) {
            val gridColumns = spanCount
            val realColumnWidth = recyclerWidth / gridColumns

            Log.info(TAG, "FixInterval")
            Log.info(TAG, "recyclerViewWidth:$recyclerWidth spanCount:$gridColumns")

            var itemWidth = itemMinWidth

            if (gridColumns > 1) {
                // Example: (1080 - 2 * 20) / 3 = 346.67, rounded to 347. With one column
                // itemMinWidth is kept unchanged.
                val itemWidthF =
                    (recyclerWidth - margin.left - margin.right - (horizontalDividerSize * (gridColumns - 1))).toFloat() / gridColumns
                itemWidth = itemWidthF.roundToInt()
                Log.info(TAG, "itemMinWidth:$itemMinWidth ==> itemWidth:$itemWidth")
            }

            var preRemainWidth = 0
            list.forEachIndexed { index, item ->
                val gridPosition = GridPosition.create(index, gridColumns, list.size)

                val divider = Rect()
                if (gridPosition.isLeft) {
                    divider.left = margin.left
                } else {
                    // Same leftover carry as above: slots are 360, item 0 leaves 13, so item 1
                    // gets 7 and starts 20 past item 0. Rounding up can make the leftover
                    // negative, which widens the next offset.
                    divider.left = horizontalDividerSize - preRemainWidth
                }

                preRemainWidth = realColumnWidth - divider.left - itemWidth

                if (gridPosition.isTop) {
                    divider.top = margin.top
                } else {
                    divider.top = verticalDividerSize / 2
                }

                if (gridPosition.isBottom) {
                    divider.bottom = margin.bottom
                } else {
                    divider.bottom = verticalDividerSize / 2
                }

                if (item is BaseCellData) {
                    item.differ = BorderOffset(borderOffset = divider.left)
                    // Only BaseCellData items have their left offset moved into differ; other
                    // items keep it in the rect decoration.
                    divider.left = 0

                    item.contentView.width = itemWidth
                    itemRatio?.let {
                        // itemRatio is width over height: width 347 with ratio 1.5 gives height
                        // 231.
                        item.contentView.height = (itemWidth / it).toInt()
                    }
                    itemMinHeight?.let {
                        // Only raises a height that is already set; when none is set it stays
                        // null.
                        item.contentView.height = item.contentView.height?.coerceAtLeast(it)
                    }
                }

                addDecoration(item, RectItemDecoration(divider))
            }

            recyclerViewData?.let {
                updateSpanCount(it, gridColumns)
            }
        }
    }

    /**
     * Spaces spanCount anchors of anchorWidth evenly: each item is one anchor plus one gap wide,
     * and the width left over is split between the two outer edges.
     */
    class EvenlyAnchor(
        override val spanCount: Int,
        val anchorWidth: Int,
        val itemRatio: Float? = null,
        val margin: Rect = Rect(),
        val verticalDividerSize: Int = 0,
        var recyclerWidth: Int = WwUtil.getScreenWidth()
    ) : GridStrategy() {
        override fun applyDecoration(list: List<ListItem5>) {
            // The first item's owner decides the mode for the whole list; when it is an
            // IndexProvider, twice its getItemCount value is taken off the width, and its
            // getSelectedCount value colours the section lines.
            val owner = list.firstOrNull()?.owner
            val selectOwner = owner as? IndexProvider
            val fullWidth = recyclerWidth - (2 * (selectOwner?.getItemCount() ?: 0))
            // Example without an IndexProvider: 1080 wide with 4 anchors of 160 leaves 440, the
            // gap is 440 / 5 = 88, itemWidth is 248 and remainLrMargin is (1080 - 992) / 2 = 44.
            val moreWidth = fullWidth - spanCount * anchorWidth
            val anchorDistance = moreWidth / (spanCount + 1)
            val itemWidth = anchorDistance + anchorWidth
            val remainLrMargin = ((fullWidth - spanCount * itemWidth) / 2f).roundToInt()
            val lrMargin = selectOwner?.getItemCount() ?: 0
            val realColumnWidth = recyclerWidth / spanCount
            Log.info(
                TAG,
                "anchorDistance:$anchorDistance realColumnWidth:$realColumnWidth itemWidth:$itemWidth remainLrMargin:$remainLrMargin lrMargin:$lrMargin"
            )
            // Carries the previous slot's unused width; a negative value means that item overran
            // its slot.
            var preRemainWidth = 0
            // Indexes count only BaseCellData entries, while rows, edge flags and the section
            // lookups use the full list and its size.
            list.filterIsInstance<BaseCellData>().forEachIndexed { index, item ->
                val gridPosition = GridPosition.create(index, spanCount, list.size)
                val differ = BorderOffset()
                item.differ = differ
                val divider = Rect()

                val outerMargin: Int
                val currentItemLeftRemainWidth: Int
                item.contentView.width = itemWidth
                if (selectOwner != null) {
                    // The outer columns widen by remainLrMargin and pad their parent view on the
                    // outer side, so the side margin lies inside the cell; a single column takes
                    // the left branch. subType is set to the column plus one for these outer cells
                    // only.
                    val currentItemWidth = if (gridPosition.isLeft) {
                        item.contentView.setLayoutParam {
                            val parentView = parent as? View
                            parentView?.layoutParams?.width = itemWidth + remainLrMargin
                            parentView?.setPadding(remainLrMargin, 0, 0, 0)
                        }
                        item.subType = gridPosition.index % spanCount + 1
                        itemWidth + remainLrMargin
                    } else if (gridPosition.isRight) {
                        item.contentView.setLayoutParam {
                            val parentView = parent as? View
                            parentView?.layoutParams?.width = itemWidth + remainLrMargin
                            parentView?.setPadding(0, 0, remainLrMargin, 0)
                        }
                        item.subType = gridPosition.index % spanCount + 1
                        itemWidth + remainLrMargin
                    } else {
                        itemWidth
                    }
                    outerMargin = if (gridPosition.isLeft) {
                        lrMargin
                    } else {
                        -preRemainWidth
                    }

                    currentItemLeftRemainWidth = realColumnWidth - outerMargin - currentItemWidth
                } else {
                    // Without an IndexProvider the outer margin is an offset instead. With slots
                    // of 270 in the example above, item 0 has offset 44 and leaves -22, item 1 has
                    // 22 and leaves 0, item 2 has 0 and leaves 22, and item 3 has -22, so the
                    // items abut from 44 to 1036.
                    outerMargin = if (gridPosition.isLeft) {
                        lrMargin + remainLrMargin
                    } else {
                        -preRemainWidth
                    }

                    currentItemLeftRemainWidth = realColumnWidth - outerMargin - itemWidth
                }

                preRemainWidth = currentItemLeftRemainWidth
                // Written to offset rather than borderOffset, unlike the fixed-width strategies.
                differ.offset = outerMargin

                if (gridPosition.isTop) {
                    divider.top = margin.top
                } else {
                    // Inner rows get the full vertical divider on top and nothing at the bottom;
                    // only the last row gets margin.bottom.
                    divider.top = verticalDividerSize
                }

                if (gridPosition.isBottom) {
                    divider.bottom = margin.bottom
                }

                itemRatio?.let {
                    item.contentView.height = (itemWidth / it).toInt()
                }

                val decorations = mutableListOf<ItemDecorationCallback>()
                if (selectOwner != null) {
                    val currentRow = index / spanCount

                    // Reads the section index of the previous row's first item, falling back to
                    // the prevSectionMargin field; this local shadows the field.
                    val prevSectionMargin = (list.getOrNull((currentRow - 1) * spanCount)?.owner as? IndexProvider)
                        ?.getCurrentIndex()
                        ?: prevSectionMargin

                    val nextSectionMargin = (list.getOrNull((currentRow + 1) * spanCount)?.owner as? IndexProvider)
                        ?.getCurrentIndex()
                        ?: nextSectionMargin

                    val currentSectionMargin = ((item.owner as? IndexProvider)?.getCurrentIndex() ?: -1)
                    // A line is drawn where the section differs from the neighbouring row, and
                    // always when this item's owner has no section index.
                    val drawTop = (currentSectionMargin == -1 || currentSectionMargin != prevSectionMargin)
                    val drawBottom = (currentSectionMargin == -1 || currentSectionMargin != nextSectionMargin)

                    if (drawTop) {
                        decorations.add(GridDividerDecoration.topDivider(color = selectOwner.getSelectedCount()))
                    }

                    // The bottom section line is only added on the last row, where no item exists
                    // at the next row's start.
                    if (drawBottom && (list.getOrNull((currentRow + 1) * spanCount) == null)) {
                        decorations.add(GridDividerDecoration.bottomDivider(color = selectOwner.getSelectedCount()))
                    }
                }

                // An all-zero rect is skipped, and the composite below is attached only when at
                // least one decoration exists.
                if (!divider.isZero) {
                    decorations.add(RectItemDecoration(divider))
                }

                if (decorations.isNotEmpty()) {
                    addDecoration(item, CompositeItemDecoration(*decorations.toTypedArray()))
                }
            }


            recyclerViewData?.let {
                updateSpanCount(it, spanCount)
            }
        }
    }

    /**
     * Fixed column count with equal item widths and fixed horizontal and vertical divider sizes.
     */
    class EvenWidthGridStrategy(
        override val spanCount: Int,
        val itemRatio: Float? = null,
        val horizontalDividerSize: Int,
        val verticalDividerSize: Int,
        val margin: Rect = Rect(),
        var recyclerWidth: Int = WwUtil.getScreenWidth()
    ) : GridStrategy() {

        override fun applyDecoration(list: List<ListItem5>) {
            val selectOwner = list.firstOrNull()?.owner as? IndexProvider
            val fullWidth = recyclerWidth - (2 * (selectOwner?.getItemCount() ?: 0))
            val fullWidthShow = fullWidth - margin.left - margin.right
            val realColumnWidth = recyclerWidth / spanCount
            // Example: 1080 wide, 3 columns, divider 24, no margins and no IndexProvider give
            // (1080 - 48) / 3 = 344, with slots of 360.
            val itemWidth = ((fullWidthShow - (horizontalDividerSize * (spanCount - 1)).toFloat()) / spanCount).roundToInt()
            Log.info(TAG, "fullWidth:$fullWidthShow realColumnWidth:$realColumnWidth itemWidth:$itemWidth")

            // Only BaseCellData entries are laid out, indexed among themselves.
            val selectableItemList = arrayListOf<BaseCellData>().apply {
                list.forEach {
                    if (it is BaseCellData) {
                        add(it)
                    }
                }
            }

            var preItemRightRemainWidth = 0
            selectableItemList.forEachIndexed { index, item ->
                val differ = BorderOffset()
                item.differ = differ

                item.contentView.width = itemWidth
                itemRatio?.let {
                    item.contentView.height = (itemWidth / itemRatio).toInt()
                }

                val currentRow = index / spanCount

                val decorations = mutableListOf<ItemDecorationCallback>()

                if (selectOwner != null) {
                    // Section lines follow the same neighbour-row rule as in EvenlyAnchor.
                    val prevSectionMargin =
                        (list.getOrNull((currentRow - 1) * spanCount)?.owner as? IndexProvider)?.getCurrentIndex()
                            ?: prevSectionMargin

                    val nextSectionMargin =
                        (list.getOrNull((currentRow + 1) * spanCount)?.owner as? IndexProvider)?.getCurrentIndex()
                            ?: nextSectionMargin

                    val currentSectionMargin = ((item.owner as? IndexProvider)?.getCurrentIndex() ?: -1)
                    val topDivider = (currentSectionMargin == -1 || currentSectionMargin != prevSectionMargin)
                    val bottomDivider = (currentSectionMargin == -1 || currentSectionMargin != nextSectionMargin)


                    if (topDivider) {
                        decorations.add(GridDividerDecoration.topDivider(color = selectOwner.getSelectedCount()))
                    }

                    if (bottomDivider && (list.getOrNull((currentRow + 1) * spanCount) == null)) {
                        decorations.add(GridDividerDecoration.bottomDivider(color = selectOwner.getSelectedCount()))
                    }
                }

                val gridPosition = GridPosition.create(index, spanCount, list.size)

                val divider = Rect()
                if (gridPosition.isLeft) {
                    divider.left = margin.left
                } else {
                    // Leftover carry: item 0 leaves 16, so item 1 gets 24 - 16 = 8 and starts at
                    // 368, which is 344 + 24; it leaves 8, so item 2 gets 16, starts at 736 and
                    // ends at 1080.
                    divider.left = horizontalDividerSize - preItemRightRemainWidth
                }

                preItemRightRemainWidth = realColumnWidth - divider.left - itemWidth

                if (gridPosition.isTop) {
                    divider.top = margin.top
                } else {
                    divider.top = verticalDividerSize / 2
                }

                if (gridPosition.isBottom) {
                    divider.bottom = margin.bottom
                } else {
                    divider.bottom = verticalDividerSize / 2
                }

                Log.info(
                    TAG,
                    "index:$index divider:${divider.toShortString()} preItemRightRemainWidth:$preItemRightRemainWidth"
                )

                // The horizontal shift goes to differ.offset, and the rect keeps only top and
                // bottom.
                differ.offset = divider.left
                divider.left = 0

                addDecoration(item, RectItemDecoration(divider))
            }

            recyclerViewData?.let {
                updateSpanCount(it, spanCount)
            }
        }
    }

    /**
     * Equal-width cells with no gap between them, optionally drawing lines of dividerSize in
     * dividerColor between rows and columns.
     */
    class DividerGridStrategy(
        override val spanCount: Int,
        val itemRatio: Float? = null,
        val dividerSize: Int? = null,
        val dividerColor: Int? = null,
        var recyclerWidth: Int = WwUtil.getScreenWidth()
    ) : GridStrategy() {

        override fun applyDecoration(list: List<ListItem5>) {
            val selectOwner = list.firstOrNull()?.owner as? IndexProvider
            val fullWidth = recyclerWidth - (2 * (selectOwner?.getItemCount() ?: 0))
            val realColumnWidth = recyclerWidth / spanCount
            // Integer division; any remainder is left unused.
            val itemWidth = (fullWidth / spanCount)
            Log.info(TAG, "fullWidth:$fullWidth realColumnWidth:$realColumnWidth itemWidth:$itemWidth")
            // Counted from the full list, so the last-row test below uses the full list size.
            val gridRows = GridPosition.countRows(spanCount, list.size)

            val selectableItemList = arrayListOf<BaseCellData>().apply {
                list.forEach {
                    if (it is BaseCellData) {
                        add(it)
                    }
                }
            }

            var preItemRightRemainWidth = 0
            selectableItemList.forEachIndexed { index, item ->
                val differ = BorderOffset()
                item.differ = differ

                item.contentView.width = itemWidth
                itemRatio?.let {
                    item.contentView.height = (itemWidth / itemRatio).toInt()
                }

                val currentRow = index / spanCount

                val decorations = mutableListOf<ItemDecorationCallback>()

                if (selectOwner != null) {
                    val prevSectionMargin =
                        (list.getOrNull((currentRow - 1) * spanCount)?.owner as? IndexProvider)?.getCurrentIndex()
                            ?: prevSectionMargin

                    val nextSectionMargin =
                        (list.getOrNull((currentRow + 1) * spanCount)?.owner as? IndexProvider)?.getCurrentIndex()
                            ?: nextSectionMargin

                    val currentSectionMargin = ((item.owner as? IndexProvider)?.getCurrentIndex() ?: -1)
                    val topDivider = (currentSectionMargin == -1 || currentSectionMargin != prevSectionMargin)
                    val bottomDivider = (currentSectionMargin == -1 || currentSectionMargin != nextSectionMargin)


                    if (topDivider) {
                        decorations.add(GridDividerDecoration.topDivider(color = selectOwner.getSelectedCount()))
                    }

                    if (bottomDivider && (list.getOrNull((currentRow + 1) * spanCount) == null)) {
                        decorations.add(GridDividerDecoration.bottomDivider(color = selectOwner.getSelectedCount()))
                    }

                    // left offset
                    val currentItemLeftRemainWidth: Int
                    // Only with an IndexProvider: at 1080 wide with getItemCount 12 and 3 columns,
                    // itemWidth is 352 and the slots are 360. Column 0 has offset 12 and leaves
                    // -4, column 1 has 4 and leaves 4, and column 2 has -4 and leaves 12, so the
                    // cells abut from 12 to 1068. Without an IndexProvider no offset is set.
                    val leftOffset = if (index % spanCount == 0) {
                        currentItemLeftRemainWidth = realColumnWidth - selectOwner.getItemCount() - itemWidth
                        selectOwner.getItemCount()
                    } else {
                        // Equals realColumnWidth - leftOffset - itemWidth, since leftOffset is
                        // -preItemRightRemainWidth.
                        currentItemLeftRemainWidth = realColumnWidth + preItemRightRemainWidth - itemWidth
                        -preItemRightRemainWidth
                    }
                    differ.offset = leftOffset
                    preItemRightRemainWidth = currentItemLeftRemainWidth
                    // end left offset
                }

                // Lines go below every row but the last and to the right of every column but the
                // last, so the outer edges get none.
                if ((dividerSize ?: 0) > 0) {
                    val hasBottom = currentRow < (gridRows - 1)
                    val hasRight = (index % spanCount) < (spanCount - 1)

                    if (hasBottom) {
                        decorations.add(
                            GridDividerDecoration(
                                dividerSize = dividerSize ?: 0,
                                dividerColor = dividerColor ?: 0,
                                dividerOffset = 0,
                                decorationPos = GridDecorationPos.BOTTOM,
                            )
                        )
                    }

                    if (hasRight) {
                        decorations.add(
                            GridDividerDecoration(
                                dividerSize = dividerSize ?: 0,
                                dividerColor = dividerColor ?: 0,
                                decorationPos = GridDecorationPos.RIGHT,
                            )
                        )
                    }
                }

                // The composite is attached even when it holds no decorations.
                addDecoration(item, CompositeItemDecoration(*decorations.toTypedArray()))
            }

            recyclerViewData?.let {
                updateSpanCount(it, spanCount)
            }
        }
    }

    /**
     * Fixed itemWidth with equal gaps; with hasBorder the outer edges get a gap as well, otherwise
     * the outer cells touch the edges.
     */
    class BorderedGridStrategy(
        val itemWidth: Int,
        val minHorizontalDividerSize: Int = 0,
        val minVerticalDividerSize: Int = 0,
        val hasBorder: Boolean = true,
        var recyclerWidth: Int = WwUtil.getScreenWidth()
    ) : GridStrategy() {
        override val spanCount: Int
            get() {
                // With a border n items need n+1 gaps, without one n-1: 1080 wide, item 200, gap
                // 20 gives 1060 / 220 = 4 with a border and 1100 / 220 = 5 without.
                return if (hasBorder) {
                    (recyclerWidth - minHorizontalDividerSize) / (itemWidth + minHorizontalDividerSize)
                } else {
                    (recyclerWidth + minHorizontalDividerSize) / (itemWidth + minHorizontalDividerSize)
                }
            }

        override fun applyDecoration(list: List<ListItem5>) {
            val spanCount = this.spanCount

            list.forEachIndexed { index, item ->
                val gridPosition = GridPosition.create(index, spanCount, list.size)

                val indexHorizontal = index % spanCount

                // Actual gap from the space left over; for 4 items with a border, (1080 - 800) / 5
                // = 56.
                val dividerWidthF =
                    (recyclerWidth - itemWidth * spanCount).toFloat() / (if (hasBorder) spanCount + 1 else spanCount - 1)
                val dividerWidth = dividerWidthF.toInt()

                // 边框按照剩下的宽度平分，itemDividerWidth 也是平均分
                val itemDividerWidth =
                    (if (hasBorder) spanCount + 1 else spanCount - 1) * dividerWidth / spanCount
                Log.info(
                    TAG, "hasBorder=" +
                            hasBorder +
                            ", position=" +
                            index +
                            ", spanCount=" +
                            spanCount +
                            " indexHorizontal=" +
                            indexHorizontal +
                            ", dividerW=" +
                            dividerWidth +
                            ", itemDividerW=" +
                            itemDividerWidth
                )

                // Every cell gets the same total horizontal offset, itemDividerWidth (5 * 56 / 4 =
                // 70), which keeps the slot widths equal. The left part steps by column so that
                // neighbours add up to one gap: lefts are 56, 42, 28, 14 and rights 14, 28, 42,
                // 56, so 14 + 42 = 56 lies between columns 0 and 1.
                val itemOffsetLeft = if (hasBorder) {
                    (indexHorizontal + 1) * dividerWidth - (indexHorizontal) * itemDividerWidth
                } else {
                    (indexHorizontal) * (dividerWidth - itemDividerWidth)
                }

                // The right part completes itemDividerWidth. Without a border, in the 5-item
                // example the gap is 80 / 4 = 20 and itemDividerWidth is 16, giving lefts 0, 4, 8,
                // 12, 16 and rights 16, 12, 8, 4, 0.
                val itemOffsetRight = itemDividerWidth - itemOffsetLeft

                // Outer rows get the full minVerticalDividerSize with a border and 0 without;
                // inner rows get half on each side.
                val itemOffsetTop = if (hasBorder) {
                    if (gridPosition.isTop) {
                        minVerticalDividerSize
                    } else {
                        minVerticalDividerSize / 2
                    }
                } else {
                    if (gridPosition.isTop) {
                        0
                    } else {
                        minVerticalDividerSize / 2
                    }
                }

                val itemOffsetBottom = if (hasBorder) {
                    if (gridPosition.isBottom) {
                        minVerticalDividerSize
                    } else {
                        minVerticalDividerSize / 2
                    }
                } else {
                    if (gridPosition.isBottom) {
                        0
                    } else {
                        minVerticalDividerSize / 2
                    }
                }
                Log.info(TAG, "outRect:$itemOffsetLeft $itemOffsetTop $itemOffsetRight $itemOffsetBottom")

                if (item is BaseCellData) {
                    // Only BaseCellData items receive the left part; the rect's left is 0, so
                    // other items get no left offset.
                    item.differ = BorderOffset(borderOffset = itemOffsetLeft)
                }

                addDecoration(
                    item,
                    RectItemDecoration(
                        Rect(
                            0,
                            itemOffsetTop,
                            itemOffsetRight,
                            itemOffsetBottom
                        )
                    )
                )
            }
            recyclerViewData?.let {
                updateSpanCount(it, spanCount)
            }
        }
    }

    /** Chains the decoration after the ones the item's owner already holds. */
    protected fun addDecoration(item: ListItem5, decoration: ItemDecorationCallback) {
        item.addDecoration(decoration)
    }

    companion object {
        private const val TAG = "GridStrategy"
    }
}

/** A one-pixel section line along the top edge of a grid cell, in the given colour. */
private fun GridDividerDecoration.Companion.topDivider(color: Int) =
    GridDividerDecoration(dividerSize = 1, dividerColor = color, decorationPos = GridDecorationPos.TOP)

/** A one-pixel section line along the bottom edge of a grid cell, in the given colour. */
private fun GridDividerDecoration.Companion.bottomDivider(color: Int) =
    GridDividerDecoration(dividerSize = 1, dividerColor = color, decorationPos = GridDecorationPos.BOTTOM)
