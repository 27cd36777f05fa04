/*
 * Keeps an in-memory list of searchable exited conversations, refreshed by two chained service
 * queries. loadExitedConversations asks for the exited conversations. When they arrive, a second
 * query for the SaaS exited ones is issued, and only that second callback rewrites the shared
 * list.
 */
package unnamed

import android.util.Log
import com.tencent.wework.msg.api.IConversation
import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Conversation

object ExitedConversationCache {

    /**
     * Shared list that every refresh clears and refills; both getters hand out this same list
     * object.
     */
    @JvmField
    var conversations: MutableList<ConversationItem2> = mutableListOf()

    fun getConversations(): List<ConversationItem2> {
        return conversations
    }

    fun getConversationList() = conversations

    fun loadExitedConversations() {
        ConversationService.getService().GetExitedConversations(ExitedConversationsCallback)
    }

    private object ExitedConversationsCallback : IConversationListCallback {
        /**
         * The first result is carried into the second callback, and its error code is ignored.
         */
        override fun onResult(i: Int, conversations: Array<Conversation>?) {
            ConversationService.getService()
                .GetExitedConversationsForSaas(ExitedConversationsSaasCallback(conversations))
        }

        class ExitedConversationsSaasCallback(private val exitedConversations: Array<Conversation>?) :
            IConversationListCallback {
            override fun onResult(i: Int, conversations: Array<Conversation>?) {
                // Cleared before the merge, so a refresh that yields nothing leaves the list empty
                // rather than stale.
                ExitedConversationCache.conversations.clear()
                // If the first query returned null, the combined array is null and the list stays
                // empty, even when the second query found conversations.
                val allConversations = exitedConversations?.plus(conversations.orEmpty())
                // Only conversations whose extra data marks them searchable are kept and wrapped
                // as IConversation items; an empty result becomes null, so nothing is added.
                val filterConversations =
                    allConversations?.filter { it.convExtra?.searchable == true }?.map {
                        IConversation.get().create(it)
                    }?.takeIf { it.isNotEmpty() }
                filterConversations?.let { ExitedConversationCache.conversations.addAll(it) }
                Log.d(
                    "SettingStorageCleanChatHelper",
                    "refresh: errorCode = $i conversations size = $allConversations"
                )
            }
        }
    }
}
