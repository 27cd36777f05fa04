/*
 * Stores a new remark on a user as UTF-8 bytes. When a current conversation exists and has
 * messages, it then retitles each message that user sent with the user's display name. That name
 * is built from the conversation nickname.
 */
package unnamed

import com.tencent.luggage.util.CollectionsUtil
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.weworklocal.foundation.model.User

object UserRemarkUpdater {
    @JvmStatic
    fun updateUserRemark(remark: String?, user: User?) {
        var remark = remark
        // A null remark is stored as zero bytes.
        if (remark == null) {
            remark = ""
        }
        // If the user, its info or its extras is missing, nothing happens, not even the remark
        // write.
        if (user != null && user.info != null && user.info.extras != null) {
            user.info.extras.realRemark = remark.toByteArray(Charsets.UTF_8)
            val messageManager = MessageManager.get()
            val conversationId = messageManager.getConversationId()
            val convItem = ConversationManager2.get().getConversationItem(conversationId)
            // A conversation id of 0 or a missing conversation item leaves the remark saved but
            // the message titles unchanged.
            if (conversationId != 0L && convItem != null) {
                val msgList = MessageManager.get().getMessageList(conversationId)
                // With no messages loaded, the method stops after the remark write.
                if (CollectionsUtil.isEmpty(msgList)) {
                    return
                }
                val vid: Long = user.remoteId
                // The name is worked out once before the loop, since every matching message gets
                // the same title.
                val displayName = user.getDisplayName(ConversationManager2.get().getConversationNickName(vid, convItem.getConversationID()), true, StringRes13.T0)
                val iterator: Iterator<IMsgItem> = msgList.iterator()
                while (iterator.hasNext()) {
                    val tmp = iterator.next()
                    // Only messages whose sender's remote id equals the user's remoteId are
                    // retitled. Messages with no user are skipped.
                    if (tmp.getUser() != null && tmp.getUser().getRemoteId() == vid) {
                        tmp.setTitle(displayName)
                    }
                }
            }
        }
    }
}
