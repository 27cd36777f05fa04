/*
 * Shows a row of selectable tabs in a SwitchTab, one TopTitleTabView for each entry of
 * TabCellData.tabArray. The tab views are built and the cell is registered as the tab listener
 * when the item view is inflated. Binding only restores the selected index, and tab changes are
 * written back to the data before they are forwarded to its onTabChangeListener.
 */
package com.tencent.wework.common.list.datalist.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.DiffMode
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.TabCellData
import com.tencent.wework.common.views.SwitchTab
import com.tencent.wework.common.views.TopTitleTabView
import unnamed.IdRes
import unnamed.ItemViewHolder
import unnamed.LayoutIds
import unnamed.observeDataDefault

/**
 * TopTitle
 */
open class CommonTabDataCell(data: TabCellData) : BaseDataCell<TabCellData>(data), SwitchTab.TabChangeListener {

    /**
     * Builds the tab views once for each inflated view, so rebinding a recycled view does not add
     * the listener or the tabs again.
     */
    override fun createItemView(parent: ViewGroup): View =
        inflateView(LayoutIds.tabCell, parent)
            .apply {
                val tab = findViewById<SwitchTab>(IdRes.tabView)
                tab.addListener(this@CommonTabDataCell)
                bindTabs(context, tab)
            }

    override fun getDiffMode() = DiffMode.UNIQUE

    /**
     * Returns null until a view holder is attached.
     */
    fun findSwitchTab(): SwitchTab? = viewHolder?.itemView?.findViewById(IdRes.tabView)

    override fun onBindViewHolder(viewHolder: ItemViewHolder) {
        findSwitchTab()?.selectedTab = data.selectedIndex
    }

    override fun onTabDoubleTaped(index: Int) {
    }

    /**
     * A negative preIndex leaves selectedIndex unchanged, but the data's listener still receives
     * every change.
     */
    override fun onTabChanged(preIndex: Int, curIndex: Int) {
        if (preIndex >= 0) {
            data.selectedIndex = curIndex
        }
        data.onTabChangeListener(preIndex, curIndex)
    }

    override fun onTabRepeatedTaped(index: Int) {
    }

    /**
     * 绑定Tab的数据如：静态内容、主题等
     */
    fun bindTabs(context: Context, tab: SwitchTab) {
        val tabList =
            data.tabArray.mapIndexed { index, tabData ->
                TopTitleTabView(context).apply {
                    asLifecycleOwner()
                    tabData.bindOwner(this@CommonTabDataCell)
                    asLifecycleOwner()
                    observeDataDefault(tabData, this@CommonTabDataCell)
                    setTabIndex(index)
                    setShowUnderLine(tabData.showUnderLine)
                    setSelectedBackground(tabData.selectedBackground)
                    setUnselectedBackground(tabData.unSelectedBackground)
                    setWrapBackgroundColor(tabData.warpBackgroundColor)

                    tabData.contentMargin?.let {
                        setContentMargin(it)
                    }
                }
            }.toTypedArray()

        tab.setTabView(tabList)
        // Selection is applied after the views are set; setting it earlier would have no tab to
        // select.
        tab.selectedTab = data.selectedIndex
    }
}
