/*
 * Shows one line of configurable text as a whole list row, with the item view built in code
 * instead of inflated. Binding subscribes the text view to TextCellData.textData, with the cell as
 * owner.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.ItemViewHolder
import unnamed.observeData

open class CommonTextDataCell(textData: TextCellData) : BaseDataCell<TextCellData>(textData) {

    override fun createItemView(parent: ViewGroup): View {
        return ConfigurableTextView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Gives 16dp of padding on the left and right and 8dp on the top and bottom, converted
            // to pixels for the current screen density.
            setPadding(16.dpToPx(), 8.dpToPx(), 16.dpToPx(), 8.dpToPx())
        }
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder) {
        (findItemView(viewHolder) as TextView).let {
            it.observeData(data.textData, this)
        }
    }
}
