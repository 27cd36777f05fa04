/*
 * Opens the all-customer list in a dashboard variant. createFragment seeds a fragment that starts
 * on tab type 2 with the cached statistics range and the cached customer tags. initData then asks
 * the service to fetch filter label ids for scene 2.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import unnamed.EnterpriseCustomerManageEngine;

public class AllEnterpriseCustomerListFromDataDashBoardActivity extends AllEnterpriseCustomerListActivity {
    @Override
    public EnterpriseCustomerListBaseFragment createFragment() {
        // Both setters run before the fragment is returned, so it holds the cached range and tags
        // from the start.
        AllEnterpriseSingleCustomerListFromDataDashBoardFragment fragment = new AllEnterpriseSingleCustomerListFromDataDashBoardFragment();
        // 设置统计用户范围缓存数据
        fragment.setInitKfMemInfo(CustomerServiceToolService.getService().GetStatisticsRangeInfo());
        // 设置筛选标签缓存数据
        fragment.setInitTagItems(EnterpriseCustomerManageEngine.getInstance().getCustomerTags());
        return fragment;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // 按场景拉取筛选标签
        CustomerServiceToolService.getService().FetchFilterLabelIdsByScene(2);
    }
}
