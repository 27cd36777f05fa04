/*
 * Keeps an in-memory list of doc-type conversations, indexed by local id and by remote id, and
 * keeps the list and both indexes in step as items are added or dropped. init clears them, takes
 * the conversation service and registers observers. It then reads the local list on the main
 * dispatcher and requests pages of 50 from the doc converge timeline while fewer than 50 items are
 * held. markAsRead is where items are merged: it keeps special-type conversations, creates or
 * updates their items, attaches the per-conversation observer, sorts and schedules a refresh. Top
 * and hide requests go to the service through wrapper callbacks that feed results back into this
 * state.
 */
package com.tencent.wework.qydisk.feature.messagedoc

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.model.KTConversationEngine.ConvergeType
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.callback.IHideConversationCallback
import com.tencent.weworklocal.foundation.callback.ISetConversationTopCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import com.tencent.weworklocal.foundation.model.Conversation

import java.util.Collections

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.CallbackDispatcher
import unnamed.ConversationListItem
import unnamed.ConversationManager
import unnamed.ConvMemberList
import unnamed.DocConversationItem
import unnamed.DocConversationListObserver
import unnamed.Logger3
import unnamed.ProgressCallback
import unnamed.getConversationService
import unnamed.isSpecialType
import unnamed.isStickied

// 消息文档会话列表管理
object MessageDocEngine : ConversationManager {
    private const val TAG = "MessageDocEngine"
    /**
     * Registered on the conversation service in setupObservers; a new instance is made on each
     * init.
     */
    private var conversationObserver: DocConversationListObserver? = null
    /**
     * Attached to every conversation passed through markAsRead, so setupObservers must run before
     * the first merge, as init ensures.
     */
    private var docConversationObserver: DocConversationObserver? = null
    /**
     * Null until init; every call through it uses a safe call, so before init those calls do
     * nothing.
     */
    private var conversationService: ConversationService? = null
    private val sortComparator = ConversationListItem.ConversationItemComparator()
    private val docConversationList = ArrayList<ConversationListItem>()
    /**
     * Lookups go through the local id (ConversationID.getTemp(conv).localId), while markAsRead
     * stores under item.id, so the two must agree for an item to be found again.
     */
    private val conversationItemsById = ConvMemberList<ConversationListItem>(2000)
    private val conversationItemsByRemoteId = ConvMemberList<ConversationListItem>(2000)
    private val callbacks = CallbackDispatcher()


    /**
     * Resolves the conversation to its local id and looks it up; null when it has not been merged
     * yet.
     */
    override fun getConversationItem(conv: Conversation): ConversationListItem? {
        val convId = ConversationID.getTemp(conv)
        return getConversationItem(convId.localId)
    }

    /**
     * Filled together with the local-id index in markAsRead and emptied with it in
     * deleteConversation and clearCaches.
     */
    override fun findConversationItem(remoteId: Long) = conversationItemsByRemoteId[remoteId]

    override fun addCallback(callback: ProgressCallback) = callbacks.addCallback(callback)

    /**
     * Only asks the dispatcher to schedule an unread-count update; no list state changes.
     */
    override fun onCreate() {
        // 更新未读数
        callbacks.scheduleUnreadCountUpdate()
    }

    /**
     * Schedules a list refresh for registered callbacks; clearAtMessage, deleteConversation and
     * markAsRead end by calling it.
     */
    override fun onDestroy() {
        // 刷新列表
        callbacks.scheduleRefresh()
    }

    /**
     * An unknown id is ignored, and a refresh is scheduled only if at least one flag was actually
     * cleared.
     */
    override fun clearAtMessage(conversationId: Long) {
        val item = getConversationItem(conversationId) ?: return
        if (item.conversation.clearAtMessageFlags()) {
            item.refreshSummary()
            onDestroy()
        }
    }

    /**
     * Removes the item from all three collections; the refresh is scheduled even when the
     * conversation was not held.
     */
    override fun deleteConversation(conv: Conversation) {
        val item = getConversationItem(conv)
        if (item != null) {
            conversationItemsById.remove(item.id)
            conversationItemsByRemoteId.remove(item.remoteId)
            docConversationList.remove(item)
        }
        onDestroy()
    }

    override fun getAllUnReadCount(callback: ICommonResultCallback) {
        Logger3.info(TAG, "getAllUnReadCount() called")
        // Reads the total from ConversationService.getService() rather than the field set in init,
        // and hands it to the callback on the calling thread.
        val count =
            ConversationService.getService().TotalUnreadCountForConvergeConversations(ConvergeType.ConvergeType_Doc.ordinal)
        callback.onResult(count)
    }

