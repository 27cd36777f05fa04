/*
 * Bridges conversation-list observer callbacks to a ConversationManager. Added conversations are
 * filtered and passed to markAsRead, and an exited one goes to deleteConversation. Each of these
 * engine calls is followed by onCreate, while the remaining callbacks touch no state.
 */
package unnamed

import android.util.Log
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.observer.IOutConversationListObserver

/**
 * Only conversations where isSpecialType is true reach the engine; the sync and property
 * callbacks only log.
 */
class DocConversationListObserver(private val engine: ConversationManager) : IOutConversationListObserver {

    override fun OnReloadConvsProperty() {
        Log.d(TAG, "OnReloadConvsProperty")
    }

    override fun OnSaasSyncStateChanged(oldState: Int, newState: Int, oldSaasState: Int, newSaasState: Int) {
        Log.d(TAG, "OnSaasSyncStateChanged")
    }

    override fun OnSyncStateChanged(oldState: Int, newState: Int) {
        Log.d(TAG, "OnSyncStateChanged oldState = $oldState, newState = $newState")
    }

    override fun onAddConversations(conversations: Array<out Conversation>?) {
        Log.d(TAG, "onAddConversations conversations = $conversations")
        // A null array yields a null list, which isNullOrEmpty below treats like an empty one, so
        // nothing reaches the engine; e.g. three added conversations with one special among them
        // pass a one-element list.
        val targetConversations = conversations?.filter {
            it.isSpecialType
        }
        if (!targetConversations.isNullOrEmpty()) {
            engine.markAsRead(targetConversations)
            // onCreate runs after the list change, and only when at least one conversation
            // matched.
            engine.onCreate()
        }
    }

    override fun onExitConversation(conv: Conversation?) {
        Log.d(TAG, "onExitConversation conversations = $conv")
        // A null or non-special conversation does nothing beyond the log line.
        if (conv != null && conv.isSpecialType) {
            engine.deleteConversation(conv)
            engine.onCreate()
        }
    }

    companion object {
        private const val TAG = "DocConversationListObserver"
    }
}
