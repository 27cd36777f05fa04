/*
 * Inflates the work_workapp_usertool layout and binds only its tool_layout view to the data's
 * appToolsPanelData.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.AppToolsPanelCellData
import com.tencent.wework.uitest.RoundedRelativeLayout
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.ViewCacheHolder
import unnamed.observeData

class CommonAppToolsPanelCell(
        data: AppToolsPanelCellData
) : BaseDataCell<AppToolsPanelCellData>(data) {
    /**
     * Each call inflates a new view from the layout, and parent is passed on to inflateView.
     */
    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutIds.work_workapp_usertool, parent)
    }

    /**
     * tool_layout is looked up by id again on every bind.
     */
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // The whole panel binds through data.appToolsPanelData (a RelativeLayout config), so the
        // layout's tool_layout must be a RelativeLayout.
        viewHolder.itemView.findViewById<RelativeLayout>(IdRes.tool_layout)
                .observeData(data.appToolsPanelData, this)

    }

}
