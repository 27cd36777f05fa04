/*
 * Implements the "openChatWithMsg" web JS API. run reads the agent id and parses an optional link
 * message from the bundle, then takes one of two paths. If a chatId is given, it is converted to a
 * room id and the conversation is found locally or fetched from the server. showForwardDialog then
 * either opens that chat or asks the user to forward the link message first. Otherwise
 * openChatWithParams passes ids, group name, custom users and the message to openEnterpriseChat,
 * whose callback forwards the message and converts the room id back to a chatId. The steps share
 * state through fields, and every result reaches the page through notifySuccess, notifyFail or
 * notifyCancel keyed by callbackId.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.JsonParser
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.AgentConfigManager
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.msg.api.ConversationID
import com.tencent.weworklocal.foundation.callback.ICommonCallback3
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message
import conv_proto.ConvProto
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Context and webview are held only through weak references, so they may be gone by the time an
 * async callback runs; their get() then returns null and each caller handles that case.
 */
class JsOpenChatWithMsg(api: ActivityHost, context: Context, agentConfigManager: AgentConfigManager, webview: WebViewWrapper) : JsApiBase(api, "openChatWithMsg") {
    /**
     * Set from the bundle in run. A non-empty value selects the chatId path, and that value is
     * what notifyChatIdSuccess reports in that path.
     */
    private var chatId: String? = null
    private var agentConfigManager: AgentConfigManager = agentConfigManager
    /**
     * Copied from configAgentId on every run. The value 0 is treated as "no agent config" when
     * needAgentConfig() is true.
     */
    private var agentId2: Int = 0
    /**
     * Stored so that callbacks arriving later report to the page request that started them. A new
     * run overwrites it.
     */
    private var callbackId: String? = null
    var contextRef: WeakReference<Context> = WeakReference(context)
        private set
    /**
     * Filled by the chatId path, either from the local lookup or from onConversationLoaded. A null
     * value makes showForwardDialog fail with "chatId not found".
     */
    private var conversationItem: ConversationItem2? = null
    /**
     * Built by parseLinkMessage only when both a title and a link are available. Null means the
     * chat is just opened and nothing is forwarded.
     */
    private var linkMessage: LinkMessageProto.LinkMessage? = null
    private var customUserList: ConvProto.CustomUserList? = null
    private var webviewRef: WeakReference<WebViewWrapper> = WeakReference(webview)
    /**
     * Timeout action. It is posted 20000 ms after onStartUI and removed in onCompleteUI. If it
     * fires, it reports "open fail" and hides the progress indicator when the webview context is a
     * SuperActivity.
     */
    private val dismissRunnable = Runnable {
        notifyFail(callbackId, "open fail")
        // The failure has already been reported at this point, so a missing webview or context
        // only skips hiding the progress indicator.
        val context2: Context = (api as? JsWebHandler)?.webview?.getContext() ?: return@Runnable
        if (context2 is SuperActivity) {
            ((api as? JsWebHandler)?.webview?.getContext() as SuperActivity).dismissProgress()
        }
    }


    override fun run(jsApi: ActivityHost?, callbackId: String?, bundle: Bundle?) {
        // Start time used by report. Code 1 marks the missing-agent-config exit and code 0 the
        // parameter path. The chatId path returns before reporting.
        val startTs = System.currentTimeMillis()
        this.callbackId = callbackId
        Logger7.log("JSFuncOpenChatWithMsg", "open chat with msg start")
        this.agentId2 = this.agentConfigManager.configAgentId
        if (this.needAgentConfig() && this.agentId2 == 0) {
            this.notifyFail(callbackId, "need_agent_config")
            this.report(configAppId, startTs, 1)
            return
        }
        // This must run before either path, because both showForwardDialog and openChatWithParams
        // read linkMessage.
        this.parseLinkMessage(bundle)
        // A missing key yields "" and a null bundle yields null. Both count as empty and fall
        // through to openChatWithParams.
        this.chatId = bundle?.getString("chatId", "")
        if (!TextUtils.isEmpty(this.chatId)) {
            this.transferChatIdToRoomId(callbackId)
            return
        }
        openChatWithParams(bundle)
        report(configAppId, startTs, 0)
    }

