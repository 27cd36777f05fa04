/*
 * Handles a web page's request to send a chat message. It reads the message type and its JSON
 * payload from the bundle, parses the payload into a typed message object and hands it to
 * MsgSendCallback. For file and mini-program messages, CdnInfoCallback or MiniAppDataCallback
 * first fetches extra data, then SendResultCallback packs the message into a bundle and dispatches
 * it on the event bus along with a SendResultReceiver. The receiver reports the outcome to the
 * page's JS callback; on success it schedules FinishActivityRunnable and records share statistics.
 * The enterChat flag is set on each run and read later by FinishActivityRunnable, so it must be
 * set before the send completes.
 */
package com.tencent.wework.common.web.jsapi3rd

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.os.ResultReceiver
import android.text.TextUtils
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.IJsonData
import com.tencent.wework.common.web.JSAPISendMessageDefine
import com.tencent.wework.common.web.JsUtil
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler
import com.tencent.wework.enterprisecustomerservice.EnterpriseCustomerServiceServerMessageListToolsPanelHelper
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.WwConversation
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.statistics.SS
import com.tencent.wework.foundation.logic.AppBrandNativeService
import com.tencent.weworklocal.foundation.logic.CollectionProtocol
import com.tencent.wework.msg.api.MessageKey
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import unnamed.ActivityHost
import unnamed.ChatToolType
import unnamed.ConversationInfoCallback
import unnamed.EnterpriseMgrProvider
import unnamed.JsApiBase
import unnamed.JsApiCallback
import unnamed.JsApiTypeConvertHelper
import unnamed.JsonHelper
import unnamed.Logger3
import unnamed.MiniAppAttrCallback
import unnamed.ReportUtils
import unnamed.ShareCallback
import unnamed.StringRes
import unnamed.StringUtil
import unnamed.ThreadUtil
import unnamed.ToastUtil2

class JSFuncSendChatMessage(host: ActivityHost?) : JsApiBase(host, "sendChatMessage") {

    /**
     * Created once per instance and reused by every run; it holds this object so later steps can
     * reach enterChat and reportShareStats.
     */
    private var sender:ShareCallback? = MsgSendCallback(this, host)
    /**
     * Overwritten at the start of each run and read only after a successful send, when
     * FinishActivityRunnable decides whether to close the page.
     */
    private var enterChat = true

