/*
 * Loads group mass-send records from EnterpriseCustomerManageEngine by the subclass's
 * getFilterType, 20 at a time, and hands the results to the parent list's handlers. loadData
 * starts from empty list data marked conversation type 1, while loadMoreData passes
 * mLastMsgListData instead. Both pass results through filterGroupSendItems before onDataLoaded,
 * with false for the first page and true for more. fetchSendListCount reads the engine's cached
 * list and gives it to refreshListData unfiltered.
 */
package com.tencent.wework.customerservice.controller;

import com.tencent.wework.customerservice.model.CustomerManageDefine;
import com.tencent.wework.foundation.model.pb.WwCustomer;

import java.util.List;

import unnamed.EnterpriseCustomerManageEngine;

public abstract class GroupManagementGroupSendListBaseActivity extends CustomerServiceGroupSendListBaseActivity {
    /**
     * Returns the list unchanged by default. Overrides affect only paged loads, not the cached
     * list used in fetchSendListCount.
     */
    public List<CustomerManageDefine.GroupSendListCommonItem> filterGroupSendItems(List<CustomerManageDefine.GroupSendListCommonItem> items) {
        return items;
    }

    @Override
    public void fetchSendListCount() {
        // The error code from the cache read is ignored, and the list goes to refreshListData
        // as-is.
        EnterpriseCustomerManageEngine.getInstance().getCacheGroupMessageListByType(getFilterType(), new CustomerManageDefine.GroupSendListCacheCallback() {
            @Override
            public void onResult(int errorCode, List<CustomerManageDefine.GroupSendListCommonItem> itemList) {
                GroupManagementGroupSendListBaseActivity.this.refreshListData(itemList);
            }
        });
    }

    @Override
    public WwCustomer.GroupMsgListData createEmptyMsgListData() {
        WwCustomer.GroupMsgListData data = new WwCustomer.GroupMsgListData();
        data.conversationType = 1;
        return data;
    }

    @Override
    public void loadData() {
        // The error code and mayHaveMore are forwarded unchanged. false marks this as a first-page
        // load.
        EnterpriseCustomerManageEngine.getInstance().fetchGroupMessageListByType(getFilterType(), this.mFilterCondition, createEmptyMsgListData(), 20, new CustomerManageDefine.GroupSendListLoadCallback() {
            @Override
            public void onResult(int errorCode, List<CustomerManageDefine.GroupSendListCommonItem> itemList, boolean mayHaveMore) {
                GroupManagementGroupSendListBaseActivity.this.onDataLoaded(errorCode, GroupManagementGroupSendListBaseActivity.this.filterGroupSendItems(itemList), mayHaveMore, false);
            }
        });
    }

    @Override
    public void loadMoreData() {
        // Differs from loadData only in starting from mLastMsgListData instead of fresh empty
        // data, and in passing true as the last onDataLoaded argument.
        EnterpriseCustomerManageEngine.getInstance().fetchGroupMessageListByType(getFilterType(), this.mFilterCondition, this.mLastMsgListData, 20, new CustomerManageDefine.GroupSendListLoadCallback() {
            @Override
            public void onResult(int errorCode, List<CustomerManageDefine.GroupSendListCommonItem> itemList, boolean mayHaveMore) {
                GroupManagementGroupSendListBaseActivity.this.onDataLoaded(errorCode, GroupManagementGroupSendListBaseActivity.this.filterGroupSendItems(itemList), mayHaveMore, true);
            }
        });
    }
}
