/*
 * Extension properties and top-level accessors that shorten conversation lookups: ids from both
 * conversation types, the current profile's conversation service, the cache model, and the type
 * and sticky flags.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwConversation
import com.tencent.wework.qydisk.feature.messagedoc.MessageDocEngine
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Conversation

val Conversation?.conversationId: Long
    get() = this?.info.conversationId

val WwConversation.Conversation?.conversationId: Long
    get() = this?.id ?: 0L

val conversationService: ConversationService
    get() = Application.getInstance().GetProfileManager().GetCurrentProfile().serviceManager.GetConversationService()


val liteCacheModel: ConversationManager
    get() = MessageDocEngine


val Conversation.isSpecialType: Boolean
    get() = info.type == 103


val Conversation.isStickied: Boolean
    get() = info?.isStickied ?: false
