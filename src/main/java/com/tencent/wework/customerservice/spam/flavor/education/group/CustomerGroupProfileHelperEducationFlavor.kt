/*
 * Produces the hint text for a customer group profile by checking whether the user's own anti-spam
 * rules exist. fetchString queries the rule list with the MINE launch type's query id. It reports
 * the no-rule text when the list is empty or when the trailing callback fires, and an empty string
 * when rules exist.
 */
package com.tencent.wework.customerservice.spam.flavor.education.group

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.data.AntiSpamRulesListRepo
import com.tencent.wework.customerservice.spam.main.entry.LaunchType
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import unnamed.FetchStringCallback
import unnamed.Callback7 as ResultCallback
import unnamed.StringRes

class CustomerGroupProfileHelperEducationFlavor : FetchStringCallback {
    override fun fetchString(chatId: Long, stringCallback: ResultCallback<String>) {
        val preQueryRequest = WwCrmRoom.QueryCRMAntiSpamRuleReq()
        preQueryRequest.ruleType = LaunchType.MINE.relatedQueryType.id
        AntiSpamRulesListRepo.queryRuleList(preQueryRequest, { t, _ ->
            val isEmpty = t.isEmpty()
            if (isEmpty) {
                stringCallback.call(WwUtil.getString(StringRes.no_anti_spam_rule))
            } else {
                stringCallback.call("")
            }
        }) {
            stringCallback.call(WwUtil.getString(StringRes.no_anti_spam_rule))
        }
    }
}
