/*
 * Turns the contact picker's selection into a ForwardConversationSelectDataWrapper and resumes the
 * suspended caller with it, or with an exception. onSelected sorts picked items into existing
 * conversations (type 3) and users (type 1). It stops at once on the WeChat entry (type 4 with id
 * -200050). For actions 0 and -1 it settles on one target, creating a conversation when needed;
 * for other actions it returns every picked id without creating anything. A Continuation may be
 * resumed only once, so each early path resumes and returns.
 */
package com.tencent.wework.meeting.tencent_meeting.plugin

import android.app.Activity

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.meeting.tencent_meeting.plugin.MeetingCardForwardHelper.ForwardConversationSelectDataWrapper
import com.tencent.wework.msg.api.ConversationID
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.User

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

import unnamed.ContactSelectCallback3
import unnamed.ConversationManager2
import unnamed.Logger3
import unnamed.MessageManager

/**
 * keepInputText decides whether text carried in the picker activity's intent is forwarded along
 * with the card.
 */
class ContactSelectCallback(val continuation: Continuation<ForwardConversationSelectDataWrapper>, val keepInputText: Boolean, forwardTitle: String) : ContactSelectCallback3() {
    override fun onSelected(activity: Activity?, items: Array<IContactItem>?, action: Int): Boolean {
        // An empty selection fails the caller and returns false to the picker.
        if (WwUtil.isArrayEmpty(items)) {
            continuation.resumeWithException(RuntimeException("Null ContactItems"))
            return false
        }
        var inputMsgData: ByteArray? = null
        // The pending input text arrives as bytes under the select_extra_key_forward_input_text
        // intent extra; a missing activity, intent or extra leaves it null.
        activity?.intent?.getByteArrayExtra("select_extra_key_forward_input_text")?.let {
            try {
                inputMsgData = it
            } catch (e: java.lang.Exception) {
                Logger3.error("MeetingCardForwardHelper", "SelectForward2Conversation", e)
            }
        }
        // Dropping the text here means every result below carries null inputMsgData, so
        // sendCardToConversation forwards no text before the card.
        if (!keepInputText) {
            inputMsgData = null
        }
        val userList: MutableList<User> = ArrayList()
        val conversationIdList: MutableList<ConversationID> = ArrayList()
        // items is known to be non-empty after the check above. Items of other types, and type 4
        // items with another id, are ignored.
        for (contactItem2 in items!!) {
            if (contactItem2.getType() == 3) {
                // When checkSelfExit reports true for a picked conversation, the whole selection
                // fails, even if earlier items were valid.
                if (MessageManager.get().checkSelfExit(WwUtil.appContext, contactItem2.getItemId())) {
                    continuation.resumeWithException(RuntimeException("Fail checkSelfExit"))
                    return true
                }
                // Conversations not found by getConversationItem are skipped without an error.
                val item = ConversationManager2.get().getConversationItem(contactItem2.getItemId())
                if (item != null) {
                    conversationIdList.add(item.getConversationID())
                }
            } else if (contactItem2.getType() == 1) {
                if (contactItem2.getUser() != null) {
                    userList.add(contactItem2.getUser())
                }
            } else if (contactItem2.getType() == 4 && contactItem2.getItemId() == -200050L) {
                val forwardData = ForwardConversationSelectDataWrapper(ForwardConvType.To_WX, null, inputMsgData)
                continuation.safeResume(forwardData)
                return true
            }
        }
        Logger3.info("MeetingCardForwardHelper", "SelectForward2Conversation", action, conversationIdList.size, userList.size)
        // Actions 0 and -1 resolve to a single conversation; any other action passes all picked
        // ids through unchanged.
        if (action == 0 || action == -1) {
            // Two or more users become one new conversation containing all of them; its id, built
            // from the created conversation's type, id and remoteId, is the only target.
            if (WwUtil.getSize(userList) > 1) {
                ConversationManager2.get().createConversation(userList.toTypedArray(), object : ICommonConversationOperateCallback {
                    override fun onResult(error: Int, conversation: Conversation?, userId: String?) {
                        Logger3.info("MeetingCardForwardHelper", "SelectForward2Conversation createNewConversation", error, userId)
                        if (error == 0 && conversation != null) {
                            val forwardData = ForwardConversationSelectDataWrapper(ForwardConvType.Normal, arrayListOf(ConversationID(conversation.type, conversation.info.id, conversation.info.remoteId)), inputMsgData)
                            continuation.safeResume(forwardData)
                        } else {
                            continuation.resumeWithException(RuntimeException("Null Conversation"))
                        }
                    }
                })
            } else {
                // With at most one user, the user wins over a picked conversation: one user plus
                // one conversation gives an id built from 0 and the user's remoteId.
                var finalId: ConversationID? = null
                if (!WwUtil.isCollectionEmpty(userList)) {
                    finalId = ConversationID(ConversationID(0, userList.first().remoteId))
                } else if (!WwUtil.isCollectionEmpty(conversationIdList)) {
                    finalId = conversationIdList.first()
                }
                // When no cached conversation matches finalId, one is created from userList and
                // its id is returned; a cached match is used as is.
                if (ConversationManager2.get().getConversationItem(finalId) == null) {
                    ConversationManager2.get().createConversation(userList.toTypedArray(), object : ICommonConversationOperateCallback {
                        override fun onResult(errorCode: Int, conversation: Conversation?, extra: String?) {
                            Logger3.info("MeetingCardForwardHelper", "SelectForward2Conversation createConversation", errorCode)
                            if (errorCode == 0 && conversation != null) {
                                val forwardData = ForwardConversationSelectDataWrapper(ForwardConvType.Normal, arrayListOf(ConversationID(conversation.type, conversation.info.id, conversation.info.remoteId)), inputMsgData)
                                continuation.safeResume(forwardData)
                            } else {
                                continuation.resumeWithException(RuntimeException("Null Conversation"))
                            }
                        }
                    })
                } else if (finalId != null) {
                    val forwardData = ForwardConversationSelectDataWrapper(ForwardConvType.Normal, arrayListOf(finalId), inputMsgData)
                    continuation.safeResume(forwardData)
                } else {
                    continuation.resumeWithException(RuntimeException("Null ConversationID"))
                }
            }
        } else {
            // Existing conversation ids come first, then one id per picked user built from 0 and
            // its remoteId; for example, two conversations and one user yield three ids in that
            // order.
            val conversationIdListArg: ArrayList<ConversationID> = ArrayList()
            conversationIdListArg.addAll(conversationIdList)
            conversationIdListArg.addAll(userList.map { it -> ConversationID(0, it.remoteId) })
            val forwardData = ForwardConversationSelectDataWrapper(ForwardConvType.Normal, conversationIdListArg, inputMsgData)
            continuation.safeResume(forwardData)
        }
        return true
    }

    override fun onCallback(activity: Activity?, arg: Array<Any>?) {
        super.onCallback(activity, arg)
    }
}
