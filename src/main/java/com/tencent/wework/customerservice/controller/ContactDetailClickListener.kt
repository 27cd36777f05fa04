/*
 * Click listener that opens the contact detail screen for one performance record, passing its vid
 * and the clicked view's context to the contact navigator.
 */
package com.tencent.wework.customerservice.controller

import android.view.View
import com.tencent.wework.foundation.model.pb.CustomerCgi
import unnamed.ContactNavigator

class ContactDetailClickListener(
    private val data: CustomerCgi.PerformancePersonalData,
    model: CustomerAttributionBoardStatisticMineViewModel,
    private val list: List<CustomerCgi.PerformancePersonalData>) : View.OnClickListener {

    override fun onClick(v: View) {
        ContactNavigator.instance().run {
            startContactDetailActivity(v.context, 3, 0, data.vid)
        }
    }

}
