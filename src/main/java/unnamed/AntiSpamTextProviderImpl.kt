/*
 * Supplies the title, description, hint and per-action labels of a spam-trigger setting by reading
 * string resources. Each action label comes from the title resource that TriggerActionMapper pairs
 * with the given action type.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.action.TriggerActionType

class AntiSpamTextProviderImpl : SpamTriggerText {
    override fun getTitle(): String = BaseStringUtil.getString(StringRes8.action_switch_blacklist)

    override fun getDescription(): String = BaseStringUtil.getString(StringRes8.rule_action_warning_label)

    override fun getActionLabel(type: TriggerActionType): String =
        WwUtil.getString(TriggerActionMapper.getActionPair(type).titleResID)

    override fun getHint(): String = BaseStringUtil.getString(StringRes8.rule_action_warning_hint)
}
