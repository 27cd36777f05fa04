/*
 * Caches up to MaxPrefetch selectable message items from one conversation, returns them sorted for
 * sharing, and classifies a selection against the conversation's selectable messages. Each call to
 * enqueue or replaceItems restarts a 500 ms delayed task on ThreadUtil. That task sends the cached
 * items' messages to ConversationEngine.fetchMessagesWithAppInfo and writes the returned messages
 * back onto the items with the same MessageID. clear cancels the task and resets the enabled flag,
 * the list and the conversation ID, and loadFromConversation calls clear before it refills the
 * cache.
 */
package com.tencent.wework.msg.model

import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.api.MessageID
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.weworklocal.msg.api.AddMemberShareMessageHelperDefine.SelectType
import unnamed.Logger
import unnamed.MessageManager
import unnamed.ThreadUtil

/**
 * 从会话加载时最多缓存的消息条数。
 */
private val MaxPrefetch = 30

/**
 * 缓存会话中可被选择分享的消息。
 */
class AddMemberShareMessageHelper {

    var enabled = false

    companion object {
        /**
         * Created on first access under a lock, and every later access returns the same object.
         */
        val instance: AddMemberShareMessageHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AddMemberShareMessageHelper()
        }

        /** The shared instance, under the name Java callers use. */
        fun getInstanceLazy(): AddMemberShareMessageHelper = instance

        /**
         * An item qualifies when it supports multi-select or has one of the listed content types,
         * and it must also be incoming or have status 2; a null item returns false.
         */
        fun isSelectable(item: MessageItem<*>?): Boolean {
            // 支持多选，或属于特定的内容类型
            val supported = item?.isSupportMultiSelect == true || when (item?.contentType) {
                70, 516, 9, 16 -> true
                else -> false
            }
            return supported && (item?.isOutgoing == false || item?.status == 2)
        }

        /**
         * drainSelectableItems and getSortedItems both use this comparator, so they return items
         * in the same order.
         */
        private val comparator = MessageBaseItem.DisplayOrderComparator(false)
    }

    private val fillAppInfoRunnable: Runnable = object : Runnable {

        // Holds the MessageID map built when the task ran, so a late result only updates items
        // that were cached at that moment.
        inner class FillAppInfoCallback(private val map: Map<MessageID, MessageItem<*>>) :
            IGetHistoryMessageCallback {

            /**
             * Non-zero codes are ignored, and returned messages whose ID is not in the map are
             * skipped.
             */
            override fun onResult(code: Int, messages: Array<Message>?) {
                if (code == 0) {
                    messages?.forEach { message ->
                        map[MessageID.getMessageID(message)]?.message = message
                    }
                }
            }
        }

        override fun run() {

            // If two items share a message ID, only the last one is kept in the map and receives
            // the refreshed message.
            val cache = itemList.associateBy {
                it.messageID
            }

            Logger.logWithValues("AddMemberShareMessageHelper", "fillAppInfoRunnable cache", cache.size)
            // Items whose message is null are left out of the request but stay in the map.
            ConversationEngine.fetchMessagesWithAppInfo(
                itemList.map { it.message }.filterNotNull(),
                FillAppInfoCallback(cache)
            )
        }
    }

    private var conversationID: ConversationID? = null

    private var itemList: MutableList<MessageItem<*>> = mutableListOf()

    val itemCount: Int
        get() = itemList.size

    fun enqueue(data: MessageItem<*>) {

        itemList.add(data)

        // 重新计时，短时间内多次入队只刷新一次
        ThreadUtil.removeCallbacks(fillAppInfoRunnable)
        // When enqueue is called several times within 500 ms, only the last post survives, so one
        // fetch covers all the added items.
        ThreadUtil.postDelayed(fillAppInfoRunnable, 500)
    }

    /** 清空开关、缓存的消息和 ConversationID */
    fun clear() {

        Logger.log("AddMemberShareMessageHelper", "clear")

        this.enabled = false

        // Cancelling here keeps a pending fetch from running after the cache is reset.
        ThreadUtil.removeCallbacks(fillAppInfoRunnable)
        this.clearList()
        this.conversationID = null
    }

    /** 只清空缓存的消息 */
    fun clearList() {

        Logger.log("AddMemberShareMessageHelper", "clearList")
        this.itemList.clear()
    }

    /**
     * 快照聊天内容。
     */
    fun loadFromConversation(payload: ConversationID) {

        val messageItems = MessageManager.getInstance()
            .getMessageItems(payload.localId)

        // A null result leaves the current cache and conversation unchanged.
        messageItems?.let {
            this.clear()
            this.conversationID = payload
            // Walks from the last index down to the first, and skips items once 30 are cached, so
            // the cache holds the 30 highest-indexed selectable items.
            for (i in it.indices.reversed()) {
                val item = it[i]
                if (isSelectable(item) && itemCount < MaxPrefetch) {
                    this.enqueue(item)
                }
            }
        }
    }

    fun drainSelectableItems(): List<MessageItem<*>> {

        // Filters again because replaceItems adds items without checking them; the list is empty
        // afterward, but a pending fetch still runs.
        val selectableItems = itemList.filter { isSelectable(it) }
        val sortedItems = selectableItems.sortedWith(comparator)
        itemList.clear()
        return sortedItems
    }

    fun loadIfNotEnabled(convID: ConversationID) {
        if (!this.enabled) {
            this.loadFromConversation(convID)
        }
    }

    /**
     * Unlike loadFromConversation, this keeps enabled and conversationID as they are and applies
     * neither the size limit nor the selectable check.
     */
    fun replaceItems(dataList: List<MessageItem<*>>) {
        this.clearList()
        itemList.addAll(dataList)
        ThreadUtil.removeCallbacks(fillAppInfoRunnable)
        ThreadUtil.postDelayed(fillAppInfoRunnable, 500)
    }

    /**
     * Compares the selection, or the cache when it is null, with the conversation's selectable
     * items; with 5 selectables, selecting the last 2 gives SELECT_RECENT, selecting 5 gives
     * SELECT_ALL, selecting none gives NONE, and no loaded conversation gives DEFAULT.
     */
    fun getSelectType(selectedList: Collection<MessageItem<*>>?): SelectType {

        val selectType = SelectType.DEFAULT

        val convID = this.conversationID?.localId ?: return selectType

        return MessageManager.getInstance()
            .getMessageItems(convID)?.filter { isSelectable(it) }?.let { selectables ->

                val selected = selectedList ?: this.itemList

                when {
                    selected.isEmpty() -> SelectType.NONE
                    selected.size >= selectables.size -> SelectType.SELECT_ALL
                    selectables.size <= selected.size -> selectType
                    // Takes the tail with the same length as the selection; containsAll ignores
                    // order.
                    selectables
                        .subList(selectables.size - selected.size, selectables.size)
                        .containsAll(selected) -> SelectType.SELECT_RECENT
                    else -> selectType
                }
            } ?: selectType
    }

    /**
     * Returns a sorted copy and leaves the cache unchanged.
     */
    fun getSortedItems(): List<MessageItem<*>> {
        return this.itemList.sortedWith(comparator)
    }
}
