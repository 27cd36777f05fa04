/*
 * Maps a fragment type value to a conversation host: COLLECTION gets a ConversationListDelegate,
 * while CONVERSATION_LIST and any other value get a ConversationPageDelegate.
 */
package unnamed

import com.tencent.wework.msg.controller.conversation.factory.ConversationListFragmentType

object ConversationListFactory {

    fun create(type: Int): ConversationHost {
        return if (type == ConversationListFragmentType.CONVERSATION_LIST.value) {
            return ConversationPageDelegate()
        } else if (type == ConversationListFragmentType.COLLECTION.value) {
            return ConversationListDelegate()
        } else {
            return ConversationPageDelegate()
        }
    }
}
