/*
 * Supplies the texts for a spam trigger: a title, description and hint, plus a label for each
 * action type.
 */
package unnamed

import com.tencent.wework.customerservice.spam.action.TriggerActionType

interface SpamTriggerText {
	fun getTitle():String
	fun getDescription():String
	fun getActionLabel(actionType: TriggerActionType):String
	fun getHint():String
}