    override fun run(host: ActivityHost?, callbackIdStr: String?, param: Bundle?) {
        // A missing "msgtype" becomes an empty string, which matches no branch below and ends in
        // the unknown-type failure.
        var msgType = param?.get("msgtype") ?: ""
        // The payload is stored under a key equal to the type name, so for msgtype "text" the JSON
        // comes from param "text".
        var msgValue = param?.get(msgType.toString()) ?: ""

        val value = msgValue.toString()

        // When the page omits enterChat it defaults to true, so the page is closed after a
        // successful send.
        enterChat = JsUtil.getBooleanParam(param, "enterChat", true)

        ReportUtils.reportEvent(79503294, "sidebar_jsapi_sendmsg", 1, api.getcorpappid().toString())
        Logger3.debug(TAG, "callbackId", callbackIdStr, "event", event, "type", msgType, "value", value)

        // Maps a send result to the page's response: code 0 is success with an empty result map,
        // -111 is a user cancel, and any other code fails, carrying the message only when one is
        // present.
        val callback = object : JsApiCallback {
            override fun run(result: JsApiCallback.Result?) {
                Logger3.debug(TAG, "callbackId", callbackIdStr, "callback result", result)
                when (result?.code) {
                    0 -> {
                        notifySuccess(callbackIdStr, mutableMapOf<String, Any>())
                    }
                    -111 -> {
                        //当前用户取消操作
                        notifyCancel(callbackIdStr)
                    }
                    else -> {
                        if (!result?.message.isNullOrEmpty()) {
                            notifyFail(callbackIdStr, result?.message)
                        } else {
                            notifyFail(callbackIdStr)
                        }
                    }
                }
            }
        }

        // Each branch parses the payload into its own message class; if parsing yields null,
        // MsgSendCallback answers with code -1.
        if (msgType == "text") {
            var data = JsonHelper.getInstance().parseObject(value, JSAPISendMessageDefine.MsgTypeText::class.java)
            Logger3.info(TAG, "data", data?.content)
            sender?.send(0, "", data, callback)
        }else if (msgType == "image") {
            var data = JsonHelper.getInstance().parseObject(value, JSAPISendMessageDefine.MsgTypeImage::class.java)
            Logger3.info(TAG, "data", data?.mediaid)
            sender?.send(0, "", data, callback)
        }else if (msgType == "video") {
            var data = JsonHelper.getInstance().parseObject(value, JSAPISendMessageDefine.MsgTypeVideo::class.java)
            Logger3.info(TAG, "data mediaid", data?.mediaid)
            sender?.send(0, "", data, callback)
        }else if (msgType == "file") {
            var data = JsonHelper.getInstance().parseObject(value, JSAPISendMessageDefine.MsgTypeFile::class.java)
            Logger3.info(TAG, "data mediaid", data?.mediaid)
            sender?.send(0, "", data, callback)
        } else if (msgType == "news") {
            var data = JsonHelper.getInstance().parseObject(value, JSAPISendMessageDefine.MsgTypeNews::class.java)
            Logger3.info(TAG, "data title", data?.title, "link", data?.link)
            sender?.send(0, "", data, callback)
        } else if (msgType == "miniprogram") {
            var data = JsonHelper.getInstance().parseObject(value, JSAPISendMessageDefine.MsgTypeMiniApp::class.java)
            Logger3.info(TAG, "data title", data?.title, "imgUrl", data?.appid, "appid", data?.mediaid)

            if (!data?.imgUrl.isNullOrEmpty()) {
                if (!data?.imgUrl?.lowercase()?.startsWith("http:")!! && !data?.imgUrl?.lowercase()?.startsWith("https:")!!) {
                    val result = JsApiCallback.Result()
                    result.code = -1
                    result.message = "invalid imgUrl"
                    callback.run(result)
                    return
                }
            }

            // The launch request is built from the page's appid and page path; host!! throws if
            // the API was created without a host.
            val req = WwOpenapi.LaunchMiniprogramReq()
            req.appid = data?.appid
            req.path = StringUtil.utf8Bytes(data?.page)
            req.apiScene = 1
            req.bindCorpid = host!!.getBind_corpid()
            req.corpappid = host.getcorpappid()

            // Mini-program messages are sent only after the server verifies the launch; on success
            // the page path is replaced by the path the server returns, and on failure the
            // server's error code and message reach the page.
            AppBrandNativeService.getService().VerifyLaunchMiniprogramInH5(req)
                .done(object : DoneCallback<WwOpenapi.LaunchMiniprogramRsp> {
                    override fun onDone(rsp: WwOpenapi.LaunchMiniprogramRsp) {
                        data?.page = StringUtil.utf8String(rsp.path)
                        sender?.send(0, "", data, callback)
                    }
                })
                .fail(FailCallbackWrapper<WwOpenapi.LaunchMiniprogramRsp>(callback))
        } else if (msgType == "msgmenu") {
            // Menu messages are built from the typed payload, and the original JSON from the whole
            // bundle is kept alongside it.
            sender?.send(0, "", buildMsgMenu(value, JsApiTypeConvertHelper.getMsgValue(param).toString()), callback)
        } else {
            // An unknown type is reported as error code 1 with an empty message, so no toast
            // appears and the page receives a plain failure.
            sender?.send(1, "", null, callback)
        }
    }

    /**
     * Turns a CgiError into a Result that carries the server's errcode and errmsg, so the page's
     * fail response includes the server's message.
     */
    class FailCallbackWrapper<F>(callback: JsApiCallback?) : FailCallback<CgiError> {

