/*
 * Builds a FrameLayout that holds one ConfigurableTextView tagged "text", then binds that text
 * view to the data's buttonData.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.ButtonCellData
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.ViewCacheHolder
import unnamed.observeData

open class CommonButtonDataCell(
        data: ButtonCellData
) : BaseDataCell<ButtonCellData>(data) {

    override fun createItemView(parent: ViewGroup): View {
        return FrameLayout(parent.context).apply {
            // MATCH_PARENT width and WRAP_CONTENT height.
            layoutParams = ViewGroup.LayoutParams(-1, -2)
            addView(
                    ConfigurableTextView(parent.context).apply { 
                        // onBindViewHolder uses this tag to find the view again.
                        tag = "text"
                        // Gravity is read only when the view is created; if it is null, the child
                        // keeps the default params that addView gives it.
                        data.buttonData.gravity?.let {
                            layoutParams = FrameLayout.LayoutParams(-1, -2, it)
                        }
                    }
            )
        }
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // Binds the whole buttonData, the same object whose gravity placed the view.
        viewHolder.itemView.findViewWithTag<TextView>("text").observeData(data.buttonData, this)
    }
}
