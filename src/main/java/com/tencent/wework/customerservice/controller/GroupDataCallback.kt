/*
 * Second step after VidPartyCallback: once PersonManager has refreshed the group data, logs the
 * refreshed id and name, then hands the parent's activity, info and callback to
 * resolveServiceGroupSendList.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.wework.foundation.model.pb.WwCustomer
import unnamed.Logger3
import unnamed.ServiceGroupDataCallback

class GroupDataCallback(
    val vidPartyCallback: VidPartyCallback,
    val serviceGroupData: WwCustomer.ServiceGroupData?
) : ServiceGroupDataCallback {
    override fun onGroupDataRefreshed(data: WwCustomer.ServiceGroupData?) {
        Logger3.log(vidPartyCallback.activity.getLogTag(), "loadDataList()-->GetCustomerServerList()-->refreshServiceGroupData():", data?.groupId ?: "null", data?.groupName ?: "null")
        val parent = vidPartyCallback
        // Passes the data object given at construction; the refreshed argument is only logged.
        CreateSendCombineMassMsgActivity.resolveServiceGroupSendList(parent.activity, parent.info, serviceGroupData, parent.callback)
    }
}
