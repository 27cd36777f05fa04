/*
 * Works out an anti-spam rule summary string for one conversation and hands it to the callback
 * asynchronously. It reads the rule IDs stored on the conversation's extra data and queries the
 * rule repository only when there is at least one ID. It delivers the "none" string when the
 * conversation, its extra data or its rule IDs are missing or empty, when the query returns
 * nothing, and when the query fails.
 */
package com.tencent.wework.customerservice.spam.flavor.retail.group

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.data.AntiSpamRulesListRepo
import com.tencent.wework.customerservice.spam.data.RuleType
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import unnamed.ConversationManager
import unnamed.FetchStringCallback
import unnamed.Callback7 as ResultCallback
import unnamed.StringResources

class CustomerGroupProfileHelperRetailFlavor : FetchStringCallback {
    /**
     * Every branch calls the callback exactly once, so a caller waiting on it is always answered.
     */
    override fun fetchString(conversationId: Long, callback: ResultCallback<String>) {
        val item = ConversationManager.getInstance().getConversationItem(conversationId)
        if (null == item) {
            callback.call(WwUtil.getString(StringResources.anti_spam_rule_none))
        } else {
            // A null anywhere along this chain falls into the same "none" result as a missing
            // conversation.
            val ruleIds = item.conversation?.convExtra?.antiSpamRules
            if (ruleIds == null) {
                callback.call(WwUtil.getString(StringResources.anti_spam_rule_none))
            } else {
                val req = WwCrmRoom.QueryCRMAntiSpamRuleReq().apply {
                    ruleType = RuleType.TYPE_MINE_AND_ENTERPRISE_AND_BUSINESS_GROUP.id
                    ids = ruleIds
                }
                if (ruleIds.isNotEmpty()) {
                    // The first lambda gets the matched rules and the second runs on failure. Only
                    // a non-empty match yields an empty string instead of the "none" text.
                    AntiSpamRulesListRepo.queryRuleList(req, { ruleDataCells, _ ->
                        if (ruleDataCells.isEmpty()) {
                            callback.call(WwUtil.getString(StringResources.anti_spam_rule_none))
                        } else {
                            callback.call("")
                        }
                    }, {
                        callback.call(WwUtil.getString(StringResources.anti_spam_rule_none))
                    })
                } else {
                    callback.call(WwUtil.getString(StringResources.anti_spam_rule_none))
                }
            }
        }
    }
}
