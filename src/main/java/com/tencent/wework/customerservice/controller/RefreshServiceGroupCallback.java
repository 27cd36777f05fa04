/*
 * Final step of the fallback path in loadServiceGroupData. After PersonManager refreshes the group
 * built from the server list, this logs the refreshed group. It then intersects the parent's info
 * with the group data captured at construction, not newData, and hands the result to the parent's
 * callback.
 */
package com.tencent.wework.customerservice.controller;

import com.tencent.wework.foundation.model.pb.WwCustomer;

import unnamed.Logger3;
import unnamed.ServiceGroupRefreshCallback;

public class RefreshServiceGroupCallback implements ServiceGroupRefreshCallback {
    public final ServerListCallback parent;
    public final WwCustomer.ServiceGroupData groupData;

    public RefreshServiceGroupCallback(ServerListCallback parent, WwCustomer.ServiceGroupData refreshData) {
        this.parent = parent;
        this.groupData = refreshData;
    }

    @Override
    public void onRefreshed(WwCustomer.ServiceGroupData newData) {
        // newData is used only for this log and is checked for null before its fields are read.
        Logger3.log("CustomerServiceCreateEnterpriseGroupSendMsgActivity", "loadDataList()-->GetCustomerServerList()-->refreshServiceGroupData():", newData == null ? "null" : Long.valueOf(newData.groupId), newData == null ? "null" : newData.groupName);
        parent.activity.intersectWithServiceGroup(parent.info, groupData, parent.callback);
    }
}
