/*
 * Forwards a meeting card. forwardCardToConversation runs a main-thread coroutine that asks the
 * user for targets through the contact picker and fetches the card from MeetingPluginService. It
 * then either shares the card to WeChat, or sends the optional kept text and the card to each
 * chosen conversation. Each callback-based step is wrapped in suspendCoroutine, and the small
 * callback classes resume it. The order is fixed: selection, then card fetch, then sends.
 * sendFastMeetingCard and sendWxSdkMessage are separate entry points that send a card by contact
 * ids, or a link or text through the WeChat SDK.
 */
package com.tencent.wework.meeting.tencent_meeting.plugin

import android.app.Activity

import com.google.protobuf.nano.MessageNano
import com.tencent.moai.platform.osslog.nano.Cmd80001527
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetTmMeetingCardReq
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetTmMeetingCardRsp
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.SendFastMeetingCardReq
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.ToSend
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.statistics.SS
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.SendMsgToConvReq
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.ShareMeetingReq
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo
import com.tencent.wework.wxapi.WXSDKEngine
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.weworklocal.foundation.model.User

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.ContactSelectRouter
import unnamed.ConversationManager2
import unnamed.FavoriteManager
import unnamed.Logger3
import unnamed.MeetingCardForwardParam
import unnamed.MessageImageCache
import unnamed.MessageManager
import com.tencent.wework.foundation.model.pb.WwRichmessageBase
import unnamed.AccountProvider
import unnamed.StringRes12
import unnamed.ToastUtil2
import unnamed.TopActivityFinder
import unnamed.parseUnsignedLongOrFallback
import unnamed.toUtf8String
import unnamed.toUtf8StringAlt

object MeetingCardForwardHelper {

    /**
     * Result of the picker: To_WX means share to WeChat with no ids, while Normal carries the
     * target ids. inputMsgData holds the kept input text as serialized bytes, or null.
     */
    data class ForwardConversationSelectDataWrapper(
        val forwardConvType : ForwardConvType,
        val userConversationIdList : ArrayList<ConversationID>?,
        val inputMsgData : ByteArray?
    ) {
        /** The chosen conversations (MeetingOpenApiService.sendMsgToConversation's name). */
        fun conversationIds(): ArrayList<ConversationID>? = userConversationIdList

        /** The kept input text as a message to forward, or null when none was kept. */
        fun message(): WwRichmessageBase.RichMessage? = MessageManager.parseRichMessage(inputMsgData)
    }

    /**
     * Suspends until the card request succeeds or fails; a missing service fails at once with
     * IllegalStateException.
     */
    suspend fun fetchMeetingCard(forwardParam: MeetingCardForwardParam): GetTmMeetingCardRsp {
        return suspendCoroutine { continuation ->
            MeetingPluginService.getService()?.apply {
                val req = GetTmMeetingCardReq()
                // fromMeetingInfo 1 maps to card type 4, 2 maps to 7, and any other value maps to
                // 1.
                req.cardtype = when (forwardParam.fromMeetingInfo) {
                    1 -> { 4 }
                    2 -> { 7 }
                    else -> { 1 }
                }
                // The string fields are sent as bytes using toByteArray's default UTF-8 encoding.
                req.meetingid = forwardParam.meetingId.toByteArray()
                req.meetingCode = forwardParam.meetingCode.toByteArray()
                req.meetingUrl = forwardParam.meetingUrl.toByteArray()
                req.creatorSource = forwardParam.creatorSource
                GetMeetingMsg(req)?.done(MeetingCardDoneCallback(continuation))?.fail(MeetingCardFailCallback(continuation))
            } ?: continuation.resumeWithException(IllegalStateException("MeetingPluginService unavailable"))
        }
    }

