/*
 * Interface for a conversation list manager. It declares two lifecycle pairs (onCreate/onDestroy
 * and init/release), paged loading with progress callbacks, lookup by local id or by Conversation,
 * and operations for read marking, deletion, pinning and hiding. The companion does not return a
 * ConversationManager: get and getInstance both delegate to ConversationManager2.get() and return
 * the IConversation service.
 */
package unnamed

import com.tencent.wework.msg.api.IConversation
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.IHideConversationCallback
import com.tencent.weworklocal.foundation.callback.ISetConversationTopCallback
import com.tencent.weworklocal.foundation.model.Conversation

interface ConversationManager {
    fun onCreate()

    fun onDestroy()

    /**
     * 获取所有会话未读数
     */
    fun getAllUnReadCount(callback: ICommonResultCallback)

    /**
     * 获取当前的会话
     */
    fun getConversationList(): List<DocConversationItem>

    fun findConversationItem(localId: Long): DocConversationItem?

    fun getConversationItem(localId: Long): DocConversationItem?

    /**
     * 清除@我信息
     */
    fun clearAtMessage(convLocalId: Long)

    fun deleteConversation(conv: Conversation)

    /**
     * The parameter takes a null list as well as lists of any Conversation subtype.
     */
    fun markAsRead(convList: List<out Conversation>?)

    fun getConversationItem(conv: Conversation): DocConversationItem?

    fun refreshConversations()

    /**
     * 加载下一页会话
     */
    fun getMoreDocConversation()

    fun isLoading(): Boolean

    fun addCallback(callback: ProgressCallback)

    fun removeCallback(callback: ProgressCallback)

    /**
     * 设置会话是否置顶
     */
    fun setConversationTop(localId: Long, top: Boolean, callback: ISetConversationTopCallback?)

    /**
     * 隐藏会话
     */
    fun hideConversation(localId: Long, callback: IHideConversationCallback?)

    fun init()

    fun release()

    /** Callers reach the conversation service (IConversation) under this name too. */
    companion object {
        // @JvmStatic lets Java callers write ConversationManager.get() without going through
        // Companion.
        @JvmStatic
        fun get(): IConversation = ConversationManager2.get()

        @JvmStatic
        fun getInstance(): IConversation = ConversationManager2.get()
    }
}
