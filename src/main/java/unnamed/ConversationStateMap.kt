/*
 * Maps each conversation's remote id to a cursor; updateConversation replaces the entry with a
 * cursor built from the newer conversation.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.Conversation

class ConversationStateMap {
	private val conversations = LinkedHashMap<Long, ConversationCursor>()
	fun findConversation(conversationId: Long): ConversationCursor? =
			conversations[conversationId]
	fun updateConversation(conv: Conversation): ConversationCursor {
		val convId = conv.info.remoteId
		var conv2 = conversations[convId]
		conv2 = when (conv2) {
			null -> ConversationCursor(
					conv,
					conv.convExtra.readedAnchor)
			else -> ConversationCursor(conv, conv2.anchor).also {
				it.cursor = conv2.cursor
			}
		}
		conversations[convId] = conv2
		return conv2
	}
}