    /**
     * Opens the message-forward picker on the top activity as a single-select list with
     * conversations, groups and the WeChat entry, hiding the user's own item, and suspends until
     * ContactSelectCallback resumes.
     */
    suspend fun selectForwardConversation(forwardTitle: String, forwardInputText: String, keepInputText: Boolean): ForwardConversationSelectDataWrapper {
        return suspendCoroutine { continuation ->
            val callback = ContactSelectCallback(continuation, keepInputText, forwardTitle)
            val params = CommonSelectFragment_CommonSelectParams()
            params.selectType = 1
            params.title = forwardTitle
            params.filterType = 0
            params.multiSelect = false
            params.showSelfItem = false
            params.showConversationList = true
            params.showGroupEntry = true
            params.callback = callback
            params.scene = 102
            params.showWechatEntry = true
            ContactSelectRouter.get().openSelectForMsgForward(TopActivityFinder.getTopActivity(), Activity.RESULT_OK, params, null)
        }
    }

    /** MeetingOpenApiService.sendMsgToConversation's name for getConversationOrFetch. */
    suspend fun getConversation(id: ConversationID): Conversation? = getConversationOrFetch(id)

    /**
     * A conversation found by getConversationItem is returned at once; otherwise the coroutine
     * waits for fetchConversationByKey, which may yield null.
     */
    suspend fun getConversationOrFetch(id: ConversationID): Conversation? {
        return suspendCoroutine { continuation ->
            val item = ConversationManager2.get().getConversationItem(id)
            if (item != null) {
                continuation.resume(item.getConversation())
            } else {
                val callback = ConversationFetchCallback(continuation)
                ConversationManager2.get().fetchConversationByKey(id, callback)
            }
        }
    }

    /**
     * Errors from any step, including picker exceptions and card fetch failures, are caught,
     * logged and shown as a send-failed toast; the caller gets no result.
     */
    fun forwardCardToConversation(param: MeetingCardForwardParam) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val forwardTitle = WwUtil.getFormattedString(StringRes12.forward_meeting_title, param.meetingTheme)
                // Empty input text with keepInputText true means any text held in the picker's
                // intent is forwarded along with the card.
                val selectForwardData = selectForwardConversation(forwardTitle, "", true)
                Logger3.info("MeetingCardForwardHelper", "forwardToConversation userConversationIdListSize", selectForwardData.userConversationIdList?.size, selectForwardData.forwardConvType)

                // The card is fetched only after selection, so a failed selection throws before
                // any card request is made.
                val fetchGetTmMeetingCardRsp = fetchMeetingCard(param)
                if (selectForwardData.forwardConvType == ForwardConvType.To_WX) {
                    shareCardToWechat(fetchGetTmMeetingCardRsp)
                    return@launch
                }

