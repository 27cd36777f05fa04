/*
 * Maps each spam trigger action type to a title and description string resource pair. Types
 * missing from actionMap get a pair that uses the default text for both parts.
 */
package unnamed

import com.tencent.wework.customerservice.spam.action.TriggerActionType

object TriggerActionMapper {
    val actionMap: Map<TriggerActionType, TextResPair> = hashMapOf(
        TriggerActionType.EXIT_ONLY to TextResPair(StringRes8.exitOnlyTitle, StringRes8.exitOnlyDesc),
        TriggerActionType.EXIT_AND_WARNING to TextResPair(StringRes8.exitAndWarningTitle, StringRes8.exitAndWarningDesc),
        TriggerActionType.WARNING_ONLY to TextResPair(StringRes8.warningOnlyTitle, StringRes8.warningOnlyDesc),
        TriggerActionType.EXIT_AFTER_WARNING_TIMES to TextResPair(StringRes8.exitAfterWarningTimesTitle, StringRes8.exitAfterWarningTimesDesc)
    )

    /**
     * For a type not in actionMap, this returns a new TextResPair(defaultActionText,
     * defaultActionText) instead of null.
     */
    fun getActionPair(type: TriggerActionType): TextResPair {
        return actionMap[type] ?: TextResPair(StringRes8.defaultActionText, StringRes8.defaultActionText)
    }
}