    override fun getConversationList(): List<ConversationListItem> {
        Logger3.info(TAG, "docConversationList size:${docConversationList.size}")
        // Items failing the validity check, keyed by remote id as a string, are hidden from
        // callers but stay in the indexes.
        val filter = docConversationList.filter {
            TcntDocService2.getService().isDocConvValid(it.remoteId.toString())
        }
        Logger3.info(TAG, "docConversationList filter size:${filter.size}")
        // This is a read-only snapshot of the valid items, so later adds and sorts do not show through it.
        return Collections.unmodifiableList(filter)
    }

    override fun getConversationItem(conversationId: Long) = conversationItemsById[conversationId]

    override fun isLoading(): Boolean {
        // False when no profile exists, and also before init because the service field is still
        // null.
        return if (Application.getInstance().GetProfileManager().checkCurrentProfileExist()) {
            conversationService?.MaybeHasMoreConversation(-1) == true
        } else {
            false
        }
    }

    fun markRead(conversationId: Long) {
        Logger3.info(TAG, "markRead: ", conversationId)
        val item = getConversationItem(conversationId) ?: return
        // The service is called only when the item shows unread messages; an unknown id does
        // nothing.
        if (item.unreadCount > 0) {
            getConversationService().MarkReaded(item.conversation)
            Logger3.info(TAG, "markRead succeed")
        }
    }

    override fun markAsRead(conversations: List<Conversation>?) {
        // A null list skips the loop, but the list is still sorted and a refresh still scheduled.
        val docConversations = conversations?.filter { it.isSpecialType }
        Logger3.info(TAG, "docConversations size:${docConversations?.size}")
        docConversations?.forEach { conv ->
            var item = getConversationItem(conv)
            // New items enter all three collections at once; existing ones are updated in place,
            // so no duplicates are added.
            if (item == null) {
                item = ConversationListItem(conv)
                conversationItemsById[item.id] = item
                conversationItemsByRemoteId[item.remoteId] = item
                docConversationList.add(item)
            }
            bindConversation(item, conv)
            // The observer is attached on every pass, for new and existing items alike.
            conv.AddObserver(docConversationObserver)
        }
        release()
        onDestroy()
    }

    override fun init() {
        val start = System.currentTimeMillis()
        // Order matters: setupObservers needs the service field, and the load needs the observers
        // for markAsRead; the logged time covers only this synchronous part, since loading is
        // launched.
        clearCaches()
        conversationService = getConversationService()
        setupObservers()
        initMessageDocConversationList()
        Logger3.info(TAG, "init cost: ${System.currentTimeMillis() - start}")
    }

    /**
     * Loads the whole doc timeline again: the kept items are dropped and the local list (and, if
     * short, the first pages from the server) is read as init does, with the observers kept.
     */
    override fun refreshConversations() {
        clearCaches()
        initMessageDocConversationList()
    }

    /** The timeline reload under the name MessageDocViewModel calls it by. */
    fun reload() = refreshConversations()

    /**
     * Only sorts docConversationList in place with sortComparator; markAsRead calls it after each
     * merge.
     */
    override fun release() {
        if (docConversationList.isNotEmpty()) {
            Collections.sort(docConversationList, sortComparator)
        }
    }

    override fun getMoreDocConversation() {
        // Fire-and-forget on the main dispatcher; the fetched page is only logged here, not merged
        // into the list.
        GlobalScope.launch(Dispatchers.Main) {
            val conversations = innerGetMoreDocConversation()
            Logger3.info(TAG, "getMoreDocConversation size:${conversations?.size}")
        }
    }


    override fun removeCallback(callback: ProgressCallback) = callbacks.removeCallback(callback)

    override fun setConversationTop(conversationId: Long, isTop: Boolean, callback: ISetConversationTopCallback?) {
        // An unknown id returns without calling the service or the callback.
        val item = getConversationItem(conversationId) ?: return

        Logger3.info(TAG, "setStickied", conversationId, "isStickied", isTop)
        conversationService?.SetTop(item.conversation, isTop, SetTopConversationWrapper(callback))
    }

    override fun hideConversation(conversationId: Long, callback: IHideConversationCallback?) {
        val item = getConversationItem(conversationId) ?: return
        conversationService?.HideConversation(item.conversation, HideConversationWrapper(conversationId, item, callback))
    }


    private fun setupObservers() {
        conversationObserver = DocConversationListObserver(this)
        // The service's observers are reset before the new one is added.
        conversationService?.resetObserver()
        conversationService?.AddObserver(conversationObserver)
        docConversationObserver = DocConversationObserver(this)
    }

