/*
 * Maps integer action ids to action objects for one conversation item, so callers can look up,
 * check and run actions for that conversation. The constructor fills the sparse array once, and
 * the lookup methods only read it.
 */
package unnamed

import android.content.Context
import android.util.SparseArray
import com.tencent.wework.msg.model.ConversationItem

class ConversationActionHolder {
    val handlers = SparseArray<ConversationAction>(50)
    private val conversationItem: ConversationItem?

    abstract class ConversationAction {
        val conversationItem: ConversationItem?

        constructor(conversationItem: ConversationItem?) {
            this.conversationItem = conversationItem
        }

        // Only delegates to performAction; subclasses can override it to add steps around the
        // action.
        open fun execute(context: Context) {
            performAction(context)
        }

        abstract fun performAction(context: Context)
        abstract fun isEnabled(): Boolean
        abstract fun bindView(viewHolder: ActionViewBinder.ViewHolderHost?)
        open val description: String
            get() = ""
    }

    /**
     * With a null item the map stays empty, so getHandler returns null and both check methods
     * return false for every id.
     */
    constructor(conversationItem: ConversationItem?) {
        this.conversationItem = conversationItem

        // Handlers are keyed by conversation action id
        if (conversationItem != null) {
            handlers.put(10, MeetingHandler(conversationItem))
            handlers.put(13, MsgAttachmentCollectionHandler(conversationItem))
        }
    }

    fun getHandler(action: Int): ConversationAction? {
        return handlers.get(action)
    }

    fun isHandlerEnabled(action: Int): Boolean {
        val handler = handlers.get(action)
        return handler?.isEnabled() ?: false
    }

    fun hasHandler(action: Int): Boolean {
        // indexOfKey returns a negative value for an absent key, so any id other than 10 or 13
        // yields false.
        return handlers.indexOfKey(action) > -1
    }
}
