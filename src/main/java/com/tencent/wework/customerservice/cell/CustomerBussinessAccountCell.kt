/*
 * Binds an info bar of a title, an action and a footer text to the matching configs in its data.
 */
package com.tencent.wework.customerservice.cell

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.customerservice.controller.CustomerBussinessAccountCellData
import unnamed.ItemViewHolder
import unnamed.R
import unnamed.observeData

class CustomerBussinessAccountCell(data: CustomerBussinessAccountCellData) : BaseDataCell<CustomerBussinessAccountCellData>(data) {
    override fun createItemView(parent: ViewGroup): View
    {
        return inflateView(R.layout.comm_infobar_up, parent)
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder)
    {
        val itemView = viewHolder.itemView
        // Each lookup is null-safe, so a layout that lacks one of these ids skips that binding
        // instead of failing. Inside run, this is the text view, which is why the qualified this
        // is used to pass the cell as lifecycle owner.
        itemView.findViewById<ConfigurableTextView>(R.id.titleCell)?.run {
            observeData(data.titleCell, this@CustomerBussinessAccountCell)
        }
        itemView.findViewById<ConfigurableTextView>(R.id.actionCell)?.run {
            observeData(data.actionCell, this@CustomerBussinessAccountCell)
        }
        itemView.findViewById<ConfigurableTextView>(R.id.footerCell)?.run {
            observeData(data.footerCell, this@CustomerBussinessAccountCell)
        }
    }

}
