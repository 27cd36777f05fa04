/*
 * Shows a list of ListItem5 data as a grid of cells in a RecyclerView. When a target is attached,
 * onTargetChanged installs or reuses a BaseCellAdapter and sets the grid layout manager and
 * decoration. It then maps every data item to a cell and pushes the cells by diff or by full
 * notify. The span count comes from spanCountOverride, else lineCount (copied in init), else the
 * strategy's own spanCount.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.CommonCellDataMap
import com.tencent.wework.common.list.datalist.data.AdapterUpdateMode
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.list.datalist.layoutmanager.CellGridLayoutManager
import com.tencent.wework.common.list.decoration.GridStrategy

/**
 * @see GridStrategy
 */
class CellGridSection(
    var cellDataList: List<ListItem5>,
    var spanCountOverride: Int? = null,
    var spanCount: Int = 1,
    var reverseLayout: Boolean = false,
    var strategy: GridStrategy = GridStrategy.FixedSpanStrategy(),
    var cellTypeMap: Map<Class<out ListItem5>, (ListItem5) -> BaseDataCell<out ListItem5>> = mutableMapOf(),
    val adapterUpdateMode: AdapterUpdateMode = AdapterUpdateMode.DIFF,
    val itemDecoration: RecyclerView.ItemDecoration = DividerItemDecoration2(),
    spacingH: Int? = null,
    spacingV: Int? = null,
    startSpace: Rect? = null,
    endSpace: Rect? = null,
    bottomOverscrollHeight: Int? = null,
    headerLayoutId: Int? = null,
    footerLayoutId: Int? = null,
    clickListener: View.OnClickListener? = null,
    /** Rows of a horizontal grid (columns of a vertical one) when no span count is given. */
    var lineCount: Int? = null,
    /** RecyclerView.HORIZONTAL or VERTICAL; the layout's third argument when set. */
    var orientation: Int? = null,
    var backgroundColor: Int? = null,
    /** Background colour of each cell of the grid, over the grid's backgroundColor. */
    var itemBackgroundColor: Int? = null
) : RecyclerViewStyle(spacingH, spacingV, startSpace, endSpace, bottomOverscrollHeight,
    headerLayoutId, footerLayoutId, clickListener) {
    /** The form the board pages call: the strategy given as gridStrategy, spanCount the grid's columns. */
    constructor(
        cellDataList: List<ListItem5>,
        spanCount: Int,
        gridStrategy: GridStrategy,
        adapterUpdateMode: AdapterUpdateMode = AdapterUpdateMode.DIFF,
        itemBackgroundColor: Int? = null
    ) : this(cellDataList, spanCountOverride = spanCount, strategy = gridStrategy, adapterUpdateMode = adapterUpdateMode, itemBackgroundColor = itemBackgroundColor)

    /**
     * For example, CellGridSection(list, lineCount = 2) lays out two spans. The secondary
     * constructor always passes a non-null spanCountOverride, so lineCount is not used there.
     */
    init {
        // The layout's arguments: a given line count is its span count, a given orientation its
        // third argument (spanCount, VERTICAL by default).
        if (spanCountOverride == null) {
            spanCountOverride = lineCount
        }
        orientation?.let { spanCount = it }
    }

    /**
     * Checked first when mapping data to cells, keyed by ListItem5 equality, so mapped data reuses
     * its cell.
     */
    val cellMap = mutableMapOf<ListItem5, BaseDataCell<out ListItem5>>()
    /**
     * Null until onTargetChanged; reused when the target already holds a BaseCellAdapter.
     */
    var adapter: BaseCellAdapter<BaseCell<out Any>>? = null

    override fun onSpacingChanged(spacing: Int) {
        spanCountOverride = spacing
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onTargetChanged(target: RecyclerView) {
        super.onTargetChanged(target)
        backgroundColor?.let { target.setBackgroundColor(it) }
        adapter = target.adapter as? BaseCellAdapter<BaseCell<out Any>>
        // A new adapter means a fresh target, which gets the adapter, a CellGridLayoutManager and
        // the decoration. On a reused target, only an existing GridLayoutManager's span count is
        // updated, and only when an override is set.
        if (adapter == null) {
            adapter = BaseCellAdapter()
            target.adapter = adapter
            target.layoutManager = CellGridLayoutManager(target.context,
                spanCountOverride ?: strategy.spanCount, spanCount, reverseLayout)
            target.addItemDecoration(itemDecoration)
        } else {
            (target.layoutManager as? GridLayoutManager)?.let { manager ->
                spanCountOverride?.let { manager.spanCount = it }
            }
            // On a reused target the decoration at index 0 is swapped for itemDecoration; a target
            // with no decorations gets none added.
            if (target.itemDecorationCount > 0) {
                target.removeItemDecorationAt(0)
                target.addItemDecoration(itemDecoration)
            }
        }

        // The color is written into the data, not the cells, before mapping; items that are not
        // BaseCellData are skipped.
        itemBackgroundColor?.let { color ->
            cellDataList.forEach { (it as? BaseCellData)?.setCellBackgroundColor(color) }
        }
        // Cell lookup order is the cellMap cache, then a cellTypeMap factory keyed by the exact
        // runtime class (a subclass does not match its parent's key), then CommonCellDataMap; if
        // all three fail, a RuntimeException names the class.
        cellDataList.mapTo(ArrayList(cellDataList.size)) {
            @Suppress("UNCHECKED_CAST")
            cellMap[it] as? BaseDataCell<ListItem5> ?: (cellTypeMap[it.javaClass]?.let { f ->
                f(it)
            } ?: CommonCellDataMap.createCell(it) ?: throw RuntimeException("${it.javaClass}未找到对应的Cell")) as BaseDataCell<ListItem5>
        }.let {
            // The strategy sees the data of the built cells before the adapter changes.
            strategy.applyDecoration(it.map { it.data })
            when (adapterUpdateMode) {
                // DIFF lets the adapter work out the changes; NOTIFY replaces all cells and
                // redraws everything; any other mode leaves the adapter untouched.
                AdapterUpdateMode.DIFF -> adapter?.diffCells(it)
                AdapterUpdateMode.NOTIFY -> {
                    adapter?.setCells(it, false)
                    adapter?.notifyDataSetChanged()
                }
                else -> {}
            }
        }
    }
}
