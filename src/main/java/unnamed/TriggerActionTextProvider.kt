package unnamed

import com.tencent.wework.customerservice.spam.action.TriggerActionType

/**
 * Gives a title and a description string for each trigger action type.
 */
interface TriggerActionTextProvider {
    fun getTitle(
        triggerActionType: TriggerActionType
    ): String

    fun getDescription(
        triggerActionType: TriggerActionType
    ): String
}
