/*
 * Opens the customer list screen with the selectable my-customer fragment.
 */
package com.tencent.wework.customerservice.controller;

public class MyEnterpriseCustomerSelectListActivity extends MyEnterpriseCustomerListActivity {
    @Override
    public EnterpriseCustomerListBaseFragment createFragment() {
        return new MyEnterpriseCustomerSelectListFragment();
    }
}
