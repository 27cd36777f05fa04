/*
 * Value key for a rule: equality and hash both use the rule type and the id together.
 */
package unnamed

class RuleParams(val ruleType: Int, val ruleID: Long) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is RuleParams && ruleType == other.ruleType && ruleID == other.ruleID
    }

    override fun hashCode(): Int {
        var res = ruleType
        // For example, type 1 with id 5 hashes to 31 * 1 + 5 = 36.
        res = 31 * res + ruleID.hashCode()
        return res
    }

    override fun toString(): String {
        return "RuleParams(ruleType=$ruleType, ruleID=$ruleID)"
    }
}
