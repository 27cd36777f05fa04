/*
 * Reacts to conversation events by updating a matching cached DocConversationItem held by the
 * ConversationManager, then calling engine methods. Each override calls super, logs the event, and
 * looks up the item. Events for a null conversation, or one with no cached item, change nothing,
 * except onSetTop. That override skips the lookup and always calls release then onDestroy.
 */
package com.tencent.wework.qydisk.feature.messagedoc

import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.weworklocal.foundation.observer.SimpleConversationObserver
import unnamed.ConversationManager
import unnamed.DocConversationItem
import unnamed.Logger

class DocConversationObserver(val engine: ConversationManager) : SimpleConversationObserver() {

    /**
     * A null conversation returns null without asking the engine. The engine may also return null
     * for a conversation it has no item for.
     */
    private fun getCachedConversationItem(conv: Conversation?): DocConversationItem? {
        if (conv != null) {
            return engine.getConversationItem(conv)
        }
        return null
    }

    override fun onUnReadCountChanged(conv: Conversation?, oldCount: Int, newCount: Int, quietly: Boolean) {
        super.onUnReadCountChanged(conv, oldCount, newCount, quietly)
        Logger.info(TAG, "onUnReadCountChanged conv = $conv, oldCount = $oldCount, newCount = $newCount")
        val conversationItem = getCachedConversationItem(conv)
        if (conversationItem != null) {
            // conv is non-null here because the lookup only returns an item for a non-null
            // conversation. The engine then gets onCreate followed by onDestroy, in that order.
            conversationItem.updateConversation(conv!!)
            engine.onCreate()
            engine.onDestroy()
        }

    }

    override fun onAddMessages(conv: Conversation?, messages: Array<out Message>?, end: Boolean) {
        super.onAddMessages(conv, messages, end)
        Logger.info(TAG, "onAddMessages conv = $conv, messages = $messages, end = $end")
        val conversationItem: DocConversationItem? = getCachedConversationItem(conv)
        if (conversationItem != null) {
            // New messages move the list time and change the unread count and summary.
            conversationItem.updateListTime()
            conversationItem.updateConversation(conv!!)
            engine.onDestroy()
        }
    }

    override fun onPropertyChanged(conv: Conversation?) {
        super.onPropertyChanged(conv)
        Logger.info(TAG, "onPropertyChanged conv = $conv")
        val conversationItem = getCachedConversationItem(conv)
        if (conversationItem != null) {
            conversationItem.updateConversation(conv!!)
            // release comes before onDestroy, the same order used in onSetTop.
            engine.release()
            engine.onDestroy()
        }
    }

    override fun onSetShield(conv: Conversation?) {
        super.onSetShield(conv)
        Logger.info(TAG, "onSetShield conv = $conv")
        val conversationItem = getCachedConversationItem(conv)
        if (conversationItem != null) {
            conversationItem.updateConversation(conv!!)
            engine.onDestroy()
        }
    }

    override fun onSetTop(conv: Conversation?) {
        super.onSetTop(conv)
        Logger.info(TAG, "onSetTop conv = $conv")
        // No item lookup happens, so these calls run for every conversation, including a null one.
        engine.release()
        engine.onDestroy()
    }

    companion object {
        private const val TAG = "DocConversationObserver"
    }
}
