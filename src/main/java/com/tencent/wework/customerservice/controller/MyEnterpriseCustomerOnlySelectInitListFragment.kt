/*
 * Shows a customer selection list limited to customers the caller passes in, with the selection
 * count unlimited. refreshCustomerList reads the param from arguments and resolves both the full
 * key list and the initially selected keys through the engine. It then hands the selected
 * customers and a search hint to updateCustomerResult. getCustomerList serves the resolved full
 * list built in that step, so it is empty until a refresh has run.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer
import com.tencent.wework.customerservice.api.CustomerManageDefine_Key
import com.tencent.wework.customerservice.api.EnterpriseCustomerSelectListActivity_Param
import com.tencent.wework.foundation.model.pb.LocalJNI
import unnamed.CustomerItem
import unnamed.EnterpriseCustomerManageEngine

/**
 * 仅选中初始选择
 */
class MyEnterpriseCustomerOnlySelectInitListFragment : MyEnterpriseCustomerSelectListFragment() {

    /**
     * Holds only keys the engine could resolve; unknown keys are dropped silently.
     */
    val allCustomerList = mutableListOf<CustomerManageDefine_Customer>()
    val initCustomers = mutableListOf<CustomerManageDefine_Customer>()

    override fun getMaxSelectCount(): Int {
        return Integer.MAX_VALUE
    }

    override fun initView() {
        super.initView()
        // selectView may be null here, in which case the confirm-button setting is skipped.
        if (null != selectView) {
            selectView.setConfirmBtnAlwaysEnable(false)
        }
    }

    override fun refreshCustomerList() {

        var hint: LocalJNI.CustomerSearchHint? = null

        // 初次选择 && 全部选好人
        val initKeys = ArrayList<CustomerManageDefine_Key>()
        val allKeys = ArrayList<CustomerManageDefine_Key>()

        // With no arguments both key lists stay empty, so the result has no customers and a hint
        // without a follower.
        arguments?.also {

            param = it.getParcelable<EnterpriseCustomerSelectListActivity_Param>(
                    "extra_key_param")?.also {
                // Sets a static flag on the base fragment as a side effect, which affects every
                // instance that reads it.
                EnterpriseCustomerSelectListBaseFragment.sIsOnlyWeiXinCustomer = it.mIsOnlyWeiXinCustomer
            }

            // 全部好人
            allKeys.addAll(param.allCustomerKeys())

            // 已选择人
            initKeys.addAll(param.initCustomerKeys())
        }

        // Cleared first so repeated refreshes do not duplicate customers.
        allCustomerList.clear()
        initCustomers.clear()

        // 初次选择
        val tempCustomerList = ArrayList<CustomerManageDefine_Customer>()
        for (key in initKeys) {
            val customer = EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(key)
            if (null != customer) {
                initCustomers.add(customer)
            }
        }

        // 全部好人
        tempCustomerList.clear()
        val vids = mutableListOf<Long>()
        for (key in allKeys) {
            val customer = EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(key)
            if (null != customer) {
                allCustomerList.add(customer)
                // Only positive ids go into the hint; for keys with ids 5, 0 and 9, vids is [5,
                // 9].
                if (customer.key.customerId > 0) {
                    vids.add(customer.key.customerId)
                }
            }
        }

        hint = LocalJNI.CustomerSearchHint()
        if (allCustomerList.size > 0) {
            // The follower comes from the first resolved customer only.
            hint.followerId = allCustomerList[0].followerVid
            hint.vids = vids.toLongArray()
        }

        // The count is allKeys.size, which includes unresolved keys. For example, 3 keys with 2
        // resolved still reports 3.
        super.updateCustomerResult(0, -1, hint,
                CustomerManageDefine_Customer.toBaseList(initCustomers), allKeys.size)
    }

    override fun getCustomerList(): MutableList<CustomerItem> {
        return CustomerManageDefine_Customer.toBaseList(allCustomerList)
    }
}
