package com.tencent.wework.customerservice.resignationInheritance.controller

import android.app.Activity
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer

/**
 * Passed to the distribution screen; holds the activity that started distribution, possibly null.
 */
class ResignationInheritanceEntranceActivityCallback(private val activity: Activity?) :
    ResignationInheritanceCustomerDistributionActivity.ResultCallback {

    /** Once the customers and groups are handed over, the selection screen is closed. */
    override fun onDistributionResult(
        customers: List<WwCustomer.CustomerRelationInfo>,
        groups: List<WwCrmRoom.ServiceRoomData>
    ) {
        activity?.finish()
    }
}
