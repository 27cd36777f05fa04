/*
 * Inflates cell_switch and, on bind, links the left image, title, subtitle and switch in that
 * layout to the cell's image, text and switch data, passing the cell as the owner argument.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.SwitchCellData
import com.tencent.wework.common.views.CommonSwitchView
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.IdRes2
import unnamed.LayoutIds5
import unnamed.ViewCacheHolder
import unnamed.observeDataDefault

class SwitchDataCell(
    data: SwitchCellData
) : BaseDataCell<SwitchCellData>(data) {
    override fun createItemView(parent: ViewGroup): View {
        return inflateLayout(LayoutIds5.cell_switch, parent).itemView
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // run makes itemView the receiver, so each findViewById searches only within this item's
        // layout; inside each apply, this@SwitchDataCell is needed because plain this is the found
        // view.
        viewHolder.itemView.run {
            findViewById<ImageView>(IdRes2.leftImg).apply {
                observeDataDefault(data.imageData, this@SwitchDataCell)
            }
            findViewById<ConfigurableTextView>(IdRes2.leftTitle).apply {
                observeDataDefault(data.leftTextData, this@SwitchDataCell)
            }
            findViewById<ConfigurableTextView>(IdRes2.leftSubTitle).apply {
                observeDataDefault(data.rightTextData, this@SwitchDataCell)
            }
            findViewById<CommonSwitchView>(IdRes2.switchItem).apply {
                // The four views are bound in layout order, image first and switch last, each
                // looked up afresh on every bind.
                observeDataDefault(data.switchData, this@SwitchDataCell)
            }
        }

    }
}
