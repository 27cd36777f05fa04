/*
 * Opens the selection list with MyEnterpriseCustomerOnlySelectInitListFragment as its content.
 */
package com.tencent.wework.customerservice.controller

class MyEnterpriseCustomerOnlySelectInitListActivity : MyEnterpriseCustomerListActivity() {
    override fun createListFragment(): EnterpriseCustomerListBaseFragment<*> {
        return MyEnterpriseCustomerOnlySelectInitListFragment()
    }
}
