/*
 * Decides whether a conversation counts as a SaaS conversation. JvmName exposes these functions to
 * Java as SaasConversationKt. The two lookup functions find a ConversationItem by remote id or by
 * ConversationID, then both use the shared check.
 */
@file:JvmName("SaasConversationKt")

package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem

fun isSaasConversationById(convId: Long): Boolean {
    return isSaasConversation(
            ConversationEngine.getInstance()
                    .findItemByRemoteId(convId)
    )
}

fun isSaasConversationByConvId(convId: ConversationID?): Boolean {
    return isSaasConversation(
            ConversationEngine.getInstance()
                    .findConversationItem2(convId)
    )
}

// SaaS群：非折叠会话、自己是服务人员、自己是管理员，或不是ExternalCRMRoomWWA/WWB群时返回true
fun isSaasConversation(item: ConversationItem?): Boolean {
    // A null item, a null conversation, no SaaS conversation data, or SaaS disabled in config all
    // give false.
    if (item != null && item.conversation != null && item.conversation.hasSaasConversation()) {
        if (WwUtil.config.isSaasEnabled()) {
            val isFolderConversation = item.isFolder
            val selfServer = CustomerServiceProvider.getCustomerService().isSelfCustomerServer()
            val isAdmin = EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()
            val nowInWWA = item.conversation.IsExternalCRMRoomWWA()
            val nowInWWB = item.conversation.IsExternalCRMRoomWWB()

            // Example: a folder conversation in a WWA room, for a user who is neither a service
            // member nor an admin, gives false; the same folder outside both room types gives
            // true.
            if(!isFolderConversation || selfServer || isAdmin || (!nowInWWA && !nowInWWB)){
                //saas群聊
                return true
            }
        }
    }
    return false
}
