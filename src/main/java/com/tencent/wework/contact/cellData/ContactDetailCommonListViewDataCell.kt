/*
 * A list cell that renders a CommonListItemView bound to its data's optional item model, with a
 * view type chosen by the clickable flag. The view is created in code rather than inflated.
 */
package com.tencent.wework.contact.cellData

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.contact.views.CommonListItemView
import unnamed.ItemViewHolder2
import unnamed.observeData

//通用列表项 CommonListItem
class ContactDetailCommonListViewDataCell(data: ContactDetailCommonListViewCellData) :
    BaseDataCell<ContactDetailCommonListViewCellData>(data) {

    /**
     * A non-clickable cell uses its own hashCode as view type, keeping it apart from other cells;
     * clickable cells share the base type.
     */
    override fun getType(): Int {
        return when {
            !data.isClickable -> hashCode()
            else -> super.getType()
        }
    }

    override fun createItemView(parent: ViewGroup): View {
        return CommonListItemView(parent.context)
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
        (findItemView(viewHolder) as CommonListItemView).let {
            it.observeData(data.item, asLifecycleOwner())
        }
    }
}
