/*
 * Customer-selection variant of the all-customer list screen; its only change is to supply the
 * selectable list fragment.
 */
package com.tencent.wework.customerservice.controller;

/**
 * 选客户
 *
 */
public class AllEnterpriseCustomerSelectListActivity extends AllEnterpriseCustomerListActivity {
    @Override
    public EnterpriseCustomerListBaseFragment createFragment() {
        return new AllEnterpriseCustomerSelectListFragment();
    }
}
