/*
 * Holds an anti-spam rule and a modify request, either in one shared instance or in fresh holders
 * from the factory methods. The rule property is a second name for antiSpamRule, so a write
 * through either is seen by both. applyRuleToRequest copies a rule's type and id into the request,
 * so the request must be set first, as createForModify does.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom.CRMAntiSpamRule
import com.tencent.wework.foundation.model.pb.WwCrmRoom.ModifyCRMAntiSpamRuleReq

class AntiSpamRuleHolder {
    var antiSpamRule: CRMAntiSpamRule? = null
    var modifyRequest: ModifyCRMAntiSpamRuleReq? = null

    /** The rule, under the name the rule blocks and the edit page read and write. */
    var rule: CRMAntiSpamRule?
        get() = antiSpamRule
        set(value) {
            antiSpamRule = value
        }

    companion object {
        /**
         * One holder made once; obtain returns it on every call, so all callers of obtain read and
         * write the same fields.
         */
        val instance : AntiSpamRuleHolder = AntiSpamRuleHolder()

        fun obtain(): AntiSpamRuleHolder = instance

        /** A new holder with both fields null. */
        fun createDefault(): AntiSpamRuleHolder = AntiSpamRuleHolder()

        fun createWithRule(rule: CRMAntiSpamRule?) : AntiSpamRuleHolder {
            return AntiSpamRuleHolder().apply {
                antiSpamRule = rule
            }
        }

        fun createForModify() : AntiSpamRuleHolder {
            return AntiSpamRuleHolder().apply {
                modifyRequest = ModifyCRMAntiSpamRuleReq()
            }
        }
    }

    /**
     * When modifyRequest is null, both apply blocks are skipped and the call changes nothing.
     */
    fun applyRuleToRequest(rule: CRMAntiSpamRule) {
        modifyRequest?.apply {
            ruleType = rule.type
        }
        modifyRequest?.apply {
            id = rule.id
        }

    }

}
