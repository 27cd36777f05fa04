/*
 * Binds the personal attribution board header, where customer counts, income and two entrance
 * texts each follow their TextViewConfig from the header data. When the pay-customer text is empty
 * at bind time, that view is made INVISIBLE, so it keeps its space in the layout. A separate
 * observer on the bar entrance config copies that config's visibility onto the surrounding
 * visibilityLayout. This lets the whole container show or hide with the entrance.
 */
package com.tencent.wework.customerservice.cell

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.data.ObservableData
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.customerservice.model.CustomerAttributionBoardMineHeaderCellData
import unnamed.ItemViewHolder
import unnamed.R
import unnamed.TextViewConfig
import unnamed.observeData

class CustomerAttributionBoardMineHeaderCell(headData: CustomerAttributionBoardMineHeaderCellData) : BaseDataCell<CustomerAttributionBoardMineHeaderCellData>(headData) {
    override fun createItemView(parent: ViewGroup): View {
        return inflateView(R.layout.cell_customer_attribution_mine_header_cell, parent)
    }

    /**
     * Retained reference to the constructor argument; onBindViewHolder reads every config from
     * this property.
     */
    val headData = headData

    override fun onBindViewHolder(viewHolder: ItemViewHolder) {
        val itemView = viewHolder.itemView
        val myCustomer = itemView.findViewById<ConfigurableTextView>(R.id.my_customer)
        myCustomer.observeData(headData.myCustomerNumber, this)
        val payCustomer = itemView.findViewById<ConfigurableTextView>(R.id.pay_customer)
        payCustomer.observeData(headData.payCustomerNumber, this)
        val incomeAmount = itemView.findViewById<ConfigurableTextView>(R.id.income_amount)
        incomeAmount.observeData(headData.incomeAmount, this)
        val btnEntrance = itemView.findViewById<ConfigurableTextView>(R.id.modify_attribute_icon_simple_entrance)
        btnEntrance.observeData(headData.btnEntranceData, this)
        val barEntrance = itemView.findViewById<ConfigurableTextView>(R.id.modify_attribute_icon)
        barEntrance.observeData(headData.barEntranceData, this)
        // Checked once per bind against the current text; later changes to that text do not re-run
        // this check.
        if(headData.payCustomerNumber.text == ""){
            itemView.findViewById<ConfigurableTextView>(R.id.pay_customer).visibility = View.INVISIBLE
        }
        // Registered with this cell as lifecycle owner, alongside the observeData binding on the
        // same config, so that changes to the config also reach the container through the observer
        // below.
        headData.barEntranceData.liveData.observe(this , vObserver)
    }

    /**
     * Looks the layout up through the cell's current viewHolder on each change, so it acts on
     * whichever view is bound at that moment and does nothing while no holder is attached. A null
     * visibility in the config falls back to VISIBLE.
     */
    val vObserver = Observer<ObservableData<TextView>> {
        val itemView = viewHolder?.itemView
        val relLayout = itemView?.findViewById<RelativeLayout>(R.id.visibilityLayout)
        relLayout?.visibility = (it as TextViewConfig).visibility ?: View.VISIBLE
    }

}
