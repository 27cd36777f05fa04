/*
 * Shows a full-screen loading state: it inflates a layout, then binds its progress bar to
 * data.progress and its text view to data.textData.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.tencent.wework.common.list.datalist.celldata.LoadingCellData
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.IdRes2
import unnamed.LayoutIds5
import unnamed.ViewCacheHolder
import unnamed.observeDataDefault

open class CommonLoadingDataCell(loadingCellData: LoadingCellData) :
    CommonFullScreenDataCell<LoadingCellData>(loadingCellData) {

    /**
     * The inflated layout must hold a ProgressBar and a ConfigurableTextView under the two ids
     * looked up on bind.
     */
    override fun createItemView(parent: ViewGroup): View = inflateView(LayoutIds5.L, parent)

    /**
     * The views are read directly from viewHolder.itemView, not through findItemView, and
     * observeDataDefault receives the cell as its second argument.
     */
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val progressBar = viewHolder.itemView.findViewById<ProgressBar>(IdRes2.e3)
        progressBar.observeDataDefault(data.progress, this)

        val textView = viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes2.N0)
        textView.observeDataDefault(data.textData, this)
    }
}