    private fun transferChatIdToRoomId(callbackId: String?) {
        // The result picks the external id space both for the conversion and for the later server
        // fetches.
        val useExtChatId = ConversationManager2.get().isExternalChatId(chatId)
        OpenApiManager.get().TransferChatIdToRoomId(agentId2, chatId, useExtChatId, object : ICommonCallback3 {
            override fun call(code: Int, objA: Long, objB: Long, value: String?, objs: Array<out ByteArray?>) {
                // objA carries the room id. A non-zero code or a zero room id is reported as an
                // invalid chatId.
                if (code != 0 || objA == 0L) {
                    notifyFail(callbackId, "invalid chatId");
                    return
                }
                // The conversation is looked up locally by room id first; the server is asked only
                // when this returns null.
                conversationItem = ConversationManager2.get().getConversationItemByRemoteId(objA);
                if (conversationItem == null) {
                    Logger7.log("JSFuncOpenChatWithMsg", "sendMsgWithChatId conversation is null,attempt load from server,chatId", chatId, "roomId", objA);
                    // First server attempt uses type 1. If that fails, the fallback uses 9 for
                    // external chat ids and 0 otherwise. For example, an external chatId with room
                    // 123 tries ConversationID(1,123), then ConversationID(9,123).
                    var conversationID = ConversationID(1, objA);
                    ConversationManager2.get().fetchConversationByKey(useExtChatId, conversationID, object : ICreateConversationCallback {
                        override fun onResult(errorCode: Int, conversation: Conversation?) {
                            if (errorCode == 0 && conversation != null) {
                                onConversationLoaded(conversation, objA, 1)
                            } else {
                                // conversationID is a var so that the nested callback passes the
                                // fallback type on to onConversationLoaded for logging.
                                conversationID = if (useExtChatId) ConversationID(9, objA) else ConversationID(0, objA)
                                ConversationManager2.get().fetchConversationByKey(useExtChatId, conversationID, object : ICreateConversationCallback {
                                    override fun onResult(code: Int, loadedConversation: Conversation?) {
                                        // The second result is passed on without checking the
                                        // code. The outcome is decided by the conversationItem
                                        // null check in showForwardDialog.
                                        onConversationLoaded(loadedConversation, objA, conversationID.type)
                                    }
                                })
                            }
                        }
                    })
                } else {
                    Logger7.log("JSFuncOpenChatWithMsg", "sendMsgWithChatId TransferChatIdToRoomId success,chatId", chatId, "roomId", objA, "localId", conversationItem!!.localId);
                    showForwardDialog();
                }
            }
        });
    }

    private fun onConversationLoaded(conv: Conversation?, roomId: Long, conversationType: Int) {
        Logger7.log("JSFuncOpenChatWithMsg", "sendMsgWithChatId conversation attempt load from server completed chatId", chatId, "roomId", roomId,
                "conv type", conversationType, "conv is null ? ", conv == null);
        // The item replaces conversationItem, and the shared showForwardDialog step then runs
        // exactly as in the local-hit case.
        conversationItem = ConversationManager2.get().getConversationItem(conv);
        showForwardDialog();
    }

