/*
 * Grants access when the user is an external contact who is also a friend, or owns a conversation
 * managed by its owner only.
 */
package unnamed

import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.msg.api.ConversationID

object ConversationPermissionUtil {

    private fun isExternalFriend(user: UserInfo?): Boolean {
        return EnterpriseMgrProvider.get().isExternalContact(user?.user) && EnterpriseMgrProvider.get().isFriend(user?.user)

    }

    @JvmStatic
    fun isOwnConversation(user: UserInfo?, conversationId: ConversationID?): Boolean {

        // False when the conversation is not found or is not owner-only managed; otherwise true
        // only if the current vid equals the user's remoteId.
        return ConversationManager2.get().getConversationItem(conversationId)?.let {
            if (it.isOwnerOnlyManage()) {
                AccountProvider.get().currentVid == user?.remoteId
            } else {
                false
            }
        } ?: false
    }

    @JvmStatic
    fun canAccess(user: UserInfo?, conversationId: ConversationID?): Boolean {
        return isExternalFriend(user) || isOwnConversation(user, conversationId)
    }

}
