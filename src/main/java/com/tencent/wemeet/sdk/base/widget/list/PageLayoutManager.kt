/*
 * Places RecyclerView items on horizontal pages of rows × columns spans and scrolls between pages
 * by one pixel offset, mScrollOffsetX. Items fill each page row by row. Each item occupies a block
 * of spans given by the optional SpanSizeLookup. A running span count places each item: page =
 * count / spanPerPage, and the remainder gives row and column. onLayoutChildren derives the
 * current page and the first visible item from the offset, then layoutChildren scraps every view
 * and re-adds only those meeting the visible area. The total span count is cached and reset to -1
 * whenever the adapter, its items or the lookup change.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.util.Size
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * 自定义分页 LayoutManager
 */
open class PageLayoutManager(
    var rows: Int,
    var columns: Int
) : RecyclerView.LayoutManager() {
    companion object {
        private const val TAG = "PageLayoutManager"
        /**
         * One span wide and high for both occupied and content size; returned for every position
         * while no lookup is set.
         */
        val SPAN_SIZE_DEFAULT = SpanSize(1)
    }

    interface SpanSizeLookup {
        fun getSpanSize(position: Int): SpanSize
    }

    /**
     * Occupied sizes advance the span count by their product (columns × rows); content sizes set
     * the item's drawn size. The width gap between them centers the item horizontally, e.g.
     * occupied 2, content 1, spanWidth 100 gives a 50 px shift.
     */
    data class SpanSize(
        val occupiedColumnSpanSize: Int,
        val contentColumnSpanSize: Int,
        val occupiedRowSpanSize: Int,
        val contentRowSpanSize: Int
    ) {
        /**
         * 占用和内容均为 spanSize 的尺寸
         */
        constructor(spanSize: Int) : this(spanSize, spanSize, spanSize, spanSize)
    }

    /**
     * 上次布局时的可用宽度
     */
    private var mLastUsableWidth: Int = 0
    /**
     * Recomputed on each layout from the offset or kept across a width change, then clamped to
     * pageCount - 1.
     */
    private var mCurrentPage: Int = 0
    /**
     * Pixels from the left edge of page 0; scrollHorizontallyBy keeps it within 0 and range -
     * extent.
     */
    var mScrollOffsetX: Int = 0

    /**
     * 第一个可见的Item
     */
    private var mFirstVisibleItem: Int = 0

    /**
     * 在 mFirstVisibleItem Item 以前的 span 总数
     */
    private var mSpanCountUntilFirstVisibleItem: Int = 0

    /**
     * 所有 Item 占用的 span 总数
     */
    private var mTotalSpanCount: Int = -1

    /**
     * Set in onAttachedToWindow; reading recyclerView before that throws, as the property is
     * lateinit.
     */
    private lateinit var mRecyclerView: RecyclerView
    private var mSpanSizeLookup: SpanSizeLookup? = null

    init {
        //关闭测量缓存
        isMeasurementCacheEnabled = false
    }

    /**
     * Example: page 1, usableWidth 1000, spanWidth 250, column 2, occupied 2, content 1 gives 500
     * + 1000 + 125 = 1625.
     */
    private fun computeItemX(
        page: Int,
        spanWidth: Int,
        spanColumn: Int,
        spanSize: SpanSize
    ): Int {
        val originX =
            (spanColumn * spanWidth) + getItemPageOffsetX(
                page
            )
        val offsetX = (spanSize.occupiedColumnSpanSize - spanSize.contentColumnSpanSize) * spanWidth / 2
        return originX + offsetX
    }

    /**
     * Depends only on the row; vertical centering is added later as heightOffset in
     * layoutChildren.
     */
    private fun computeItemY(
        page: Int,
        spanHeight: Int,
        spanRow: Int,
        spanSize: SpanSize
    ): Int {
        return spanRow * spanHeight
    }

    val firstVisibleItem get() = mFirstVisibleItem

    /**
     * Integer division floors the offset to a whole page first: offset 1500, width 1000, 2 × 4
     * grid gives page 1, span 8.
     */
    private val firstVisibleSpan get() = mScrollOffsetX / usableWidth * spanPerPage

    private fun getItemPageOffsetX(page: Int): Int = page * usableWidth

    /**
     * Rounds the offset up to a page and adds one page of spans, so a half-scrolled view covers
     * both pages: offset 1500 gives 2 × 8 + 7 = 23, offset 1000 gives 8 + 7 = 15.
     */
    private val lastVisibleSpan
        get() = (mScrollOffsetX + usableWidth - 1) /
                usableWidth * spanPerPage +
                rows * columns - 1

    val spanPerPage get() = rows * columns

    /**
     * Floored, so leftover pixels of usableWidth % columns stay unused at the right.
     */
    open val spanWidth get() = usableWidth / columns
    open val spanHeight get() = usableHeight / rows

    val usableWidth get() = width - paddingLeft - paddingRight
    val usableHeight get() = height - paddingTop - paddingBottom

    private val totalSpanCount: Int
        get() {
            // A value of -1 means the count is stale. The recount covers every item from
            // position 0.
            if (mTotalSpanCount < 0) {
                // Each item adds occupied columns × occupied rows, matching how layoutChildren
                // advances its count.
                var spanCount = 0
                (0 until itemCount).map { position ->
                    lookupItemSpanSize(position)
                }.forEach { s ->
                    spanCount += s.occupiedColumnSpanSize * s.occupiedRowSpanSize
                }
                mTotalSpanCount = spanCount
            }
            return mTotalSpanCount
        }

    /**
     * Rounded up: 10 spans on an 8-span page give 2 pages; no items give 0.
     */
    val pageCount get() = ceil(totalSpanCount.toDouble() / spanPerPage).toInt()

    val recyclerView get() = mRecyclerView

    val currentPage: Int
        get() {
            // With zero pages this clamps the stored page to -1.
            if (mCurrentPage >= pageCount) {
                mCurrentPage = pageCount - 1
            }
            return mCurrentPage
        }


    /**
     * 重新布局
     */
    private fun layoutChildren(recycler: RecyclerView.Recycler) {
        //在进行布局之前，必须把所有的 View
        // 脱离视图添加到 Scrap 缓存中
        detachAndScrapAttachedViews(recycler)
        //布局的可视范围
        val usableRect = Rect(
            paddingLeft + mScrollOffsetX,
            paddingTop,
            (width - paddingLeft) - paddingRight + mScrollOffsetX,
            (height - paddingTop) - paddingBottom
        )
        // Starting from the spans before the first visible item keeps page, row and column
        // absolute: count 13 on a 2 × 4 grid gives page 1, row 1, column 1.
        var spanCount: Int = mSpanCountUntilFirstVisibleItem
        val lastVisibleSpan: Int = lastVisibleSpan
        var lastVisibleItem: Int = mFirstVisibleItem
        val itemFrame = Rect()
        val measuredItemSize = Size()
        val itemSize = Size()
        for (position in mFirstVisibleItem until itemCount) {
            val spanSize: SpanSize = lookupItemSpanSize(position)
            //spanCount：在当前布局中有多少 Span 在该 position 之前
            // positionPage 表示第几页
            val positionPage = spanCount / spanPerPage
            //该 position 对应的 row
            val positionRow = spanCount % spanPerPage / columns
            //该 position 对应的 column
            val positionColumn = spanCount % spanPerPage % columns

            val scrapView = recycler.getViewForPosition(position)

            itemSize.width = spanWidth * spanSize.contentColumnSpanSize
            itemSize.height = spanHeight * spanSize.contentRowSpanSize
            //是否需要使用自定义布局
            val isNeedCustomLayout = onChildLayout(position, itemSize, itemFrame)
            //测量子 View
            measureChildWithMargins(
                scrapView,
                usableWidth - itemSize.width,
                usableHeight - itemSize.height
            )
            measuredItemSize.width = getDecoratedMeasuredWidth(scrapView)
            measuredItemSize.height = getDecoratedMeasuredHeight(scrapView)
            if (isNeedCustomLayout) {
                itemFrame.offset(getItemPageOffsetX(positionPage), 0)
            } else {
                val itemX = computeItemX(
                    positionPage,
                    spanWidth,
                    positionColumn,
                    spanSize
                )
                val itemY = computeItemY(
                    positionPage,
                    spanHeight,
                    positionRow,
                    spanSize
                )
                itemFrame.set(
                    itemX,
                    itemY,
                    itemX + measuredItemSize.width,
                    itemY + measuredItemSize.height
                )
            }
            //使 item 在其占用区域内居中的偏移
            val widthOffset = (itemSize.width - measuredItemSize.width) / 2
            val heightOffset = (itemSize.height - measuredItemSize.height) / 2

            // Records the last position examined, which may be recycled below rather than
            // attached.
            lastVisibleItem = position
            // Frames are compared in content coordinates; attached views are then shifted by the
            // scroll offset and padding into view coordinates.
            if (Rect.intersects(usableRect, itemFrame)) {
                addView(scrapView)
                layoutDecorated(
                    scrapView,
                    itemFrame.left + widthOffset - mScrollOffsetX + paddingLeft,
                    itemFrame.top + heightOffset + paddingTop,
                    itemFrame.right + widthOffset - mScrollOffsetX + paddingLeft,
                    itemFrame.bottom + heightOffset + paddingTop
                )
            } else {
                removeAndRecycleView(scrapView, recycler)
            }
            //累加该 position 占用的 span 数
            spanCount += spanSize.occupiedColumnSpanSize * spanSize.occupiedRowSpanSize
            //是否超过最后一个可见 span
            if (spanCount > lastVisibleSpan) {
                break
            }
        }

        // lastVisibleItem is the last position examined, attached or not.
        onChildrenLayout(mCurrentPage, mFirstVisibleItem, lastVisibleItem)
    }

    open fun onChildrenLayout(page: Int, firstVisibleItem: Int, lastVisibleItem: Int) {}

    open fun onChildLayout(position: Int, itemSize: Size, rect: Rect): Boolean {
        return false
    }

    private fun lookupItemSpanSize(index: Int): SpanSize {
        return mSpanSizeLookup?.getSpanSize(index) ?: SPAN_SIZE_DEFAULT
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams? {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }


    /**
     * With extent usableWidth, the largest offset is (pageCount - 1) × usableWidth, the left edge
     * of the last page.
     */
    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int {
        return usableWidth * pageCount
    }

    override fun computeHorizontalScrollExtent(state: RecyclerView.State): Int {
        return usableWidth
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        return mScrollOffsetX
    }

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?
    ) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        // Spans per item may differ under the new adapter, so the cached total is invalidated.
        mTotalSpanCount = -1
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        mRecyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        // The next layout at unchanged width derives page 0 from this offset.
        mScrollOffsetX = 0
    }

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
        mTotalSpanCount = -1
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        super.onItemsChanged(recyclerView)
        mTotalSpanCount = -1
    }

    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount)
        mTotalSpanCount = -1
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {

        // Nothing to place, so every attached view goes back to the recycler.
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        val width = usableWidth
        // Zero width is skipped because the page math below divides by it.
        if (state.isPreLayout || width == 0) {
            return
        }

        // On a width change the page is kept and the offset is rebuilt for it, e.g. page 2 at new
        // width 800 gives offset 1600; otherwise the page is the floored offset / width.
        if (mLastUsableWidth != 0 && mLastUsableWidth != width) {
            mCurrentPage = max(mCurrentPage, 0)
            mScrollOffsetX = mCurrentPage * width
        } else {
            mCurrentPage = (mScrollOffsetX / width)
        }

        // Pulls the page back after items are removed, e.g. from page 3 to page 1 when only 2
        // pages remain.
        if (mCurrentPage >= pageCount) {
            mCurrentPage = pageCount - 1
            mScrollOffsetX = mCurrentPage * width
        }

        mLastUsableWidth = width

        val firstVisibleSpan = firstVisibleSpan
        var spanCount = 0
        // Stops at the first item whose preceding spans reach firstVisibleSpan, e.g. single-span
        // items and span 8 give position 8 with count 8.
        for (position in 0 until itemCount) {
            if (spanCount >= firstVisibleSpan) {
                mFirstVisibleItem = position
                break
            }
            val spanSize = lookupItemSpanSize(position)
            spanCount += spanSize.occupiedColumnSpanSize * spanSize.occupiedRowSpanSize
        }

        mSpanCountUntilFirstVisibleItem = spanCount

        layoutChildren(recycler)
    }

    /**
     * Clamps the offset and reports only the movement applied: offset 900, dx 300, range 2000,
     * extent 1000 gives 1000, consumed 100. Every call lays out the children again.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val curOffsetX = mScrollOffsetX
        mScrollOffsetX = max(
            0,
            min(
                this.computeHorizontalScrollRange(state) - this.computeHorizontalScrollExtent(state),
                mScrollOffsetX + dx
            )
        )
        val consumed = (mScrollOffsetX) - curOffsetX
        this.onLayoutChildren(recycler, state)
        //回收 scrap 中剩余的 View
        recycler.scrapList.filterNotNull().map { it.itemView }.forEach {
            recycler.recycleView(it)
        }
        return consumed
    }

    /**
     * Only invalidates the cached span total; no layout is requested here.
     */
    fun setSpanSizeLookup(spanSizeLookup: SpanSizeLookup) {
        this.mSpanSizeLookup = spanSizeLookup
        mTotalSpanCount = -1
    }
}