    private fun initMessageDocConversationList() {
        GlobalScope.launch(Dispatchers.Main) {
            Logger3.info(TAG, "initMessageDocConversationList")
            val list = getLocalConversationList()
            markAsRead(list)
            // Example: 30 local doc items give size 30 < 50, so one page is requested; if it
            // returns 20 items, or an error turns it into an empty array, a second page follows.
            // With 60 items nothing is requested. Page results are not merged here.
            if (docConversationList.size >= 50) {
                return@launch
            }
            Logger3.info(TAG, "docConversationList size:${docConversationList.size}, loadMore")
            val conversations = innerGetMoreDocConversation()
            if (conversations == null || conversations.size < 50) {
                innerGetMoreDocConversation()
            }
        }
    }

    private fun clearCaches() {
        conversationItemsById.clear()
        conversationItemsByRemoteId.clear()
        docConversationList.clear()
    }

    private suspend fun getLocalConversationList(): List<Conversation> =
        suspendCoroutine { continuation ->
            val conversationList = conversationService?.GetConversationList(null, -1)
            // Resumes synchronously inside the block; a null service or list yields an empty list.
            continuation.safeResume(conversationList?.toList() ?: ArrayList())
        }

    private suspend fun innerGetMoreDocConversation(): Array<Conversation>? =
        suspendCoroutine { continuation ->
            conversationService?.LoadConvergeConversations(
                ConvergeType.ConvergeType_Doc.ordinal,
                null,
                50,
                LoadConversationsCallback(continuation)
            )
        }

    private fun Conversation?.clearAtMessageFlags(): Boolean {
        // A null conversation, info or extras returns false without saving.
        val conversation = this ?: return false
        val info = conversation.info
        if (info == null || info.extras == null) {
            return false
        }
        val extras = info.extras
        // True when any of the three counters is at least 1; all three are then zeroed and the
        // conversation saved, so the caller knows to refresh.
        val isClear =
            extras.atMeCount >= 1 || extras.atAllCount >= 1 || extras.replyMeCount >= 1
        if (!isClear) {
            return false
        }
        extras.atMeCount = 0
        extras.atAllCount = 0
        extras.replyMeCount = 0
        conversation.setExtrasInfo(extras)
        getConversationService().SaveConversation(conversation)
        return true
    }


    /**
     * A nested class, not inner, so it calls the engine's members through the object.
     */
    class LoadConversationsCallback(private val continuation: Continuation<Array<Conversation>?>) :
        IConversationListCallback {
        override fun onResult(
            errorCode: Int,
            conversations: Array<Conversation>?
        ) {
            Logger3.info(
                TAG,
                "innerGetMoreDocConversation errorCode:$errorCode conversations:${conversations?.size}"
            )
            // A failure resumes with an empty array, so callers see size 0 instead of an error;
            // null arrives only with a success code.
            if (errorCode == 0) {
                continuation.safeResume(conversations)
            } else {
                continuation.safeResume(emptyArray())
            }
        }
    }

    private fun bindConversation(item: ConversationListItem, conv: Conversation) {
        // Copies the conversation into the item, then updates its list time.
        item.updateConversation(conv)
        item.updateListTime()
    }

    class SetTopConversationWrapper(private val callback: ISetConversationTopCallback?) :
        ISetConversationTopCallback {
        override fun onResult(errorCode: Int, conversation: Conversation) {
            Logger3.info(TAG, "setStickied onResult errorCode", errorCode, "isStickied", conversation.isStickied)
            // On success the returned conversation goes back through markAsRead so the item and
            // order reflect the new top state; the caller's callback gets the same result either
            // way.
            if (errorCode != 0) {
                Logger3.error(TAG, "setStickied failed", errorCode)
            } else {
                markAsRead(arrayListOf(conversation))
            }
            callback?.onResult(errorCode, conversation)
        }
    }

    /**
     * Holds the id and the item from when the request was made, so the sticky check uses that
     * item's state.
     */
    class HideConversationWrapper(
        private val id: Long,
        private val item: ConversationListItem,
        private val callback: IHideConversationCallback?
    ) :
        IHideConversationCallback {
        override fun onResult(errorCode: Int, conversation: Conversation) {
            Logger3.info(
                TAG,
                "setHidden onResult errorCode", errorCode,
                "conversationID", ConversationID.getTemp(conversation)
            )
            // After a successful hide the conversation is marked read, and a stickied one is also
            // unstuck with no callback; setConversationTop looks the id up again and does nothing
            // if the item is gone.
            if (errorCode == 0) {
                markRead(id)
                if (item.isStickied) {
                    setConversationTop(id, false, null)
                }
            }
            callback?.onResult(errorCode, conversation)
        }
    }
}