        private val TAG = "JSFuncSendChatMessage"
        private var mCallback = callback

        override fun onFail(e: CgiError) {
            Logger3.error(TAG, "run VerifyLaunchMiniprogramInH5 onFail:", e.errcode, e.errmsg)
            var result = JsApiCallback.Result()
            result.code = e.errcode
            result.message = e.errmsg
            mCallback?.run(result)
        }
    }
    /**
     * 实际发送消息的回调，清除H5窗口及返回data数据回调H5
     */
    class MsgSendCallback(
        val message: JSFuncSendChatMessage,
        val host: ActivityHost?
    ) : ShareCallback {
        /**
         * A non-zero errCode fails immediately, with a toast only when a message is given.
         * Non-null data goes on to be enriched and dispatched. Null data, such as unparsable JSON,
         * fails with -1 and no toast.
         */
        override fun send(errCode: Int, errMsg: String?, data: IJsonData?, callback: JsApiCallback?) {
            if (errCode != 0) {
                if (errMsg?.isNotBlank() == true) {
                    ToastUtil2.show(errMsg)
                }
                val result = JsApiCallback.Result()
                result.code = errCode
                result.message = errMsg ?: ""
                callback?.run(result)
            } else if (null != data) {
                // Every data path ends in this callback, which dispatches on code 0 and otherwise
                // reports failure.
                val resultCallback = SendResultCallback(this, data, callback)

                if (data is JSAPISendMessageDefine.MsgTypeFile) {
                    // File messages need the CDN record for their mediaid; CdnInfoCallback stores
                    // it in pbData before the send continues.
                    EnterpriseCustomerServiceServerMessageListToolsPanelHelper.getCdnInfoByMediaId(arrayListOf(data.mediaid), CdnInfoCallback(data, resultCallback))
                } else if (data is JSAPISendMessageDefine.MsgTypeMiniApp) {
                    // Mini-program messages need both the app attributes and the cover's CDN data,
                    // looked up from appid, mediaid and imgUrl.
                    EnterpriseCustomerServiceServerMessageListToolsPanelHelper.getMiniAppInfo(data.appid, data.mediaid, data.imgUrl, MiniAppDataCallback(data, resultCallback))
                } else {
                    // 例如文本，url等 封装data为buiness
                    val result = JsApiCallback.Result()
                    result.code = errCode
                    result.message = errMsg ?: ""
                    resultCallback.run(result)
                }
            } else {
                // Reached for a zero code with no data; the page gets -1 with an empty message.
                val result = JsApiCallback.Result()
                result.code = -1
                result.message = ""
                callback?.run(result)
            }
        }
    }

