/*
 * Handles the openExistedChatWithMsg JS call by opening an existing chat. execute fails early when
 * the page has no corp app id, or when the chat is external and there is no real SaaS login. It
 * then optionally stages a link message as the pending shared item, adding a share key request
 * when the current page URL carries a state. Finally it asks for the chat id to be mapped to a
 * room id asynchronously. The callback looks up the conversation, prepares it, opens its message
 * list, answers the JS call and sends a report.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.api.model.WWMediaLink
import com.tencent.wework.apihost.WWAPIHelper
import com.tencent.wework.common.web.api.FusionJsInterface
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.foundation.model.pb.nano.WwWeapp
import com.tencent.weworklocal.foundation.callback.ICommonCallback3
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback

/**
 * 与 JS API openExistedChatWithMsg 对应
 */
class OpenChatWithMsgJsApi @JvmOverloads constructor(host: ActivityHost?, event: String = "openExistedChatWithMsg") : FusionJsInterface(host, event) {

    /**
     * Log tag for parse errors and callback logs, separate from event, which is the JS API name.
     */
    private val eventName: String = "JsFunCreateChatWithMsg"

    override fun execute(host: JsApiContext?, callbackId: String?, data: Bundle?) {
        val corpAppId = api.getcorpappid()
        // A non-positive corp app id fails the call before any parsing or request is made.
        if (corpAppId <= 0) {
            Logger.d(event, "no permission,", (api as? JsWebHandler)?.agentId, api.bind_corpid)
            notifyFail(callbackId, "no permission")
            return
        }

        val chatId = data?.getString("chatId")
        // For external chats without a real SaaS login, the login check is started and the JS call
        // fails at once rather than waiting for it.
        if (ConversationManager2.get().isExternalChatId(chatId)
                && !SaasLoginManager.get().isSaasRealLogin) {

            SaasLoginManager.get().checkSaasLoginWithSence(api.getUI(), 1600, null)
            notifyFail(callbackId, "need_saas_login")
            return
        }

        // Tells the callback whether a link was staged, which decides the report scene.
        var linkShared = false
        // A missing or malformed msg, a missing msgtype or a non-object link throws here and is
        // only logged; the chat is still opened, just with no staged link.
        try {
            val msgStr = data?.getString("msg")
            val msgJson = JsonParser().parse(msgStr) as JsonObject
            val msgTypeJe = msgJson.get("msgtype")
            val msgType = msgTypeJe.asString
            if (TextUtils.equals(msgType, "link")) {
                val linkJe = msgJson.get("link")
                val linkJo = linkJe.asJsonObject
                val link = WWMediaLink()
                // title, desc and imgUrl fall back to empty strings, but url is required: without
                // it the call throws before the link is staged.
                link.title = linkJo.get("title")?.asString ?: ""
                link.description = linkJo.get("desc")?.asString ?: ""
                link.webpageUrl = linkJo.get("url").asString
                link.thumbUrl = linkJo.get("imgUrl")?.asString ?: ""
                ActivityStackManager2.get().updateShareItemFromIntent(link, "", "")
                ActivityStackManager2.get().sharedItem.fromJsLink = true
                linkShared = true
                val curUrl = (host as? JsWebHandler)?.webview?.getUrl() ?: ""
                val stateStr = WeappShareHelper.getStateFromUrl(curUrl)
                // Only when the page URL yields a non-empty state is a share key request attached;
                // missing ids fall back to 0.
                if (!TextUtils.isEmpty(stateStr)) {
                    val req = WwWeapp.WxaGetShareKeyReq()
                    req.state = stateStr
                    req.bindCorpid = host?.bind_corpid ?: 0L
                    req.corpappid = host?.getcorpappid() ?: 0L
                    req.curUrl = (host as? JsWebHandler)?.webview?.getUrl()
                    req.url = link.webpageUrl
                    ActivityStackManager2.get().sharedItem.shareKeyRequest = req
                }
            }
        } catch (e: Throwable) {
            Logger.w(eventName, "selectedTickets err", e)
        }

        // Runs whether or not message parsing succeeded.
        val req = WwOpenapi.ChatIdToRoomIdReq()
        req.chatid = chatId
        req.corpappid = api.getcorpappid()
        ActivityStackManager2.get().getConversationByChatId(req, ChatIdToRoomIdCallback(this, callbackId, linkShared))
    }

    /**
     * Keeps the API instance and callback id so the asynchronous result can answer the original JS
     * call.
     */
    private class ChatIdToRoomIdCallback(private val host: OpenChatWithMsgJsApi, private val callbackId: String?,
                                         private val linkShared: Boolean) : ICommonCallback3 {
        override fun call(flowId: Int, roomId: Long, msgSeq: Long, errorMsg: String?, data: Array<ByteArray>?) {
            Logger.w(host.eventName, "TransferChatIdToRoomId call", flowId, roomId, errorMsg)
            // Only flowId 0 with a nonzero roomId goes on; every other result, or an unknown
            // conversation, fails with invalid_chat_id.
            if (flowId == 0 && roomId != 0L) {
                val conversation = ConversationManager2.get().getConversationItemByRemoteId(roomId)
                if (conversation == null) {
                    host.notifyFail(callbackId, "invalid_chat_id")
                    return
                }
                // The chat opens later, in OpenConversationCallback; the report below is sent
                // right away, without waiting for preparation.
                WWAPIHelper.prepareConversation(conversation, OpenConversationCallback(this, conversation))
                // 报告
                val req = WwOpenapi.MemberAuthOssLogReq()
                req.method = StringUtil3.toBytes("openExistedChatWithMsg")
                req.type = 1
                req.corpappid = host.api.getcorpappid()
                req.isThirdapp = (if ((host.api as? JsWebHandler)?.is3rd() == true) 1 else 0).toLong()
                req.servicecorpid = if ((host.api as? JsWebHandler)?.is3rd() == true)  host.api.bind_corpid else 0
                // scene is set to "nomsg" only when no link was staged.
                if (!linkShared) {
                    req.scene = StringUtil3.toBytes("nomsg")
                }
                ReportUtils.report(80001187, MessageNano.toByteArray(req))
            } else {
                host.notifyFail(callbackId, "invalid_chat_id")
            }
        }

        private class OpenConversationCallback(private val parent: ChatIdToRoomIdCallback, private val conversation: ConversationItem2) : ICommonStringCallback {
            override fun onResult(ret: Int, msg: String?) {
                // ret is not checked, so the message list is opened and success is reported for
                // every result.
                MessageManager.get().startActivityByConversation_MessageListActivity(conversation.id, 7, false)
                parent.host.notifySuccess(parent.callbackId, null)
            }
        }
    }
}
