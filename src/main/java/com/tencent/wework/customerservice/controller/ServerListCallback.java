/*
 * Receives the staff and department ids from GetCustomerServerList while an activity narrows a
 * recipient range. It wraps them in a new ServiceGroupData and asks PersonManager to refresh it.
 * The RefreshServiceGroupCallback it passes then calls intersectWithServiceGroup with the stored
 * info and callback. The three fields carry the context of the first loadServiceGroupData call
 * across these asynchronous steps.
 */
package com.tencent.wework.customerservice.controller;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.weworklocal.foundation.callback.ITwoLongArrCallback;

import unnamed.Logger3;
import unnamed.PersonManager;

public class ServerListCallback implements ITwoLongArrCallback {
    public final CustomerServiceCreateEnterpriseGroupSendMsgActivity activity;
    public final WwCustomer.KFMemInfo info;
    public final CustomerServiceCreateEnterpriseGroupSendMsgActivity.InfoCallback callback;

    public ServerListCallback(CustomerServiceCreateEnterpriseGroupSendMsgActivity activity, WwCustomer.KFMemInfo info, CustomerServiceCreateEnterpriseGroupSendMsgActivity.InfoCallback callback) {
        this.activity = activity;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void onResult(long[] vids, long[] partyIds) {
        Logger3.log("CustomerServiceCreateEnterpriseGroupSendMsgActivity", "loadDataList()-->GetCustomerServerList():", WwUtil.longArrayToString(vids), WwUtil.longArrayToString(partyIds));
        // The built group has no id or name; only servicePeople is filled from the returned
        // arrays.
        WwCustomer.ServiceGroupData groupData = new WwCustomer.ServiceGroupData();
        groupData.servicePeople = new WwCustomer.UsersAndPartiesData();
        groupData.servicePeople.vids = vids;
        groupData.servicePeople.partyIds = partyIds;
        PersonManager.getInstance().refreshServiceGroupData(groupData, new RefreshServiceGroupCallback(this, groupData));
    }
}
