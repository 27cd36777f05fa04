/*
 * Loads pages of meeting notification messages from one conversation into the shared results list.
 * sendRequest resolves the conversation by key, and fetchHistory then reads a page of history from
 * an anchor message, keeping only content types 580 and 582 that parse as MeetingTabNotify. A
 * first request clears results and passes no anchor; a loadMore request passes lastMessage. Every
 * callback receives the same results instance, so entries accumulate across load-more calls.
 */
package com.tencent.wework.enterprise.todo.repo

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message
import unnamed.Logger3
import unnamed.MeetingMsgBoxListMsgItem
import unnamed.MeetingMsgBoxListRequest
import unnamed.RequestCallback2

class CalendarMeetingMsgBoxListRepository : RequestCallback2<MeetingMsgBoxListRequest, ArrayList<MeetingMsgBoxListMsgItem>> {
    private val tag = "CalendarMeetingMsgBoxListRepository"
    private val pageSize = 20
    /**
     * Paging cursor: the last non-null message of the most recent page, null until a page arrives.
     */
    private var lastMessage: Message? = null
    val results = arrayListOf<MeetingMsgBoxListMsgItem>()

    override fun sendRequest(
        req: MeetingMsgBoxListRequest,
        callback: (ArrayList<MeetingMsgBoxListMsgItem>) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {

        Logger3.log(tag,"CalendarMeetingMsgBoxListRepository" + " requestta ");

        val conversationId = req.conversationId

        // A zero conversation id skips the lookup and returns results unchanged.
        if (conversationId == 0L) {
           callback(results)
        } else {
            val conversationKey = LocalJNI.ConversationKey()
            conversationKey.type = 104
            conversationKey.remoteId = conversationId

            val conversationKeyList = LocalJNI.ConversationKeyList()
            conversationKeyList.converationKeyList = arrayOf(conversationKey)

            ConversationService.getService().GetConversationListByKeyForSaas(conversationKeyList, object : IConversationListCallback {
                override fun onResult(errorCode: Int, conversationList: Array<out Conversation?>?) {
                    Logger3.log(tag,"GetConversationListByKey" , errorCode , conversationList.isNullOrEmpty())
                    // Only the first conversation returned is used; on a nonzero error code, an
                    // empty list or a null first entry, the callback still fires with results as
                    // they stand.
                    if (errorCode == 0 && !conversationList.isNullOrEmpty()) {
                        val conversation = conversationList[0]
                        if (conversation != null) {
                            val readedAnchor = req.readedAnchor ?: 0L

                            // A first page clears old entries and starts from a null anchor;
                            // loadMore keeps them and passes lastMessage as the anchor.
                            val anchor = if (req.loadMore) lastMessage else {
                                results.clear()
                                null
                            }
                            fetchHistory(conversation, conversationId, anchor, pageSize, readedAnchor, req.loadMore, results) {
                                callback.invoke(results)
                            }
                        } else {
                            callback.invoke(results)
                        }
                    } else {
                        callback.invoke(results)
                    }
                }
            })
        }
    }

    private fun fetchHistory(
        conversation: Conversation?,
        conversationId: Long,
        anchorMessage: Message?,
        count: Int,
        readAnchor: Long,
        loadMore: Boolean,
        list: ArrayList<MeetingMsgBoxListMsgItem>,
        callback: (ArrayList<MeetingMsgBoxListMsgItem>) -> Unit
    ) {
        ConversationService.getService()
                .GetHistoryMessage(conversation, anchorMessage, count, false, object : IGetHistoryMessageCallback {
                    override fun onResult(errorCode: Int, msgList: Array<out Message?>?) {
                        // A readAnchor equal to the conversation id selects the anchor stored in
                        // the conversation's extras, or 0 if absent; any other value is used as
                        // given.
                        val readedAnchor = if (readAnchor == conversationId) {
                            conversation?.info?.extras?.readedAnchor ?: 0L
                        } else {
                            readAnchor
                        }
                        Logger3.log(tag," GetHistoryMessage" , "errorCode " , errorCode , "message size " , WwUtil.getArrayLength(msgList) , "readedAnchor" , readedAnchor)
                        msgList?.forEach { message ->
                            if (message != null) {
                                lastMessage = message
                                if (message.info.contentType == 580
                                        || message.info.contentType == 582) {

                                    // A message whose content fails to parse is skipped instead of
                                    // ending the page.
                                    val meetingTabNotify = try { TencentMeetingProtocol.MeetingTabNotify.parseFrom(message.info.content) } catch (e: Exception) { null }
                                    if (meetingTabNotify != null) {
                                        // Read state is only computed on load-more pages;
                                        // first-page entries are always marked read, and a missing
                                        // MeetingPluginService also counts as read.
                                        val isRead = if (loadMore) {
                                            MeetingPluginService.getService()?.IsMeetingMessageReaded(readedAnchor, message) ?: true
                                        } else {
                                            true
                                        }
                                        Logger3.log(tag, "GetHistoryMessage isUnread", !isRead)
                                        // The last argument is true when errorCode is 16 or the
                                        // page held fewer than count entries; for example, 12
                                        // messages with count 20 set it on every entry of that
                                        // page.
                                        list.add(MeetingMsgBoxListMsgItem(meetingTabNotify, message.info?.sendTime ?: 0, !isRead, message, errorCode == 16 || WwUtil.getArrayLength(msgList) < count))
                                    }

                                }
                            }
                        }
                        // Runs once per page, including when msgList is null, with whatever
                        // entries were added.
                        callback.invoke(list)
                    }
                })
    }
}
