/*
 * Loads moments push notifications from one conversation's message history into a list of items,
 * one page at a time. requestData clears the shared lastMessage and starts a fresh read, while
 * loadMoreData reads on from whatever lastMessage the previous read left behind. fetchHistory
 * sends an asynchronous history request, and its HistoryMessageCallback turns matching messages
 * into items. The callback then either asks for another batch, starting from the newest message it
 * saw, or hands the gathered list to the caller. The result callback always receives a list and
 * the error callback is never invoked.
 */
package com.tencent.wework.moments.repo

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.moments.controller.MomentsMsgListFragment
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message
import unnamed.ConversationManager2
import unnamed.DataRepository
import unnamed.Logger3
import unnamed.MomentsListMsgReq

object MomentsListMsgRepo : DataRepository<MomentsListMsgReq, ArrayList<MomentsMsgListFragment.MomentsMsgItem>>() {

    /**
     * Last message seen in the most recent history batch, whether or not it became an item; it is
     * the anchor that the next batch and loadMoreData start from.
     */
    private var lastMessage: Message? = null

    private fun fetchHistory(conversation: Conversation, startMessage: Message?, count: Int, list: ArrayList<MomentsMsgListFragment.MomentsMsgItem>, function: (ArrayList<MomentsMsgListFragment.MomentsMsgItem>) -> Unit) {
        val callback = HistoryMessageCallback(list, startMessage, count, conversation, function)
        ConversationService.getService().GetHistoryMessage(
            conversation,
            startMessage,
            count,
            false,
            callback
        )
    }

    private class HistoryMessageCallback(
        private val list: ArrayList<MomentsMsgListFragment.MomentsMsgItem>,
        private val message: Message?,
        private val limit: Int,
        private val conversation: Conversation,
        private val function: (ArrayList<MomentsMsgListFragment.MomentsMsgItem>) -> Unit
    ) :
        IGetHistoryMessageCallback {
        override fun onResult(errorCode: Int, messages: Array<Message>?) {
            Logger3.logResult(
                "MomentsListMsgRepo", " GetHistoryMessage",
                "errorCode ", errorCode, "message size ", WwUtil.arrayLength(messages)
            )
            messages?.forEach {
                // Updated for every message, including skipped content types, so the next request
                // moves past messages that produced no item.
                lastMessage = it
                // only these content types carry a SnsPushMsg
                if (it.info.contentType == 517 || it.info.contentType == 571) {
                    val snsPushMsg = Wxtimeline.SnsPushMsg.parseFrom(it.info.content)
                    if (snsPushMsg != null) {
                        val item = MomentsMsgListFragment.MomentsMsgItem(snsPushMsg, errorCode == 16)
                        list.add(item)
                    }
                }
            }

            // The loop stops when a batch brings no new last message (for example an empty or null
            // array) or when the list reaches limit. Example: limit 20, a batch yields 8 items, so
            // the code requests again from lastMessage; once the list holds 20 or more, or nothing
            // new arrives, the list is delivered. The list can overshoot limit because a whole
            // batch is added at once.
            if (lastMessage != message && list.size < limit) {
                // Each follow-up request asks for the full limit again, not just the remaining
                // shortfall.
                fetchHistory(conversation, lastMessage, limit, list, function)
            } else {
                function.invoke(list)
            }
        }
    }

    override fun requestData(
        param: MomentsListMsgReq,
        callback: (ArrayList<MomentsMsgListFragment.MomentsMsgItem>) -> Unit,
        errorCallback: (errorCode: Int, ex: Any?) -> Unit
    ) {
        // Reset so this read starts with no anchor message rather than continuing from an earlier
        // read.
        lastMessage = null

        val enterType = param.enterType
        val list = ArrayList<MomentsMsgListFragment.MomentsMsgItem>()
        // remote id of the moments message conversation
        val conversation = ConversationManager2.getInstance()
            .getConversationItemByRemoteId(10086)
        if (conversation != null) {
            // When enterType is 2 the target size is the unread count; otherwise it is 20.
            val msgCount = if (enterType == 2) {
                param.unreadCount
            } else {
                val LIMIT = 20
                LIMIT
            }
            fetchHistory(
                conversation.conversation, lastMessage, msgCount, list
            ) {
                callback.invoke(list)
            }
        } else {
            // With no conversation found, an empty list is returned through the normal callback.
            callback.invoke(list)
        }
    }


    override fun loadMoreData(
        param: MomentsListMsgReq?,
        extra: Any?,
        callback: (ArrayList<MomentsMsgListFragment.MomentsMsgItem>) -> Unit,
        errorCallback: (errorCode: Int, ex: Any?) -> Unit
    ) {
        val list = ArrayList<MomentsMsgListFragment.MomentsMsgItem>()
        val conversation = ConversationManager2.getInstance()
            .getConversationItemByRemoteId(10086)
        if (conversation != null) {
            val LIMIT = 20
            // The list is new, so only the items of this further page reach the caller.
            fetchHistory(conversation.conversation, lastMessage, LIMIT, list) {
                callback.invoke(list)
            }
        } else {
            callback.invoke(list)
        }
    }
}
