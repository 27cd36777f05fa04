/*
 * Dashboard variant of the all-customer list fragment. It opens on tab type 2, and when tags are
 * reset or chosen it only reports tag-filter statistics instead of running the base handling.
 */
package com.tencent.wework.customerservice.controller;

import com.tencent.wework.statistics.SS;

import java.util.Collection;

import javax.annotation.Nonnull;

public class AllEnterpriseSingleCustomerListFromDataDashBoardFragment extends AllEnterpriseCustomerListFragment {
    @Override
    public int getDefaultTabType() {
        return 2;
    }

    @Override
    public void updateData() {
        super.updateData();
    }

    @Override
    public void resetTagSelection() {
        SS.report(SS.EmCountReportItem.FILTER_TAGS_CORP_CUSTOMERS, 1);
    }

    @Override
    public void onTagsSelected(@Nonnull Collection<Long> tagIds) {
        SS.report(SS.EmCountReportItem.FILTER_TAGS_CORP_CUSTOMERS_OK, 1);
    }
}