                // The flag ends true only if every send returns true. A null conversation counts
                // as a failure, and && stops calling sendCardToConversation once the flag is
                // false.
                var isSendCardSuccess = true
                selectForwardData.userConversationIdList?.forEach { conversationId ->
                    reportForwardStat(param, conversationId)
                    val conversation = getConversationOrFetch(conversationId)
                    isSendCardSuccess = isSendCardSuccess &&
                            (conversation?.run { sendCardToConversation(conversation, fetchGetTmMeetingCardRsp,selectForwardData.inputMsgData, conversationId) } ?: false)
                }
                // An empty or null target list leaves the flag true, so it is also reported and
                // shown as a success.
                if (isSendCardSuccess) {
                    SS.reportEvent(79506198, "nmeeting_detail_send", param.meetingId ?: "", 1)
                    ToastUtil2.show(WwUtil.getString(StringRes12.send_success))
                } else {
                    ToastUtil2.show(WwUtil.getString(StringRes12.send_failed))
                }
            } catch (e : Exception) {
                ToastUtil2.show(WwUtil.getString(StringRes12.send_failed))
                Logger3.error("MeetingCardForwardHelper", "forwardToConversation Fail", e)
            }
        } // launch
    }

    /**
     * Builds and reports an OssLogReq for one forward: the sender, the target and, for single
     * chats, how the first member relates to the current corp. An id with no cached conversation
     * leaves the target detail fields unset.
     */
    private fun reportForwardStat(forwardParam: MeetingCardForwardParam, conversationId: ConversationID) {
        val req = Cmd80001527.OssLogReq()
        req.appType = 3
        req.appId = forwardParam.meetingId.toByteArray()
        req.sendId = AccountProvider.get().currentVid.toString().toByteArray()
        req.sendType = 1
        req.sendCorpid = AccountProvider.get().corpId
        req.syncId = conversationId.toString().toByteArray()
        ConversationManager2.get().getConversationItem(conversationId)?.apply {
            if (isSingle()) {
                var firstUser: User? = userList.firstOrNull()
                // A WeChat-xid user gets sync corp 0 and sync type 2; any other first user gets
                // its own corp and sync type 1.
                if (firstUser?.isWeixinXidUser == true) {
                    req.syncCorpid = 0
                    req.syncType = 2
                } else if (firstUser != null) {
                    req.syncCorpid = firstUser.corpId
                    req.syncType = 1
                }
                if (firstUser != null) {
                    // relation is checked in order and the first match wins: same corp 1, B2B corp
                    // friend 2, added remote contact 3, other contact 4, else 5. For example, a
                    // same-corp user who is also a B2B friend gets 1.
                    if (firstUser.corpId == AccountProvider.get().corpId) {
                        req.relation = 1
                    } else if (firstUser.isB2BCorpFriend) {
                        req.relation = 2
                    } else if (UserInfo.isRemoteContactAdded(firstUser.remoteId)) {
                        req.relation = 3
                    } else if (firstUser.isOtherContact) {
                        req.relation = 4
                    } else {
                        req.relation = 5
                    }
                    req.scene = if (firstUser.corpId == AccountProvider.get().corpId) 2 else 4
                }
            } else {
                // Group chats use sync type 3, with scene 5 when the conversation is external and
                // 3 otherwise.
                req.syncType = 3
                req.scene = if (isExternal()) 5 else 3
            }
        }
        SS.reportProtobuf(80001527, MessageNano.toByteArray(req))
    }

    /**
     * Splits targets into room, xid and vid lists: group types go to rooms, WeChat-xid remoteIds
     * go to xids, and the rest go to vids. It then sends one SendFastMeetingCardReq for all of
     * them. A missing service resumes with false; otherwise the done and fail callbacks show a
     * toast and resume.
     */
    suspend fun sendFastMeetingCard(shareMeetingReq: ShareMeetingReq, forwordList : ArrayList<ConversationID>?, forwardWords: String) : Boolean {
        return suspendCoroutine { continuation ->
            val req = SendFastMeetingCardReq()
            val vidList = arrayListOf<Long>()
            val xidList = arrayListOf<Long>()
            val roomidList = arrayListOf<Long>()
            forwordList?.forEach {
                if (ConversationManager2.get().isGroup(it.getType())) {
                    roomidList.add(it.remoteId)
                } else if (BaseUser.isWeixinXidUser(it.remoteId)) {
                    xidList.add(it.remoteId)
                } else {
                    vidList.add(it.remoteId)
                }
            }
            Logger3.info("MeetingCardForwardHelper", "sendMeetingCardToConversation", "vidList", vidList, "xidList", xidList, "roomIdList", roomidList, "words", forwardWords)
            val toSend = ToSend()
            toSend.vidList = vidList.toLongArray()
            toSend.xidList = xidList.toLongArray()
            toSend.roomidList = roomidList.toLongArray()
            req.toSend = toSend
            val meetingInfo = TxhyCardMeetingInfo()
            // meetingId is a string in the request and is converted to the numeric field through
            // parseUnsignedLongOrFallback.
            meetingInfo.meetingId = shareMeetingReq.meetingId.parseUnsignedLongOrFallback()
            meetingInfo.meetingCode = shareMeetingReq.meetingCode
            meetingInfo.meetingUrl = shareMeetingReq.meetingUrl
            meetingInfo.subject = shareMeetingReq.meetingTheme
            req.meetingInfo = meetingInfo
            req.words = forwardWords.toByteArray()
            MeetingPluginService.getService()?.apply {
                SendFastMeetingCard(req)?.done(SendFastCardDoneCallback(continuation))?.fail(SendFastCardFailCallback(continuation))
            } ?: continuation.resume(false)
        }
    }

    /**
     * Sends the kept input text first, then the card as a new message built from the response's
     * content and its two imunion extensions. forwardMessage has no callback, so its outcome does
     * not affect the returned Boolean, which comes from SendMessageResultCallback.
     */
    suspend fun sendCardToConversation(conversation: Conversation, getTmMeetingCardRsp: GetTmMeetingCardRsp, inputMsgData : ByteArray?, conversationId: ConversationID): Boolean {
        return suspendCoroutine { continuation ->
            //先把输入框的内容转发出去
            if (inputMsgData != null) {
                MessageManager.get().forwardMessage(WwUtil.appContext, conversation.info.id, MessageManager.get().buildTemp(0, inputMsgData), -1, null, null)
            }
            val messageInfo = WwMessage.Message()
            messageInfo.contentType = getTmMeetingCardRsp.contentType
            messageInfo.content = getTmMeetingCardRsp.content
            val extraContent = WwMessage.ExtraContent()
            extraContent.setExtension(WwMessage.imunionContenttype, getTmMeetingCardRsp.imunionContenttype)
            extraContent.setExtension(WwMessage.imunionContentbuff, getTmMeetingCardRsp.imunionContentbuff)
            messageInfo.extraContent = extraContent
            val newMessage = Message.NewMessage()
            newMessage.info = messageInfo
            MessageManager.get().sendMessage(WwUtil.appContext, conversation, newMessage,null, SendMessageResultCallback(continuation))
        }
    }

    /**
     * Builds the same message as sendCardToConversation but hands it to FavoriteManager for a
     * WeChat share; no result is reported back, and kept input text is not included.
     */
    private fun shareCardToWechat(getTmMeetingCardRsp: GetTmMeetingCardRsp) {
        Logger3.info("MeetingCardForwardHelper", "sendMessageToWechat")
        val messageInfo = WwMessage.Message()
        messageInfo.contentType = getTmMeetingCardRsp.contentType
        messageInfo.content = getTmMeetingCardRsp.content
        val extraContent = WwMessage.ExtraContent()
        extraContent.setExtension(WwMessage.imunionContenttype, getTmMeetingCardRsp.imunionContenttype)
        extraContent.setExtension(WwMessage.imunionContentbuff, getTmMeetingCardRsp.imunionContentbuff)
        messageInfo.extraContent = extraContent
        val msgItem = MessageManager.get().buildTemp(null, messageInfo)
        FavoriteManager.get().shareMultiMsgToWechat(WwUtil.appContext, arrayListOf(msgItem))
    }

    /**
     * Without WeChat installed, shows a toast and reports -1 to the callback. contenType 1 shares
     * a web page with a thumbnail, and 2 shares text. Other values do nothing, and a null
     * urlContent returns without calling the callback.
     */
    fun sendWxSdkMessage(sendMsgToConvReq : SendMsgToConvReq, callback : WXSDKEngine.WxSdkRespCallback? = null) {
        val wxSdkEngine = WXSDKEngine.getSingleInstance()
        if (!wxSdkEngine.isWXAppInstalled()) {
            ToastUtil2.show(WwUtil.getString(StringRes12.wechat_unavailable))
            callback?.onWxSdkRespCallback(-1, "")
        } else if (sendMsgToConvReq.contenType == 1) {
            val urlContent = sendMsgToConvReq.urlContent ?: return
            // A non-null drawable returned here is shared at once; BitmapLoadCallback shares when
            // the loader calls it back.
            val bitmapDrawable = MessageImageCache.getInstance().loadDrawableWithBytes(urlContent.thumbImage.toUtf8String(), 1, null, BitmapLoadCallback(urlContent, callback))
            if (bitmapDrawable != null) {
                WXSDKEngine.getSingleInstance().shareWebPage(urlContent.url, urlContent.title, urlContent.description, bitmapDrawable.bitmap, false, callback)
            }
        } else if (sendMsgToConvReq.contenType == 2) {
            WXSDKEngine.getSingleInstance().shareText(WwUtil.appContext, sendMsgToConvReq.content.toUtf8StringAlt(), "", "", false, callback)
        }
    }

}
