/*
 * Supplies the texts for a spam-trigger blacklist rule. Title, description and hint use a
 * student-specific string when eduType equals 1, and the general string for any other value. The
 * action label comes from the title resource in TriggerActionMapper's pair for the given type.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.action.TriggerActionType

class BlacklistTextProvider(private val eduType: Int) : SpamTriggerText {
    override fun getTitle(): String {
        return if (eduType == 1)
            WwUtil.getString(StringRes8.rule_action_switch_blacklist_student)
        else
            BaseStringUtil.getString(StringRes8.rule_action_switch_blacklist)
    }

    override fun getDescription(): String {
        return if (eduType == 1)
            WwUtil.getString(StringRes8.rule_action_warning_label_student)
        else
            BaseStringUtil.getString(StringRes8.rule_action_warning_label)
    }

    /**
     * Unlike the other three texts, this label ignores eduType.
     */
    override fun getActionLabel(type: TriggerActionType): String
        = WwUtil.getString(TriggerActionMapper.getActionPair(type).titleResID)

    override fun getHint(): String {
        return if (eduType == 1)
            WwUtil.getString(StringRes8.rule_action_warning_hint_student)
        else
            BaseStringUtil.getString(StringRes8.rule_action_warning_hint)
    }
}
