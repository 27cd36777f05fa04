/*
 * Declares what each rule type must supply. An implementation builds the view processor that shows
 * a rule for an entry, opens the rule editor from `RuleEditActivity`, and composes a rule's
 * display name from a name and a `RuleType`.
 */
package unnamed

import com.tencent.wework.customerservice.spam.data.BaseViewProcessor
import com.tencent.wework.customerservice.spam.data.RuleDetailViewConfig
import com.tencent.wework.customerservice.spam.data.RuleType
import com.tencent.wework.customerservice.spam.edit.RuleEditActivity
import com.tencent.wework.foundation.model.pb.WwCrmRoom

interface SpamRuleFactory
{
  fun createViewProcessor(entry : String, rule: WwCrmRoom.CRMAntiSpamRule, config : RuleDetailViewConfig) : BaseViewProcessor
  fun openRuleEditor(activity: RuleEditActivity, entry: String, rules: WwCrmRoom.CRMAntiSpamRule)
  fun buildRuleName(name : String, ruleType : RuleType) : String
}
