/*
 * Last step of the full tag load: it logs each loaded service group, copies the groups into the
 * activity's service list, moves an editable group to the front and calls updateGroupData with the
 * corporate and personal lists carried by the GroupSortCallback.
 */
package com.tencent.wework.customerservice.controller;

import com.tencent.wework.customerservice.api.ServiceGroupCustomerTagGroupItem;

import java.util.ArrayList;

import unnamed.Logger3;

public class ServiceGroupLoadCallback implements CustomerTagMarkSettingActivity.ServiceGroupCallback {
    public final GroupSortCallback sortCallback;

    public ServiceGroupLoadCallback(GroupSortCallback sortCallback) {
        this.sortCallback = sortCallback;
    }

    /**
     * 服务分组标签拉取完成后，与企业标签和个人标签一起刷新列表
     */
    @Override
    public void onServiceGroupsLoaded(ArrayList<ServiceGroupCustomerTagGroupItem> serviceGroupList) {
        if (null != serviceGroupList && serviceGroupList.size() > 0) {
            for (ServiceGroupCustomerTagGroupItem rawItem : serviceGroupList) {
                if (rawItem != null) {
                    Logger3.debug("CustomerTagMarkSettingActivity", "serviceLabelData:",
                            rawItem.getServiceGroupName(), rawItem.getServiceGroupId());
                }
            }
        }

        final CustomerTagMarkSettingActivity activity = sortCallback.updateCallback.activity;
        // Clearing and then adding keeps the list object the activity already holds.
        CustomerTagMarkSettingActivity.getServiceGroupList(activity).clear();
        CustomerTagMarkSettingActivity.getServiceGroupList(activity).addAll(serviceGroupList);
        activity.sortServiceGroups();
        activity.updateGroupData(sortCallback.corpList, sortCallback.personalList, CustomerTagMarkSettingActivity.getServiceGroupList(activity));
    }
}