    private fun showForwardDialog() {
        // The checks run in a fixed order: a missing conversation fails first, then a lost context
        // cancels, then the absence of a message opens the chat directly.
        if (conversationItem == null) {
            notifyFail(callbackId, "chatId not found")
            return
        }
        val context = contextRef.get()
        if (context == null) {
            notifyCancel(callbackId)
            return
        }
        if (linkMessage == null) {
            startMessageActivity()
            // chatId is non-null here because this path starts only with a non-empty chatId.
            notifyChatIdSuccess(chatId!!)
            return
        }
        val title = StringUtil3.bytesToString(linkMessage!!.title)
        val pin = WwUtil.getString(StringRes10.forwardTitlePrefix)
        // Adds the forward prefix only once. With prefix P, the title "Doc" becomes "PDoc", while
        // "PDoc" is kept as is.
        val cId = if (title != null && title.startsWith(pin)) {
            title
        } else {
            pin + title!!
        }
        val otherShow =  MessageManager.get().makeParam_doSendMsgWithChatId_1(cId, conversationItem, linkMessage)
        MessageManager.get().showForwardDialogUtil(contextRef.get(), otherShow, object : ForwardCallback {
            override fun onDialogButtonClick(result: SendResult?) {
                val buttonCode = result!!.buttonCode
                // Button code -1 forwards at once. Any other code shows a second dialog built from
                // the same otherShow after makeParam_doSendMsgWithChatId_2 runs.
                if (-1 == buttonCode) {
                    forwardLinkMessage()
                } else {
                    MessageManager.get().makeParam_doSendMsgWithChatId_2(cId, otherShow, linkMessage)
                    MessageManager.get().showForwardDialogUtil(contextRef.get(), otherShow, object : ForwardCallback {
                        override fun onDialogButtonClick(result: SendResult?) {
                            val buttonCode = result!!.buttonCode
                            // In the second dialog, -1 forwards and -2 cancels. Any other code
                            // reports nothing to the page.
                            if (-1 == buttonCode) {
                                forwardLinkMessage()
                            } else if (buttonCode == -2) {
                                notifyCancel(callbackId)
                            }
                        }
                    })
                }
            }
        })
    }

    private fun notifyChatIdSuccess(chatId: String) {
        // Success payload is a single entry, for example {"chatId": "abc"}.
        val p = HashMap<String, Any>()
        p["chatId"] = chatId
        notifySuccess(callbackId, p)
    }

    private fun startMessageActivity() {
        // Opens the message list for the resolved conversation. It needs conversationItem set,
        // which both callers ensure before calling it.
        MessageManager.get().startActivityByConversation_MessageListActivity(conversationItem!!.id, 6, false)
    }

