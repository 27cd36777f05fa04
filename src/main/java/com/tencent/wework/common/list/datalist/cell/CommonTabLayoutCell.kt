/*
 * Hosts a Material TabLayout as the item view and binds it to TabLayoutCellData.tabLayoutData. The
 * cell registers itself as the tab-selection listener. It stores the selected position back into
 * the data and forwards selected, unselected and reselected events to the data's optional
 * listener.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.tencent.wework.common.list.DiffMode
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.TabLayoutCellData
import unnamed.ItemViewHolder
import unnamed.LayoutIds
import unnamed.observeDataDefault

open class CommonTabLayoutCell(data: TabLayoutCellData) : BaseDataCell<TabLayoutCellData>(data),
    TabLayout.OnTabSelectedListener {

    override fun createItemView(parent: ViewGroup): View =
        inflateView(LayoutIds.tabLayoutCell, parent)
            .apply {
                // Gives the row full width and a height that fits its content.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

    override fun getDiffMode() = DiffMode.UNIQUE

    /**
     * The safe cast returns null when no view is bound or the item view is not a TabLayout, and
     * every caller then does nothing.
     */
    fun findTabLayout(): TabLayout? = viewHolder?.itemView as? TabLayout

    override fun onBindViewHolder(viewHolder: ItemViewHolder) {
        findTabLayout()?.let { tabLayout ->
            data.tabLayoutData.attachOwner(this)
            tabLayout.observeDataDefault(data.tabLayoutData, this)
            // Removing the listener before adding it keeps one registration per cell when the same
            // view is bound again.
            tabLayout.removeOnTabSelectedListener(this)
            tabLayout.addOnTabSelectedListener(this)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tabLayout = findTabLayout()
        if (tabLayout != null) {
            // The position is read from the TabLayout rather than from the tab argument, and it is
            // stored before the data's listener is called, so the listener sees the updated
            // position.
            val selectedIndex = tabLayout.selectedTabPosition
            data.tabLayoutData.selectedPosition = selectedIndex
            data.tabLayoutData.onTabSelectedListener?.onTabSelected(tab)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        data.tabLayoutData.onTabSelectedListener?.onTabUnselected(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        data.tabLayoutData.onTabSelectedListener?.onTabReselected(tab)
    }
}