    /**
     * 封装文件类型
     */
    class CdnInfoCallback(private val data: IJsonData, val mCallback: JsApiCallback) : ConversationInfoCallback {
        /**
         * The result starts with the lookup's errCode, so a non-empty list returned with a
         * non-zero code still fails in SendResultCallback. Only the first CDN entry is used.
         */
        override fun onResult(errCode: Int, infoList: List<WwConversation.CDNDataInfoList>?) {
            val result = JsApiCallback.Result()
            result.code = errCode
            // Without CDN info nothing can be sent, so the page is told of the failure.
            if (infoList.isNullOrEmpty()) {
                result.code = -1
                mCallback.run(result)
                return
            }
            infoList?.let {
                if (it.isNotEmpty()) {
                    (data as JSAPISendMessageDefine.MsgTypeFile).pbData = MessageNano.toByteArray(it[0])
                    if (data is JSAPISendMessageDefine.MsgTypeImage) {//处理GIF
                        // The GIF decision rests only on the file name's extension, compared
                        // case-insensitively, so "a.GIF" counts and a GIF named "a.png" does not.
                        val ext = FileUtil.getFileExtension(StringUtil.utf8String(it[0].info?.fileName));
                        if (ext?.lowercase() == "gif") {
                            val fileId = StringUtil.utf8String(it[0].info?.bigurl)
                            Logger3.debug(TAG, "init3rdJsApi getGifUrlByFileId fileId", fileId)
                            CollectionProtocol.getService()?.getGifUrlByFileId(fileId, StringUtil.utf8String(it[0].info?.aeskey), StringUtil.utf8String(it[0].info?.imagemd5)) { errCode: Int, gifUrl: String?, gifCoverUrl: String?, md5: String? ->
                                Logger3.debug(TAG, "init3rdJsApi getGifUrlByFileId err", errCode, "new url", gifUrl, "cover url", gifCoverUrl, "md5", md5)
                                (data as JSAPISendMessageDefine.MsgTypeImage).gifUrl = gifUrl
                                (data as JSAPISendMessageDefine.MsgTypeImage).gifCoverUrl = gifCoverUrl
                                (data as JSAPISendMessageDefine.MsgTypeImage).md5 = md5
                                // The result keeps the code of the CDN fetch. The lambda's own
                                // errCode shadows it and is only logged. The JS side is answered
                                // only after the GIF lookup returns, or at once without a service.
                                mCallback.run(result)
                            } ?: mCallback.run(result)
                        } else {
                            // A non-GIF image continues with the CDN result unchanged.
                            mCallback.run(result)
                        }
                    } else {
                        // Non-image files continue once pbData is set.
                        mCallback.run(result)
                    }
                }
            }
        }
    }

    /**
     * 封装小程序
     */
    class MiniAppDataCallback(private val data: IJsonData, val mCallback: JsApiCallback) : MiniAppAttrCallback {
        /**
         * Either part may be null, in which case that field is left unset; the lookup's errCode is
         * passed on unchanged, so a non-zero code sends the message down the failure path.
         */
        override fun onResult(errCode: Int, attr: WwOpenapi.GetMiniAppAttrRsp?, cdnDataInfo: WwConversation.CDNDataInfoList?) {
            cdnDataInfo?.let {
                (data as JSAPISendMessageDefine.MsgTypeMiniApp).pbData = MessageNano.toByteArray(it)
            }
            attr?.let {
                (data as JSAPISendMessageDefine.MsgTypeMiniApp).respData = MessageNano.toByteArray(it)
            }
            val result = JsApiCallback.Result()
            result.code = errCode
            mCallback.run(result)
        }
    }

    class SendResultCallback(
        val owner: MsgSendCallback,
        val data: IJsonData,
        val callback: JsApiCallback?
    ) : JsApiCallback {
        /**
         * Code 0 dispatches the prepared message for sending; any other code fails right away, and
         * SendResultReceiver is never involved.
         */
        override fun run(result: JsApiCallback.Result?) {
            if (result?.code == 0) {
                val bundle = Bundle()
                bundle.putParcelable("EXTRA_KEY_SEND_MESSAGE_RESULT", data as Parcelable)
                // If the host is not a JsWebHandler, the conversation id is null and the ticket
                // becomes the string "null_jsweb".
                bundle.putString("conv_ticket", (owner.host as? JsWebHandler)?.getConversationId()?.toString() + "_jsweb")
                bundle.putString("current_app_path", (owner.host as? JsWebHandler)?.getWebview()?.getUrl())
                // A missing host gives both ids as 0 rather than skipping the keys.
                bundle.putLong("bind_corpid", owner.host?.getBind_corpid() ?: 0L)
                bundle.putLong("corp_appid", owner.host?.getcorpappid() ?: 0L)
                // Binding the receiver to the main handler makes its result run on the main
                // thread, where the toasts and the activity finish happen.
                val receiver = SendResultReceiver(this, ThreadUtil.mainHandler)
                val jsEvent = MessageKey.EventObj.JSEvent(bundle, receiver)
                // The message is handed to whichever subscriber handles the JSAPI topic with code
                // 126; the ret value and the event's handled flag show whether one took it.
                val ret = WwUtil.getEventBus().dispatch("TOPIC_MESSAGE_JSAPI", 126, 0, -1, jsEvent)
                Logger3.error(
                    TAG,
                    "dispatchEvent MessageKey.EventTopic.TOPIC_MESSAGE_JSAPI [126], handled=$ret"
                )
                // 事件未被处理时直接回调失败
                if (ret < 0) {
                    // A negative dispatch result and an event nobody marked handled are both
                    // answered with -1 "fail" through the event, so the page is not left waiting.
                    jsEvent.sendResult(-1, "fail")
                } else if (!jsEvent.isHandled()) {
                    jsEvent.sendResult(-1, "fail")
                }
            } else {
                // The page is answered before the toast; a null or blank message falls back to the
                // default error text.
                callback?.run(result)
                val errMsg: String = if (result != null) {
                    if (null == result.message || result.message!!.isBlank()) {
                        WwUtil.getString(StringRes.default_error_msg)
                    } else {
                        result.message!!
                    }
                } else {
                    WwUtil.getString(StringRes.default_error_msg)
                }
                ToastUtil2.show(errMsg)
            }
        }
    }

