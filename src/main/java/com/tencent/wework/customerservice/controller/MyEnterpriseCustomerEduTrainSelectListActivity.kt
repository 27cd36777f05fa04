/*
 * Opens the selection list with MyEnterpriseEduTrainSelectListFragment as its content.
 */
package com.tencent.wework.customerservice.controller

class MyEnterpriseCustomerEduTrainSelectListActivity : MyEnterpriseCustomerListActivity() {
    override fun createListFragment(): EnterpriseCustomerListBaseFragment<*>? {
        return MyEnterpriseEduTrainSelectListFragment()
    }
}
