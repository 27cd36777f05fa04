/*
 * Wraps one anti-spam rule for list display, with a mutable selection flag, a name decoded once
 * from UTF-8 bytes, and a cached count of matching blocks.
 */
package com.tencent.wework.customerservice.spam.main

import com.tencent.wework.customerservice.spam.data.RuleType
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import kotlin.text.Charsets
import unnamed.AntiSpamRuleHolder
import unnamed.SpamBlockMatcher

/**
 * Because `selected` is a constructor property, it takes part in equals and hashCode, so toggling
 * selection changes equality.
 */
data class RuleDataCell(
        private var selected: Boolean = false,
        val rule: WwCrmRoom.CRMAntiSpamRule
) {
    val nameLazy = lazy {
        String(rule.name, Charsets.UTF_8)
    }

    /**
     * Attaches the rule to the shared holder, counts the blocks that match it, then detaches it.
     */
    private fun computeSerializedSize(): Int {
        val content = AntiSpamRuleHolder.obtain()
        content.rule = rule
        val count = SpamBlockMatcher.instance.countMatchingBlocks(content)
        // The holder is shared, so the rule is detached again after counting.
        content.rule = null
        return count
    }

    val isCreatedByEnterprise: Boolean
        get() = RuleType.of(rule.type).showAsCreatedByEnterprise()

    /**
     * Computed on first access only; later reads reuse the value.
     */
    val countLazy: Lazy<Int> = lazy {
        computeSerializedSize()
    }

    val isSelected: Boolean
        get() = selected

    fun deselect() {
        selected = false
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    val name: String
        get() = nameLazy.value
}
