/*
 * Binds a label-and-input row inflated from a layout: the middle text view follows the cell's text
 * data and the clearable edit field on the right follows its edit data. Both views subscribe with
 * this cell as owner.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.TextEditCellData
import com.tencent.wework.common.views.ClearableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.IdRes
import unnamed.ItemViewHolder
import unnamed.LayoutIds
import unnamed.observeDataDefault

open class CommonTextEditCell(data: TextEditCellData) : BaseDataCell<TextEditCellData>(data) {

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutIds.textEditCell, parent)
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder) {
        // Views are looked up on each bind, so the layout must contain both the mid1Txt and
        // right1EditTxt ids.
        findItemView(viewHolder).let { view ->
            view.findViewById<ConfigurableTextView>(IdRes.mid1Txt).observeDataDefault(
                data.textData, this
            )
            val right1EditTxt = view.findViewById<ClearableEditText>(IdRes.right1EditTxt)
            val editData = data.editData
            // Called just before the edit field subscribes, with this cell as its owner.
            asLifecycleOwner()
            right1EditTxt.observeDataDefault(
                editData, this
            )
        }
    }
}
