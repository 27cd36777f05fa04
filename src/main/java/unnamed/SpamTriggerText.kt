package unnamed

import com.tencent.wework.customerservice.spam.action.TriggerActionType

/**
 * Each action type gets its own label.
 */
interface SpamTriggerText {
	val title:String
	val description:String
	fun getActionLabel(actionType: TriggerActionType):String
	val hint:String
}
