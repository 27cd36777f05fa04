/*
 * Bottom popup that shows a list built from local data. createContentView makes a rounded vertical
 * layout holding a height-capped RecyclerView, with header cells above and footer cells below, and
 * prepareContentView then fills the adapter with cells for createItems(). Cells come from
 * createCell, which looks up cellFactories by the data's class and falls back to
 * CommonCellDataMap, unwrapping foldable data first. The adapter is set in setupRecyclerView, so
 * content must be created before it is prepared. themed, itemAnimationEnabled and the header and
 * footer items must be set before createContentView runs.
 */
package com.tencent.wework.common.list.datalist.window

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.CommonCellDataMap
import com.tencent.wework.common.list.datalist.celldata.FoldableCellData
import com.tencent.wework.common.list.datalist.celldata.FoldableMoreCellData
import com.tencent.wework.common.list.datalist.data.AdapterUpdateMode
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.views.popup.CommonBottomPopupWindow
import com.tencent.wework.uitest.RoundedLinearLayout
import unnamed.CellData
import unnamed.DividerItemDecoration2
import unnamed.ColorIds
import unnamed.CommonConstants
import unnamed.DataListAdapter

/**
 * 从本地数据构建的列表
 */
abstract class LocalDataListBottomWindow(
    activity: Activity
) : CommonBottomPopupWindow(activity) {

    /**
     * 列表
     */
    lateinit var recyclerView: RecyclerView

    /**
     * RecyclerView 的最大高度
     */
    var maxHeight: Int? = null

    /**
     * Only set inside setupRecyclerView; an override that skips it leaves this uninitialized, and
     * prepareContentView then throws.
     */
    protected lateinit var adapter: DataListAdapter

    var themed = false
    var itemAnimationEnabled = true

    /**
     * Modes other than DIFF and NOTIFY leave the adapter untouched in prepareContentView.
     */
    var updateMode = AdapterUpdateMode.DIFF

    /**
     * Applied to the top two corners only; the bottom corners stay square.
     */
    val cornerRadius = dpToPx(6).toFloat()

    /**
     * The list panel's colour. Its JVM accessors are named apart from CommonBottomPopupWindow's
     * getBackgroundColor/setBackgroundColor (the dimmed mask's colour), which they would otherwise override.
     */
    @get:JvmName("getWindowBackgroundColor")
    @set:JvmName("setWindowBackgroundColor")
    var backgroundColor = getColorRes(ColorIds.popup_background)

    /**
     * Lists filled before createContentView take the place of createHeaderItems and
     * createFooterItems, which are used only when the list is empty.
     */
    var headerItems = mutableListOf<CellData>()
    var footerItems = mutableListOf<CellData>()

    /**
     * 按数据类型注册的 Cell 构造方法
     */
    protected val cellFactories =
        mutableMapOf<Class<out CellData>, Function1<CellData, BaseDataCell<out CellData>>>()

    /**
     * 生成列表项
     */
    abstract fun createItems(): List<CellData>

    open fun createHeaderItems(): List<CellData> = emptyList()

    open fun createFooterItems(): List<CellData> = emptyList()

    open fun createAdapter(): DataListAdapter {
        return DataListAdapter()
    }

    /**
     * 设置RecyclerView
     */
    open fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.setBackgroundColor(backgroundColor)
        recyclerView.layoutManager = createLayoutManager()
        recyclerView.addItemDecoration(DividerItemDecoration2())
        adapter = createAdapter()
        recyclerView.adapter = adapter
        if (!itemAnimationEnabled) {
            recyclerView.itemAnimator = null
        }
    }

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(getActivity())
    }

    /**
     * Matches cellFactories by exact runtime class, so a subclass of a registered data type falls
     * through to CommonCellDataMap. For a FoldableCellData wrapping data of type X, the factory
     * for X is used and the cell gets the inner data, not the wrapper. Throws RuntimeException
     * when neither source yields a cell.
     */
    fun createCell(data: CellData): BaseDataCell<*> {
        // 如果能从Foldable中获得实际的data，则使用内部的data进行找寻
        val actualData = if (unwrapFoldable(data) != null) unwrapFoldable(data)!! else data
        val cell = cellFactories[actualData::class.java]?.invoke(actualData)
            ?: CommonCellDataMap.createCell(actualData)
        return cell ?: throw RuntimeException("${actualData::class.java}未找到对应的Cell")
    }

    /**
     * 根据维护的header和footer数据构造view
     */
    fun addCells(layout: LinearLayout) {
        // 追加底部Cell
        if (footerItems.isNotEmpty()) {
            // Footers go after the views already in the layout, in list order.
            footerItems.map { createCell(it) }.onEach {
                val holder = it.createViewHolder(layout)
                layout.addView(holder.itemView)
                it.bindViewHolder(holder)
            }
        }
        // 追加顶部Cell
        if (headerItems.isNotEmpty()) {
            // Each header is inserted at index 0, so reversing first keeps list order: [A, B]
            // inserts B then A at 0, giving A, B, then the list.
            headerItems.map { createCell(it) }.reversed().onEach {
                val holder = it.createViewHolder(layout)
                layout.addView(holder.itemView, 0)
                it.bindViewHolder(holder)
            }
        }
    }

    /**
     * 如果能从Foldable中拆出data，则返回内容，否则返回空值
     */
    open fun unwrapFoldable(data: CellData): CellData? = when (data) {
        is FoldableCellData -> data.cellData
        is FoldableMoreCellData -> data.cellData
        else -> null
    }

    inner class LdRecyclerView(context: Context) : RecyclerView(context) {

        override fun onMeasure(widthSpec: Int, heightSpec: Int) {
            // A set maxHeight replaces the parent's height spec with AT_MOST. With maxHeight 600,
            // a 900 px list measures at 600 and scrolls, while a 300 px list stays 300.
            if (maxHeight != null) {
                super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight!!, MeasureSpec.AT_MOST))
            } else {
                super.onMeasure(widthSpec, heightSpec)
            }

        }

    }

    override fun createContentView(): View {
        val ll = RoundedLinearLayout(getActivity())
        ll.orientation = LinearLayout.VERTICAL
        // setupRecyclerView runs here, before any items are prepared, so the adapter exists by the
        // time prepareContentView uses it.
        recyclerView = LdRecyclerView(if (themed) ContextThemeWrapper(getActivity(), CommonConstants.list_window_theme) else getActivity())
            .also { setupRecyclerView(it) }

        // 添加RecyclerView到根布局
        ll.addView(
            recyclerView,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )

        // Header 和 Footer
        if (headerItems.isEmpty()) {
            headerItems.addAll(createHeaderItems())
        }
        if (footerItems.isEmpty()) {
            footerItems.addAll(createFooterItems())
        }
        addCells(ll)

        ll.setBackgroundColor(backgroundColor)
        // 圆角
        ll.setCorners(cornerRadius, cornerRadius, 0f, 0f)
        return ll
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun prepareContentView(contentView: View) {
        // Cells are rebuilt from createItems on every call, so each prepare yields new cell
        // objects.
        val cellList = createItems().map { createCell(it) }

        // 添加Cell
        when (updateMode) {
            AdapterUpdateMode.DIFF -> adapter.resetCells(cellList)
            AdapterUpdateMode.NOTIFY -> {
                adapter.setCells(cellList, false)
                adapter.notifyDataSetChanged()
            }
            else -> {
            }
        }
    }
}
