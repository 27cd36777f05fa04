/*
 * Maps each spam trigger action type to its pair of title and description strings. A type with no
 * entry gets a pair that uses the default string for both.
 */
package unnamed

import com.tencent.wework.customerservice.spam.action.TriggerActionType
import unnamed.TextResPair as TriggerActionText

/**
 * 处理触发动作类型与文案的映射
 *
 */
object TriggerActionResolver {

    /**
     * Text resources for each [TriggerActionType].
     */
    private val actionMap: Map<TriggerActionType, TriggerActionText> = hashMapOf(
        TriggerActionType.EXIT_ONLY to TriggerActionText(StringRes8.exit_only_title, StringRes8.exit_only_desc),
        TriggerActionType.EXIT_AND_WARNING to TriggerActionText(StringRes8.exit_and_warning_title, StringRes8.exit_and_warning_desc),
        TriggerActionType.WARNING_ONLY to TriggerActionText(StringRes8.warning_only_title, StringRes8.warning_only_desc),
        TriggerActionType.EXIT_AFTER_WARNING_TIMES to TriggerActionText(StringRes8.exit_after_warning_times_title, StringRes8.exit_after_warning_times_desc)
    )

    /**
     * Get the [TriggerActionText] for given [TriggerActionType], falling back to the default text
     */
    fun resolveAction(type: TriggerActionType): TriggerActionText {
        // Four types are mapped. Any other enum value gets a newly built default pair on each call
        // instead of a shared instance.
        val resolvedGroup = actionMap[type]?: TriggerActionText(StringRes8.trigger_action_default, StringRes8.trigger_action_default)
        return resolvedGroup
    }

}
