/*
 * A list cell that inflates the customer-tag layout and binds its tag container to the data's
 * auto-wrapping group of text views. Binding uses observeData, with the cell itself as lifecycle
 * owner.
 */
package com.tencent.wework.contact.cellData

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import unnamed.IdRes2
import unnamed.ItemViewHolder2
import unnamed.LayoutIds5
import unnamed.observeData

class ContactDetailCustomerTagDataCell(data: ContactDetailCustomerTagCellData) :
    BaseDataCell<ContactDetailCustomerTagCellData>(data) {

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutIds5.contact_detail_customer_tag_cell, parent)
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
        viewHolder.itemView.run {
            // The container is looked up as a plain View; observeData binds it to the
            // TextViewsAutoNewLineGroupData from the cell data.
            val textViewsAutoNewLineGroupView = findViewById<View>(IdRes2.custom_tag_list_container)
            //--一组TextViews自动换行
            textViewsAutoNewLineGroupView.observeData(
                data.textViewsAutoNewLineGroupData,
                this@ContactDetailCustomerTagDataCell
            )
        }
    }
}
