/*
 * Shows the data's footer in a full-width, wrap-height ContactDetailListFooterView, which is bound
 * on each bind with the cell as lifecycle owner.
 */
package com.tencent.wework.contact.cellData

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.contact.views.ContactDetailListFooterView
import unnamed.ItemViewHolder2
import unnamed.observeDataDefault

class ContactDetailFooterViewDataCell(
    data: ContactDetailFooterViewCellData
) : BaseDataCell<ContactDetailFooterViewCellData>(data) {

    /**
     * A clickable cell keeps the base type; any other cell uses its own hash code as type, so its
     * row gets a view type apart from clickable rows.
     */
    override fun getType(): Int = if (data.isClickable) super.getType() else hashCode()

    override fun createItemView(parent: ViewGroup): View {
        return ContactDetailListFooterView(parent.context).apply {
            isDuplicateParentStateEnabled = true
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
        (findItemView(viewHolder) as? ContactDetailListFooterView)?.observeDataDefault(
            data.footer,
            this.asLifecycleOwner()
        )
    }
}
