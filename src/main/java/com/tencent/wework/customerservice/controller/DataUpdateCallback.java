/*
 * Receives the corporate and personal tag groups from the helper for a
 * CustomerTagMarkSettingActivity and, instead of showing them, requests the label sort data and
 * hands both lists to a GroupSortCallback, which continues the load.
 */
package com.tencent.wework.customerservice.controller;

import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem;

import java.util.List;

import unnamed.CustomerTagManageHelper;

public class DataUpdateCallback implements CustomerTagManageHelper.GroupListResultCallback {
    public final CustomerTagMarkSettingActivity activity;

    public DataUpdateCallback(CustomerTagMarkSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupListResult(List<CustomerCorpTagGroupItem> corpGroupList, List<CustomerCorpTagGroupItem> personalCustomGroupList) {
        CustomerTagManageHelper.getInstance().fetchSortedLabels(new GroupSortCallback(this, corpGroupList, personalCustomGroupList));
    }
}
