/*
 * Takes the vid and party id arrays, logs them, and wraps them as servicePeople in a new
 * ServiceGroupData. It then asks PersonManager to refresh that data, passing a GroupDataCallback
 * with this object and the same data. That callback continues by resolving the group send list
 * with this object's activity, info and callback.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.ITwoLongArrCallback
import unnamed.Logger3
import unnamed.PersonManager

class VidPartyCallback(
    val activity: CreateSendCombineMassMsgActivity,
    val info: WwCustomer.KFMemInfo?,
    val callback: CreateSendCombineMassMsgActivity.KFMemInfoCallback?
) : ITwoLongArrCallback {
    override fun onResult(vids: LongArray?, partyIds: LongArray?) {
        Logger3.log(activity.getLogTag(), "loadDataList()-->GetCustomerServerList():", WwUtil.arrayToString(vids), WwUtil.arrayToString(partyIds))
        val data = WwCustomer.ServiceGroupData().apply {
            servicePeople = WwCustomer.UsersAndPartiesData().apply {
                this.vids = vids
                this.partyIds = partyIds
            }
        }
        PersonManager.getInstance().refreshServiceGroupData(data, GroupDataCallback(this, data))
    }
}