    /**
     * 调用此api时传递的是msg的内容
     */
    fun parseLinkMessage(bundle: Bundle?) {
        // When the "msg" key is absent, the whole method does nothing, so linkMessage keeps its
        // previous value.
        val json = bundle?.getString("msg")
        if (json != null) {
            var title: String? = null
            var link: String? = null
            var img: String? = null
            var desc: String? = null
            if (!TextUtils.isEmpty(json)) {
                try {
                    val jsonObject = JSONObject(json)
                    // getString throws on a missing key, so fields read before the throw keep
                    // their values. For example, msg with title and link but no imgUrl leaves img
                    // and desc null.
                    title = jsonObject.getString("title")
                    link = jsonObject.getString("link")
                    img = jsonObject.getString("imgUrl")
                    desc = jsonObject.getString("desc")
                } catch (e: java.lang.Exception) {
                    Logger7.log("JSFuncOpenChatWithMsg", "parse msg error:", e)
                }
            }
            // When the JSON gives no title or link, the current webview's title and URL are used
            // instead.
            if (TextUtils.isEmpty(title)) {
                title = webviewRef.get()?.title
            }
            if (TextUtils.isEmpty(link)) {
                link = webviewRef.get()?.url
            }
            val customUserListStr = bundle.getString("customUserList")
            if (!TextUtils.isEmpty(customUserListStr)) {
                val customUserListJson = JSONArray(customUserListStr)
            }
            val customUserList = ConvProto.CustomUserList()


            // Both title and link must be non-empty. Otherwise no message is built and linkMessage
            // is left unchanged.
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(link)) {
                val messageV1 = LinkMessageProto.LinkMessage()
                messageV1.title = StringUtil3.stringToBytes(title!!)
                messageV1.linkUrl = StringUtil3.stringToBytes(link!!)
                // An explicit image URL wins. Without one, the webview favicon, if any, is stored
                // as PNG bytes in imageData.
                if (img != null) {
                    messageV1.imageUrl = StringUtil3.stringToBytes(img)
                } else {
                    val view = webviewRef.get()
                    if (view != null && view.favicon != null) {
                        messageV1.imageData = BitmapUtils3.compressToPng(view.favicon)
                    }
                }
                messageV1.description = StringUtil3.stringToBytes(desc)
                linkMessage = messageV1
            }
        }
    }


    private fun forwardLinkMessage() {
        val msgItem = MessageManager.get().initMsgItem()
        // Content type 13 is sent together with the link message set on the next line.
        msgItem.setContentType(13)
        msgItem.setLinkMessages(linkMessage)
        // A false return from forwardMessage fails immediately. Otherwise the send callback
        // decides the outcome, and on success it shows a toast, opens the chat and reports the
        // original chatId.
        if (!MessageManager.get().forwardMessage(contextRef.get(), conversationItem!!.id, msgItem, -1, null, object : ISendMessageCallback {
                    override fun onResult(errorCode: Int, conversation: Conversation, message: Message) {
                        if (errorCode != 0) {
                            notifyFail(callbackId, "send message failed")
                            return
                        }
                        ToastUtil2.show(StringRes10.sendSuccess)
                        startMessageActivity()
                        notifyChatIdSuccess(chatId!!)
                    }
                    override fun onProgress(message: Message, now: Long, total: Long) {}
                })) {
            notifyFail(callbackId, "send message failed")
        }
    }

    private fun openChatWithParams(bundle: Bundle?) {
        // "userIds" is preferred, then "useridlist", then "". The same absent-key fallback applies
        // to the other id strings.
        val userIds = bundle?.getString("userIds") ?: bundle?.getString("useridlist") ?: ""
        val openIds1 = bundle?.getString("openIds") ?: ""
        val openIds2 = bundle?.getString("externalUserIds") ?: ""
        // String?.toBoolean() is true only for "true" in any case. null and any other text give
        // false.
        val saveToContacts = bundle?.getString("saveToContacts").toBoolean()
        // Defaults to 0 when absent or not a number.
        val systemTagId = (bundle?.getString("systemTagId") ?: "0").toIntOrNull() ?: 0
        val extendSystemTagIds = bundle?.getString("extendSystemTagIds") ?: ""
        val customUserListStr = bundle?.getString("customUserList")
        customUserList = ConvProto.CustomUserList()
        val customUsers = mutableListOf<ConvProto.CustomUser>()
        if (!TextUtils.isEmpty(customUserListStr)) {
            // Input must be a JSON array of objects, each with nickName, userId and order.
            // Malformed input or a missing field throws out of run, since nothing here catches it.
            var customUserListJson = JsonParser.parseString(customUserListStr)
            for (item in customUserListJson.asJsonArray) {
                val customUserJsonObject = item.asJsonObject
                val nickName = customUserJsonObject.get("nickName").asString.toByteArray()
                val userId = customUserJsonObject.get("userId").asString.toByteArray()
                val order = customUserJsonObject.get("order").asLong
                val customUser = ConvProto.CustomUser()
                customUser.userid = userId
                customUser.nickname = nickName
                customUser.order = order
                customUsers.add(customUser)
            }
        }
        // Always assigned, as an empty array when no list was given, so openEnterpriseChat always
        // receives a non-null list.
        customUserList!!.customUsers = customUsers.toTypedArray()
        val openNickName = bundle?.getString("openNickName").toBoolean()
        // Joins the two open id lists with one ";". For example, "a;b" and "c" give "a;b;c", while
        // "a;" and "c" give "a;c". If either side is empty they are simply concatenated.
        val openIds = if (!TextUtils.isEmpty(openIds2)
                && !TextUtils.isEmpty(openIds1) && !openIds1.endsWith(";"))
            "$openIds1;" else openIds1
        val openIdsAll = openIds + openIds2
        // At least one of userIds or the combined open ids must be non-empty.
        if (TextUtils.isEmpty(openIdsAll) && TextUtils.isEmpty(userIds)) {
            notifyFail(callbackId, "empty chatid or userids")
            return
        }
        // Group name is resolved as groupName, then chatname, then "".
        var groupName = bundle?.getString("groupName")
        if (StringUtil.isEmpty(groupName)) {
            groupName = bundle?.getString("chatname")
        }
        if (StringUtil.isEmpty(groupName)) {
            groupName = ""
        }
        Logger7.log("JSFuncOpenChatWithMsg",
                "saveToContacts:$saveToContacts",
                "userIds:$userIds",
                "openIds:$openIdsAll",
                "openIds2:$openIds2",
                "systemTagId:$systemTagId",
                "extendSystemTagIds:$extendSystemTagIds",
                "customUserListStr:$customUserListStr",
                "openNickName$openNickName",
                "groupName:$groupName",
                "agentId:$agentId2")

        // The app id is resolved from the webview's thirdWebAppid and the host's bind_corpid. The
        // timeout and the final result come through the callback object below.
        ActivityStackManager2.get().openEnterpriseChat(contextRef.get(), agentId2.toLong(), groupName, userIds, openIdsAll,
                AppArchNode.resolveAppId((api as? JsWebHandler)?.thirdWebAppid, api!!.bind_corpid),
                linkMessage, customUserList, openNickName, saveToContacts, systemTagId, extendSystemTagIds,
                object : ConvCallback {
                    override fun onCompleteUI() {
                        Threads.removeCallbacks(dismissRunnable)
                    }

                    override fun onStartUI() {
                        Threads.postDelayed(dismissRunnable, 20000)
                    }

                    override fun onDone(convId: Long) {
                        // convId is a local conversation id; its item supplies the remote id that
                        // is converted to a chatId.
                        val convId1 = ConversationManager2.get().getConversationItem(convId);
                        val isUseExtChatId = ConversationManager2.get().isExternal(convId)
                        if (convId1 == null) {
                            notifyFail(callbackId, "conv not found")
                            return;
                        }
                        // The link message is forwarded alongside the chatId conversion below;
                        // neither waits for the other.
                        if (linkMessage != null) {
                            val msgItem = MessageManager.get().initMsgItem()
                            msgItem.setContentType(13)
                            msgItem.setLinkMessages(linkMessage)
                            MessageManager.get().forwardMessage(contextRef.get(), convId1.id, msgItem, -1, null, object : ISendMessageCallback {
                                override fun onResult(errorCode: Int, conversation: Conversation, message: Message) {
                                    if (errorCode == 0) {
                                        ToastUtil2.show(StringRes10.sendSuccess)
                                    }
                                    // The message list opens whether or not the send succeeded;
                                    // only the toast depends on errorCode.
                                    MessageManager.get().startActivityByConversationNotClearTop_MessageListActivity(convId, 6, false, false)
                                }
                                override fun onProgress(message: Message, now: Long, total: Long) {}
                            })
                        }
                        Logger7.log("JSFuncOpenChatWithMsg", "try transferRoomIdToChatId: ", agentId2.toLong(), convId1.remoteId, "is use saas backend: ", isUseExtChatId);
                        // The reported chatId is the converted value, not the chatId field, which
                        // is empty on this path.
                        OpenApiManager.get().TransferRoomIdToChatId(agentId2, convId1.remoteId, isUseExtChatId, object : ICommonCallback3 {
                            override fun call(code: Int, objA: Long, objB: Long, value: String?, objs: Array<out ByteArray?>) {
                                Logger7.log("JSFuncOpenChatWithMsg", "transferRoomIdToChatId:", code, value);
                                if (code == 0 && !value.isNullOrEmpty()) {
                                    notifyChatIdSuccess(value)
                                } else {
                                    notifyFail(callbackId, "transfer chatId failed") ;
                                }
                            }
                        })
                    }

                    override fun onError(errcode: Int, errmsg: String?) {
                        // -101 cancels and 12121 succeeds with no payload. Any other code fails
                        // with the message it carries.
                        when (errcode) {
                            -101 -> notifyCancel(callbackId)
                            12121 -> notifySuccess(callbackId, null)
                            else -> notifyFail(callbackId, errmsg)
                        }
                    }

                    override fun checkConv(conv: Any?): String {
                        TODO("Not yet implemented")
                    }
                })
    }
}