    class SendResultReceiver(
        val owner: SendResultCallback,
        handler: Handler?
    ) : ResultReceiver(handler) {

        /**
         * The page callback always runs. Code 0 also schedules the page cleanup and records
         * statistics; -111, a user cancel, shows nothing; any other code shows the generic error
         * toast, not the returned errmsg.
         */
        override fun onReceiveResult(errCode: Int, resultData: Bundle?) {
            val result = JsApiCallback.Result()
            result.code = errCode
            result.message = resultData?.getString("errmsg", "")
            if (errCode == 0) {
                // Cleanup runs 500 ms later on the thread utility, after the page has been
                // answered on this call.
                ThreadUtil.postDelayed(FinishActivityRunnable(this), 500)
                owner.owner.message.reportShareStats(owner.data)
            } else if (errCode != -111) {
                ToastUtil2.show(WwUtil.getString(StringRes.default_error_msg))
            }
            owner.callback?.run(result)
        }
    }

    /**
     * 发送成功后结束二次验证并按需关闭H5页面
     */
    class FinishActivityRunnable(private val receiver: SendResultReceiver) : Runnable {
        /**
         * Clears the verify page, stops the second verification check and announces the pass-check
         * event. The activity is finished only when the page asked to enter the chat.
         */
        override fun run() {
            WwUtil.clearVerifyPage(receiver.owner.owner.host?.getUI() as? Activity)
            EnterpriseMgrProvider.getInstance().doStopSecondVerifyCheck()
            WwUtil.getEventBus().dispatch("TOPIC_ENTERPRISE_WEB_PASS_CHECK", 0, 0, 0, null)
            if (receiver.owner.owner.message.enterChat) {
                (receiver.owner.owner.host?.getUI() as? Activity)?.finish()
            }
        }
    }

