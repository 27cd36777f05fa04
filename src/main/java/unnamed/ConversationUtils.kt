@file:JvmName("ConversationUtils")

package unnamed

import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.MessageItem
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.model.Message

/**
 * Returns the message's conversation id only when the remote item is a folder that gathers
 * conversations (isAppConvergeItem), whose messages carry their own conversation, and a
 * message is given. Otherwise, or when no conversation info is found, it returns remoteId.
 */
fun resolveConversationId(remoteId: Long, message: WwMessage.Message?): Long {
    val item = ConversationEngine.getInstance().findItemByRemoteId(remoteId)
    return if (item?.isAppConvergeItem() == true && message != null) {
        ConversationEngine.getInstance().getConversationInfo(message.conversationId)?.id ?: remoteId
    } else {
        remoteId
    }
}

/**
 * Only user items with non-null info are checked against the current profile's starred contacts.
 * Everything else is false.
 */
fun isContactStarred(message: Message?): Boolean {
    return if (
        message?.info != null &&
        MessageItem.isUserItem(message)
    ) {
        val profile = Application.getInstance()
            .GetProfileManager()
            .GetCurrentProfile()
        profile
            .settings
            .isContactStar(
                message.info.sender
            )
    } else
        false
}
