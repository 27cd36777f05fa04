/*
 * Builds a padded AlphaTextView in code and leaves all of its binding to the data's textBinder.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.AlphaTextCellData
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.AlphaTextView
import unnamed.ViewCacheHolder

open class CommonAlphaTextDataCell(
        textData: AlphaTextCellData
) : BaseDataCell<AlphaTextCellData>(textData) {
    override fun createItemView(parent: ViewGroup): View {
        return AlphaTextView(parent.context, null).apply {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
            setPadding(16.dpToPx(), 8.dpToPx(), 16.dpToPx(), 8.dpToPx())
            // The round corner is read once, when the view is created, and is not read again on
            // each bind.
            setRoundCorner(data.roundCorner)
        }
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        (findItemView(viewHolder) as TextView).apply {
            // The binder receives both the text view and this cell.
            data.textBinder(this, this@CommonAlphaTextDataCell)
        }
    }
}
