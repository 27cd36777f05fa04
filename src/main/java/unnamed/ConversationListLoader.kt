/*
 * Loads the conversation list for a group-send detail through the DataRepository contract. A
 * caller-supplied local provider can answer synchronously; otherwise CustomerServiceToolService
 * fetches the groups of the message. ConversationListCallback then converts the result to local
 * models, refreshes the ConversationManager2 cache and returns ConversationListResp items. A
 * failed fetch still calls the success callback, with an empty list, and errorCallback is never
 * used.
 */
package unnamed

import com.tencent.wework.foundation.callback.IConversationListCallback
import com.tencent.wework.foundation.model.Conversation
import com.tencent.wework.msg.api.ConversationID
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.ModelConverterUtil

object ConversationListLoader :
    DataRepository<GroupSendDetail, ConversationListResp>() {

    override fun requestData(
        params: GroupSendDetail,
        callback: (ConversationListResp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // A local provider answers directly instead of the server request
        if (params.isUseLocalProvider == true) {
            // The provider fills this list in onResult, and null entries are dropped afterwards.
            // The safe cast checks only ResultCallback6, not its type argument. Any other provider
            // yields an empty response.
            val conversations: MutableList<ConversationItem2?> = ArrayList<ConversationItem2?>()
            (params.provider as? ResultCallback6<MutableList<ConversationItem2?>>)?.onResult(conversations)
            callback(ConversationListResp(conversations.filterNotNull().toMutableList()))
            return
        }

        CustomerServiceToolService.Companion.getService()
            .FetchGroupsOfMessage(
                params.msgId,
                params.customerId,
                params.sendType,
                params.sendStatus,
                ConversationListCallback(params, callback)
            )
    }

    /**
     * Neither callback is called here, so no further page is ever delivered.
     */
    override fun loadMoreData(
        params: GroupSendDetail?,
        loadToken: Any?,
        callback: (ConversationListResp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
    }

    class ConversationListCallback(
        input: GroupSendDetail,
        val callback: (ConversationListResp) -> Unit
    ) : IConversationListCallback {
        override fun onResult(result: Int, conversations: Array<out Conversation>?) {
            // Only result 0 with a non-null array counts as success.
            if (result == 0 && conversations != null) {
                val conversations =
                    ModelConverterUtil.convertToLocalModelConversationList(conversations);
                // The cache is updated before the per-conversation lookups below.
                ConversationManager2.a().updateConversationCache(conversations)
                // Conversations without info are skipped. Each remaining one is resolved to a list
                // item by its ConversationID.
                callback(ConversationListResp(conversations
                    .filter { it.info != null }
                    .map { conversation ->
                        ConversationManager2.a().getConversationItem(ConversationID(conversation))
                    }.toMutableList()))
            } else {
                callback(ConversationListResp(mutableListOf()))
            }
        }
    }
}
