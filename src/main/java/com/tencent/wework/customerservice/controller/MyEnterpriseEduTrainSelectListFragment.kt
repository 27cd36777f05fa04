/*
 * A selection list for sending templates. It replaces the title, tips, empty hint and count text.
 * The first load uses the engine's sendable-customer list, and reloads use the template-sendable
 * list.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.wework.common.utils.WwUtil
import unnamed.CustomerAllListAdapter
import unnamed.CustomerRecordListener
import unnamed.EnterpriseCustomerManageEngine
import unnamed.ResStrings

class MyEnterpriseEduTrainSelectListFragment : MyEnterpriseCustomerSelectListFragment() {

    override fun getTitleText(): String {
        return WwUtil.t1(ResStrings.send_template_select_user)
    }

    override fun getTipsText(): String {
        return WwUtil.t1(ResStrings.send_template_select_user_tips)
    }

    override fun getEmptyHintResId(type: Int): Int {
        // Type 7702 gets its own empty-hint string; every other type shares the default.
        return if (7702 == type) {
            ResStrings.send_template_select_title_for_7702
        } else {
            ResStrings.send_template_select_title
        }
    }


    override fun loadCustomers(customerServiceListener: CustomerRecordListener?) {
        EnterpriseCustomerManageEngine.getInstance().getSendableCustomerList(customerServiceListener)
    }

    override fun reloadCustomers(customerServiceListener: CustomerRecordListener?) {
        EnterpriseCustomerManageEngine.getInstance().getTemplateSendableCustomerList(customerServiceListener)
    }

    override fun getResultCountText(): String {
        // Assumes listAdapter is a CustomerAllListAdapter; any other adapter type throws
        // ClassCastException.
        return WwUtil.u1(ResStrings.send_template_customer_count, (listAdapter as CustomerAllListAdapter).customerCount)
    }

    override fun getEmptyHintSuffix(): String {
        return ""
    }
}