    companion object {
        private const val TAG = "JSFuncSendChatMessage"

        /**
         * 解析msgmenu消息的各个菜单项
         */
        fun buildMsgMenu(value: String, originalJson: String?): JSAPISendMessageDefine.MsgTypeMsgMenu {
            // The list is created before parsing, so an unparsable payload still returns an empty
            // menu, with no head, tail or original JSON.
            var msgMenu = JSAPISendMessageDefine.MsgTypeMsgMenu()
            msgMenu.dataList = ArrayList()
            var data = JsonHelper.getInstance().parseObject(value, JSAPISendMessageDefine.MsgTypeMsgMenu::class.java)
            if (null != data) {
                // Each entry is a map whose "type" names a sub-map under the same key, for example
                // {"type":"view","view":{"url":...,"content":...}}. Entries with another type, a
                // missing sub-map or a non-map form are skipped, and the remaining ones keep their
                // order.
                data.list?.forEach { list ->
                    var item = list as? Map<Any?, Any?>

                    item?.let {
                        var type = it["type"]

                        var content: JSAPISendMessageDefine.MsgTypeParcelableData? = null
                        if (type == "click") {
                            var click = it[type] as? Map<Any?, Any?>
                            click?.let {
                                var data = JSAPISendMessageDefine.MsgTypeMsgMenuClickItemContent()
                                data.id = it["id"] as? String
                                data.content = it["content"] as? String
                                content = data
                                Logger3.debug(TAG, "msgmenu click item content")
                            }
                        } else if (type == "view") {
                            var view = it[type] as? Map<Any?, Any?>
                            view?.let {
                                var data = JSAPISendMessageDefine.MsgTypeMsgMenuViewItemContent()
                                data.url = it["url"] as? String
                                data.content = it["content"] as? String
                                content = data
                                Logger3.debug(TAG, "msgmenu view item content")
                            }
                        } else if (type == "miniprogram") {
                            var miniProgram = it[type] as? Map<Any?, Any?>
                            miniProgram?.let {
                                var data = JSAPISendMessageDefine.MsgTypeMsgMenuMiniProgramItemContent()
                                data.appid = it["appid"] as? String
                                data.page = it["page"] as? String
                                data.content = it["content"] as? String
                                content = data
                                Logger3.debug(TAG, "msgmenu miniprogram item content")
                            }
                        }

                        if (null != content) {
                            msgMenu.dataList?.add(content)
                        }
                    }
                }
                msgMenu.head_content = data.head_content
                msgMenu.tail_content = data.tail_content
                // The original JSON is attached only when the payload parsed.
                msgMenu.originalJson = originalJson
            }

            return msgMenu
        }
    }

    /**
     * Statistics depend on the current chat tool: the chat attachment tool logs an OSS record plus
     * one count for each matching message class, and the single customer-service toolbar adds its
     * own counter. The casts to JsWebHandler throw if the API is not one.
     */
    private fun reportShareStats(data: IJsonData?) {
        if (ChatToolType.currentType == ChatToolType.chatAttachment) {
            val req = WwOpenapi.MemberAuthOssLogReq()
            req.method = StringUtil.utf8Bytes("sendChatMessage")
            req.type = 1
            req.corpappid = api.getcorpappid()
            // Third-party apps log 1 and send their bound corp id; all others log 2 with a service
            // corp id of 0.
            req.isThirdapp = if ((api as JsWebHandler).is3rd()) 1L else 2L
            req.servicecorpid = if ((api as JsWebHandler).is3rd()) api.getBind_corpid() else 0L
            ReportUtils.reportBytes(80001187, MessageNano.toByteArray(req))

            // These checks are independent, so an object matching several classes is counted once
            // under each matching label.
            if (data is JSAPISendMessageDefine.MsgTypeText) {
                SS.reportCount(79505880, "chatbar_share_text", 1)
            }
            if (data is JSAPISendMessageDefine.MsgTypeImage) {
                SS.reportCount(79505880, "chatbar_share_image", 1)
            }
            if (data is JSAPISendMessageDefine.MsgTypeVideo) {
                SS.reportCount(79505880, "chatbar_share_video", 1)
            }
            if (data is JSAPISendMessageDefine.MsgTypeFile) {
                SS.reportCount(79505880, "chatbar_share_file", 1)
            }
            if (data is JSAPISendMessageDefine.MsgTypeNews) {
                SS.reportCount(79505880, "chatbar_share_news", 1)
            }
            if (data is JSAPISendMessageDefine.MsgTypeMiniApp) {
                SS.reportCount(
                    79505880,
                    "chatbar_share_miniprogram",
                    1
                )
            }
        }
        // This check is separate from the one above, so it runs whatever the chat-attachment
        // branch did.
        if (TextUtils.equals(ChatToolType.currentType, ChatToolType.singleKfTools)) {
            SS.reportCount(
                79506013,
                "access_api_toolbar_jsapi",
                1
            )
        }
    }
}
