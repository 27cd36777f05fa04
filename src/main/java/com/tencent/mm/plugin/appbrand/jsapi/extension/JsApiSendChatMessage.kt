/*
 * Implements the qy__sendChatMessage JS API: it checks the request JSON, parses the payload named
 * by msgtype into a message object, prepares any media that message needs, and posts it as an
 * event that a handler sends into the conversation named by the ticket. invoke runs in the
 * app-brand service before passing on to the base class. It copies the launch share key into the
 * request as the ticket and rewrites local wxfile and thumbnail paths. request then validates the
 * fields and stores appid and conversationTicket. Files get a mediaid and CDN info, mini-program
 * cards gather app attributes and a thumbnail upload in parallel, and every path ends in one
 * JsApiCallback result that request maps to a return code.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver
import android.text.TextUtils
import com.google.protobuf.nano.MessageNano
import com.tencent.mm.api.ActivityTransitionUtil
import com.tencent.mm.api.ThumbFactory
import com.tencent.mm.plugin.appbrand.AppBrandService
import com.tencent.mm.plugin.appbrand.annotations.MainProcess
import com.tencent.mm.plugin.appbrand.config.AppBrandLaunchContext
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiCtrl
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.IJsonData
import com.tencent.wework.common.web.JSAPISendMessageDefine.MsgTypeFile
import com.tencent.wework.common.web.JSAPISendMessageDefine.MsgTypeImage
import com.tencent.wework.common.web.JSAPISendMessageDefine.MsgTypeMiniApp
import com.tencent.wework.common.web.JSAPISendMessageDefine.MsgTypeNews
import com.tencent.wework.common.web.JSAPISendMessageDefine.MsgTypeText
import com.tencent.wework.common.web.JSAPISendMessageDefine.MsgTypeVideo
import com.tencent.wework.common.web.jsapi3rd.JSFuncSendChatMessage
import com.tencent.wework.enterprisecustomerservice.EnterpriseCustomerServiceServerMessageListToolsPanelHelper
import com.tencent.wework.foundation.model.pb.WwConversation.CDNDataInfo
import com.tencent.wework.foundation.model.pb.WwConversation.CDNDataInfoList
import com.tencent.wework.foundation.model.pb.WwOpenapi.GetMiniAppAttrRsp
import com.tencent.wework.foundation.model.pb.WwOpenapi.JsApiUploadMediaReq
import com.tencent.wework.foundation.model.pb.WwOpenapi.MemberAuthOssLogReq
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonThreeStringCallback
import com.tencent.weworklocal.foundation.callback.UploadMediaCallback
import com.tencent.weworklocal.foundation.logic.CollectionProtocol
import com.tencent.weworklocal.foundation.logic.OpenApiService
import com.tencent.wework.msg.api.MessageKey.EventObj.JSEvent
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import unnamed.ChatToolType
import unnamed.ConversationInfoCallback
import unnamed.FeatureSwitch
import unnamed.FileDownloadHelper
import com.tencent.mm.api.IWxAppApi
import unnamed.JsApiCallback
import unnamed.Logger2
import unnamed.Logger3
import unnamed.OpenApiManager
import unnamed.ReportUtils
import unnamed.StringUtil
import unnamed.ThreadUtil

/**
 * Per-request state lives in appid and conversationTicket; each call to request overwrites them,
 * and the asynchronous send paths read whatever values they hold when they run.
 */
class JsApiSendChatMessage : JsApiNeedCheckSessionBase() {

    companion object {
        @JvmStatic
        val NAME: String = "qy__sendChatMessage"

        private const val TAG = "JsApiSendChatMessage"
        /**
         * Key used both in the incoming JSON and in the outgoing Bundle: invoke may write it from
         * the launch share key, request reads it, and the dispatch step forwards it.
         */
        private const val EXTRA_KEY_CONVERSATION_TICKET = "conv_ticket"

        @JvmStatic
        val CTRL_INDEX: Int = AppBrandJsApiCtrl.genCtrlIndex(JsApiSendChatMessage::class.java)

        /**
         * Created once for the companion; takeCaptureIfNeeded uses defaultSnapshot to capture the
         * current service as a card image and wxfileThumb to turn a non-http imgUrl into a local
         * file path.
         */
        private val defaultSnapshot: ThumbFactory.ThumbWorker =
            IWxAppApi.get().new_ThumbWorkerWithDefaultSnapshot()
        private val wxfileThumb: ThumbFactory.ThumbWorker =
            IWxAppApi.get().new_ThumbWorkerWithWxfile()

        @JvmStatic
        fun getItemByLocalId(appId: String, localId: String): String =
            IWxAppApi.get().getItemByLocalId(appId, localId)
    }

    @MainProcess
    var appid: String = ""
    @MainProcess
    var conversationTicket: String = ""

    // region helpers

    internal fun callback(jsInterface: JsApiCallback, errorCode: Int, errorText: String) {
        // Wraps a code and message in a Result and reports it; each early failure in the send
        // paths goes through here.
        val result = JsApiCallback.Result()
        result.code = errorCode
        result.message = errorText
        jsInterface.run(result)
    }

    /**
     * Common entry for every parsed message. A nonzero errorCode is passed back unchanged; for an
     * unknown msgtype request passes 1, which request's callback turns into 2001. A null message,
     * as when the parser returns null, becomes -1 with the empty errorText. File messages take the
     * upload step first, and everything else goes straight to onJsApiSendChatMessage2.
     */
    @MainProcess
    private fun onJsApiSendChatMessage(
        errorCode: Int,
        errorText: String,
        type: String,
        data: Any?,
        jsInterface: JsApiCallback
    ) {
        if (errorCode != 0) {
            val result = JsApiCallback.Result()
            result.code = errorCode
            result.message = errorText
            jsInterface.run(result)
            return
        }

        if (data == null) {
            val result = JsApiCallback.Result()
            result.code = -1
            result.message = errorText
            jsInterface.run(result)
            return
        }

        if (data is MsgTypeFile) {
            onJsApiSendChatMessageTypeFile(errorCode, errorText, type, data, jsInterface)
        } else {
            onJsApiSendChatMessage2(errorCode, errorText, type, data, jsInterface)
        }
    }

    /**
     * Makes sure a file message carries a mediaid before sending. An existing mediaid is used as
     * is. Otherwise tempFilePath is resolved through getItemByLocalId, the file is read fully into
     * memory and uploaded with msgtype as mediaType, and the returned id is written into
     * file.mediaid. Each failure ends the request with -1 and its own message.
     */
    private fun onJsApiSendChatMessageTypeFile(
        errorCode: Int,
        errorText: String,
        type: String,
        file: MsgTypeFile,
        jsInterface: JsApiCallback
    ) {
        val mediaId = file.mediaid
        if (!mediaId.isNullOrEmpty()) {
            // 已有 mediaid, 直接调用send2
            onJsApiSendChatMessage2(errorCode, errorText, type, file, jsInterface)
            return
        }
        val tempFilePath = file.tempFilePath
        if (tempFilePath.isNullOrEmpty()) {
            callback(jsInterface, -1, "empty mediaid and tempFilePath")
            return
        }
        // tempFilePath is treated as a local id of this app, not a raw path; an empty resolution
        // means the id is unknown for appid.
        val filePathForUpload = getItemByLocalId(appid, tempFilePath)
        if (filePathForUpload.isEmpty()) {
            callback(jsInterface, -1, "bad tempFilePath")
            return
        }
        val req = JsApiUploadMediaReq()
        req.mediaType = type.toByteArray()
        // The whole file is loaded into the request, so an unreadable or zero-byte file stops here
        // as file corrupt.
        req.mediaData = FileUtil.readFileBytesOf(filePathForUpload)
        if (req.mediaData == null || req.mediaData.isEmpty()) {
            callback(jsInterface, -1, "file corrupt")
            return
        }
        req.mediaSize = req.mediaData.size
        // A path with no resolvable file name is uploaded under the name unknown.
        req.mediaName = (FileUtil.getFileName(filePathForUpload)?: "unknown").toByteArray()
        OpenApiManager.get().UploadMedia(req, object : UploadMediaCallback {
            override fun onResult(uploadResult: Int, newMediaId: String?) {
                // Success needs both result 0 and a non-empty id; the message object itself is
                // mutated so the send step sees the new mediaid.
                if (uploadResult == 0 && !TextUtils.isEmpty(newMediaId)) {
                    file.mediaid = newMediaId
                    onJsApiSendChatMessage2(errorCode, errorText, type, file, jsInterface)
                } else {
                    callback(jsInterface, -1, "upload tempFilePath error")
                }
            }
        })
    }

    /**
     * Adds type-specific extras, then hands over to the local runnable, which dispatches the
     * message. File messages fetch CDN info for their mediaid, plus a gif URL for gif images.
     * Mini-program messages collect app attributes and thumbnail CDN info. All other types
     * dispatch at once with the given code.
     */
    private fun onJsApiSendChatMessage2(
        errorCode: Int,
        errorText: String,
        type: String,
        data: Any,
        jsInterface: JsApiCallback
    ) {
        // Final step shared by every branch below. A Result whose code is not 0 goes straight back
        // to the caller. On 0 the message is packed into a Bundle with the ticket, app path, appid
        // and corp ids and posted as a JSEvent.
        val runnable = object : JsApiCallback {
            override fun run(result: JsApiCallback.Result?) {
                // result?.code != 0 is also true for a null result, so a null is forwarded
                // unchanged and request maps it to 1000 with an empty message.
                if (result?.code != 0) {
                    jsInterface.run(result)
                    return
                }
                val bundle = Bundle()
                // The message object must be Parcelable; the as cast throws otherwise.
                bundle.putParcelable("EXTRA_KEY_SEND_MESSAGE_RESULT", data as Parcelable)
                bundle.putString(EXTRA_KEY_CONVERSATION_TICKET, conversationTicket)
                // appPath, bindcorpid and corpappid are inherited members; they are not set
                // anywhere in this class.
                bundle.putString("current_app_path", appPath)
                bundle.putString("current_appid", appid)
                bundle.putLong("bind_corpid", bindcorpid)
                bundle.putLong("corp_appid", corpappid)
                // The receiver runs on ThreadUtil.handler. The handler that completes the event
                // supplies resultCode and an optional errmsg, which become the JS result, and only
                // resultCode 0 is reported as a successful send.
                val event = JSEvent(bundle, object : ResultReceiver(ThreadUtil.handler) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        val err = resultData?.getString("errmsg") ?: ""
                        callback(jsInterface, resultCode, err)
                        if (resultCode == 0) {
                            reportSendSucess(data as? IJsonData)
                        }
                    }
                })
                // The returned value is treated as the number of handlers that took the event;
                // zero or less means nobody listens on this topic.
                val handled: Int = WwUtil.getDispatcher().dispatch(
                    "TOPIC_MESSAGE_JSAPI",
                    126,
                    0,
                    -1,
                    event,
                )
                Logger3.error(
                    TAG,
                    "dispatchEvent MessageKey.EventTopic.TOPIC_MESSAGE_JSAPI [126], handled=" + handled
                )

                // With no handler, or with handlers that saw the event but never accepted it, the
                // event is rejected with -1 and a message naming which of the two cases happened.
                if (handled <= 0) {
                    event.reject(-1, "no handlers")
                } else if (!event.isAccepted) {
                    event.reject(-1, "forget to accept and handle the result?")
                }
            }
        }
        // File-type messages need CDN info for their mediaid; only the first entry of the returned
        // list is used, serialised into pbData.
        if (data is MsgTypeFile) {
            EnterpriseCustomerServiceServerMessageListToolsPanelHelper.getCdnInfoByMediaId(arrayListOf(data.mediaid),
                object : ConversationInfoCallback {
                override fun onResult(errorCode: Int, infoList: List<CDNDataInfoList>?) {
                    // The Result carries the lookup's own errorCode. If a list came back with a
                    // nonzero code, the runnable still forwards that code instead of sending.
                    val result = JsApiCallback.Result()
                    result.code = errorCode
                    if (infoList != null && infoList.isNotEmpty()) {
                        val cdnInfoList = infoList[0]
                        data.pbData = MessageNano.toByteArray(cdnInfoList)
                        // Only an image, smart-cast here from the file message, gets the gif
                        // check; other file messages send with just the CDN bytes.
                        if (data is MsgTypeImage) {
                            // 检查是否为动图
                            val ext = FileUtil.getFileExtension(StringUtil.bytesToUtf8String(cdnInfoList?.info?.fileName))
                                ?.lowercase(Locale.getDefault())
                            // The extension is lowercased before comparing, so gif names match in
                            // any letter case; every other extension sends right away.
                            if ("gif" == ext) {
                                val bigurl = StringUtil.bytesToUtf8String(cdnInfoList?.info?.bigurl)
                                Logger3.debug("EnterpriseCustomerServiceServerMessageListToolsPanelActivity",
                                    "init3rdJsApi getGifUrlByFileId fileId", bigurl)
                                val collectService = CollectionProtocol.getService()
                                // Without the collection service the image is sent without any gif
                                // fields.
                                if (collectService == null) {
                                    runnable.run(result)
                                    return
                                }

                                collectService?.getGifUrlByFileId(
                                    bigurl,
                                    StringUtil.bytesToUtf8String(cdnInfoList?.info?.aeskey),
                                    StringUtil.bytesToUtf8String(cdnInfoList?.info?.imagemd5),
                                    object : ICommonThreeStringCallback {
                                        override fun onResult(
                                            errorCode: Int,
                                            newUrl: String?,
                                            coverUrl: String?,
                                            md5: String?
                                        ) {
                                            Logger3.debug("EnterpriseCustomerServiceServerMessageListToolsPanelActivity",
                                                "init3rdJsApi getGifUrlByFileId err",
                                                errorCode,
                                                "new url",
                                                newUrl,
                                                "cover url",
                                                coverUrl,
                                                "md5",
                                                md5
                                            )
                                            // gifUrl, gifCoverUrl and md5 are written whatever
                                            // this lookup's errorCode is, and the send continues
                                            // with the CDN lookup's code, not this one.
                                            val image = data
                                            image.gifUrl = newUrl
                                            image.gifCoverUrl = coverUrl
                                            image.md5 = md5
                                            runnable.run(result)
                                        }
                                    })
                            } else {
                                runnable.run(result)
                            }
                        } else {
                            runnable.run(result)
                        }
                    } else {
                        // A null or empty CDN list ends the request with -1, even when the lookup
                        // itself returned 0.
                        callback(jsInterface, -1, "get cdn info failed")
                    }
                }
            })
        } else if (data is MsgTypeMiniApp) {
            val imgUrl = data.imgUrl
            // A mini-program card needs imgUrl for its thumbnail; without it the request fails
            // with the msgtype in the message.
            if (imgUrl.isNullOrEmpty()) {
                callback(jsInterface, -1, "bad '$type' args: imgUrl")
            } else {
                // The attribute bytes and the thumbnail CDN bytes are each attached only when
                // present. The send uses the attribute lookup's errorCode: if the feature switch
                // is off, getXCXInfo gives -1, the runnable forwards -1, and request reports 2001.
                getMiniAppInfo(data.appid, imgUrl) { errorCode, getMiniAppAttrRsp, cdnDataInfoList ->
                    if (cdnDataInfoList != null) {
                        data.pbData = MessageNano.toByteArray(cdnDataInfoList)
                    }
                    if (getMiniAppAttrRsp != null) {
                        data.respData = MessageNano.toByteArray(getMiniAppAttrRsp)
                    }
                    val result = JsApiCallback.Result()
                    result.code = errorCode
                    runnable.run(result)
                }
            }
        } else {
            // Text, news, video and msgmenu messages need no preparation and dispatch with the
            // code passed in.
            val result = JsApiCallback.Result()
            result.code = errorCode
            result.message = errorText
            runnable.run(result)
        }
    }

    /**
     * Reports a successful send only for two chat contexts. chatAttachment logs an auth record
     * with corp and third-party fields plus one counter per message type. singleKfTools logs one
     * toolbar counter. The type checks are independent ifs, so an object matching several classes
     * is counted under each.
     */
    internal fun reportSendSucess(iJsonData: IJsonData?) {
        if (TextUtils.equals(convContext, ChatToolType.chatAttachment)) {
            val req = MemberAuthOssLogReq()
            req.method = StringUtil.utf8Bytes("wx.qy.sendChatMessage")
            req.type = 3
            req.corpappid = corpappid
            // isThirdapp is 1 for third-party apps and 2 otherwise; servicecorpid is the bound
            // corp for third-party apps and 0 otherwise.
            req.isThirdapp = (if (is3rd) 1 else 2).toLong()
            req.servicecorpid = if (is3rd) bindcorpid else 0L
            ReportUtils.report(80001187, MessageNano.toByteArray(req))
            if (iJsonData is MsgTypeText) {
                SS.report(79505880,"chatbar_share_text",0)
            }
            if (iJsonData is MsgTypeImage) {
                SS.report(79505880,"chatbar_share_image",0)
            }
            if (iJsonData is MsgTypeVideo) {
                SS.report(79505880,"chatbar_share_video",0)
            }
            if (iJsonData is MsgTypeFile) {
                SS.report(79505880,"chatbar_share_file",0)
            }
            if (iJsonData is MsgTypeNews) {
                SS.report(79505880,"chatbar_share_news",0)
            }
            if (iJsonData is MsgTypeMiniApp) {
                SS.report(79505880,"chatbar_share_miniprogram",0)
            }
        }
        if (TextUtils.equals(convContext, ChatToolType.singleKfTools)) {
            SS.report(79506013,"access_api_toolbar_weappapi",1)
        }
    }

    /**
     * Runs the attribute lookup and the thumbnail preparation at the same time, and calls function
     * once both have finished, always from a background thread.
     */
    private fun getMiniAppInfo(
        targetAppId: String?,
        imgUrl: String?,
        function: (Int, GetMiniAppAttrRsp?, CDNDataInfoList?) -> Unit
    ) {
        // Flags and results shared by the two callbacks, which may run on different threads; they
        // are only changed inside synchronized(lock).
        var xcxInfoCallback = false
        var miniAppAttrRsp: GetMiniAppAttrRsp? = null

        var cdnInfoCallback = false
        var cdnDataInfo: CDNDataInfoList? = null

        // didCallback stops a second call to function; resultErrorCode is taken only from the
        // attribute lookup, never from the thumbnail work.
        var didCallback = false
        var resultErrorCode = 0
        // 小程序信息和 cdn 信息都返回后才回调一次
        val lock = Any()
        // Both call sites hold lock while running this. If the attribute callback arrives first,
        // it only records its data; the thumbnail callback then finds both flags set and triggers
        // the single call, or the reverse.
        val cb = Runnable {
            if (!didCallback && xcxInfoCallback && cdnInfoCallback) {
                didCallback = true
                ThreadUtil.runOnBackground(Runnable {
                    Logger3.debug(TAG, "getMiniAppInfo onResult")
                    function(resultErrorCode, miniAppAttrRsp, cdnDataInfo)
                })
            }
        }

        Logger3.debug(TAG, "getMiniAppInfo")

        getXCXInfo(targetAppId) { errorCode, data ->
            synchronized(lock) {
                xcxInfoCallback = true
                miniAppAttrRsp = data
                resultErrorCode = errorCode
                cb.run()
            }
        }

        // cdn info
        val list = CDNDataInfoList()
        ThreadUtil.runOnThread(Runnable {
            val info = CDNDataInfo()
            // The caller has already returned for a null or empty imgUrl, so the !! holds. An id
            // that does not resolve locally falls back to downloadCover.
            var thumbPath: String? = getItemByLocalId(appid, imgUrl!!)
            if (thumbPath.isNullOrEmpty()) {
                thumbPath = EnterpriseCustomerServiceServerMessageListToolsPanelHelper.downloadCover(appid, imgUrl, 10)
            }
            // 本地缩略图存在则上传, 否则直接使用 imgUrl
            if (FileUtil.fileExists(thumbPath)) {
                // uploadToFtn blocks this worker thread for up to five seconds; on failure or
                // timeout it returns empty strings, which are stored as empty fields.
                val (fileId, aesKey, md5) = uploadToFtn(thumbPath!!)
                info.bigurl = fileId.toByteArray()
                info.aeskey = aesKey.toByteArray()
                info.imagemd5 = md5.toByteArray()
                info.thumburl = thumbPath.toByteArray()
                info.bigsize = FileUtil.getFileSize(thumbPath).toInt()
                // The bitmap is decoded only to read its size; if decoding returns null, width and
                // height stay unset.
                val bmp = BitmapFactory.decodeFile(thumbPath)
                if (bmp != null) {
                    info.bigwidth = bmp.width
                    info.bigheight = bmp.height
                }
            } else {
                Logger3.error(TAG, "runOnBackground CDNDataInfo apply $imgUrl")
                // With no local file, only thumburl is filled, with the original imgUrl, and no
                // upload happens.
                info.thumburl = imgUrl.toByteArray()
            }
            list.info = info
            synchronized(lock) {
                cdnDataInfo = list
                cdnInfoCallback = true
                cb.run()
            }
        })
    }

    /**
     * function receives -1 and null when the feature switch is off, the service is missing or
     * appId is empty. It receives the service's errorCode and null on a failed call, 1 and null
     * when the bytes do not parse, and otherwise 0 with the parsed attributes.
     */
    private fun getXCXInfo(appId: String?, function: (Int, GetMiniAppAttrRsp?) -> Unit) {
        Logger3.debug(TAG, "getXCXInfo appId", appId)
        // xcx info
        if (FeatureSwitch.isEnabled() && OpenApiService.getService() != null && !appId.isNullOrEmpty()) {
            OpenApiService.getService()
                ?.GetXCXInfo(true, appId, object : ICommonResultDataCallback {
                override fun onResult(errorCode: Int, bytes: ByteArray?) {
                    Logger3.debug(TAG, "getXCXInfo onResult errorCode", errorCode)
                    if (errorCode != 0) {
                        function(errorCode, null)
                        return
                    }
                    try {
                        val data = GetMiniAppAttrRsp.parseFrom(bytes)
                        Logger3.debug(TAG,
                            "getXCXInfo onResult errorCode",
                            errorCode,
                            "data",
                            data
                        )
                        function(errorCode, data)
                    } catch (e: Exception) {
                        Logger2.error(TAG, "getXCXInfo e", e)
                        // A parse failure is reported as 1 even though the service itself returned
                        // 0.
                        function(1, null)
                    }
                }
            })
        } else {
            // The unavailable case also answers on a background thread instead of inline, so the
            // caller's lock and flags are set the same way as in the service path.
            ThreadUtil.runOnBackground(Runnable { function(-1, null) })
        }
    }

    // endregion

    // region overrides

    override fun onActivityResultInMainProc(activity: ActivityTransitionUtil?, intent: Bundle?) { }

    /**
     * Always answers ok for the given callbackId; jscontext must not be null.
     */
    override fun onDone(jscontext: AppBrandComponent?, data: Bundle?, callbackId: Int) {
        jscontext!!.callback(callbackId, makeReturnJson("ok"))
    }

    /**
     * Validates in order: msgtype, then the value stored under the key named by msgtype read as a
     * string, then the conversation ticket, then appId. Each failure returns 2000 with its own
     * message, and appid is only stored once all four pass.
     */
    override fun request(activity: ActivityTransitionUtil?,
                         appId: String?,
                         corpid: Long,
                         corpappid: Long,
                         selectContactField: Long,
                         data: JSONObject?) {
        val msgType = data?.optString("msgtype") ?: ""
        if (msgType.isEmpty()) {
            makeReturnInMainProc(2000, "bad 'msgtype' args", Bundle())
            return
        }

        val inflatedData = data?.optString(msgType) ?: ""
        if (inflatedData.isEmpty()) {
            makeReturnInMainProc(2000, "bad '$msgType' args", Bundle())
            return
        }

        conversationTicket = data?.optString(EXTRA_KEY_CONVERSATION_TICKET) ?: ""
        if (conversationTicket.isEmpty()) {
            makeReturnInMainProc(2000, "bad chat ticket", Bundle())
            return
        }

        if (appId == null) {
            makeReturnInMainProc(2000, "bad appid", Bundle())
            return
        }

        this.appid = appId
        // Maps the send result to return codes: a null result gives 1000 with an empty message,
        // -111 gives 1000 cancel, 0 gives 0 with the result message, and any other code gives 2001
        // with the result message.
        val jsApiCallback: JsApiCallback = object : JsApiCallback {
            override fun run(result: JsApiCallback.Result?) {
                if (result == null) {
                    makeReturnInMainProc(1000, "", Bundle())
                    return
                }
                when (result.code) {
                    -111 -> {
                        makeReturnInMainProc(1000, "cancel", Bundle())
                        return
                    }
                    0 -> {
                        makeReturnInMainProc(0, result.message, Bundle())
                        // When the request sets enterChat to true, the app named by appId is
                        // closed after a successful send.
                        if (data?.optBoolean("enterChat", false) ?: false) {
                            IWxAppApi.get().closeApp(appId)
                        }
                        return
                    }
                    else -> {
                        makeReturnInMainProc(2001, result.message, Bundle())
                    }
                }
            }
        }
        // Each known msgtype is parsed into its own message class. msgmenu is built from both the
        // payload and the whole request JSON. An unknown msgtype passes errorCode 1 with no
        // message, which comes back as 2001.
        when (msgType) {
            "miniprogram" -> {
                val msg = OpenApiManager.get().parseObject(inflatedData, MsgTypeMiniApp::class.java)
                Logger3.log(TAG, "data title", msg?.title, "appid", msg?.appid)
                onJsApiSendChatMessage(0, "", msgType, msg, jsApiCallback)
            }
            "text" -> {
                val msg = OpenApiManager.get().parseObject(inflatedData, MsgTypeText::class.java)
                Logger3.log(TAG, "text", msg?.content)
                onJsApiSendChatMessage(0, "", msgType, msg, jsApiCallback)
            }
            "news" -> {
                val msg = OpenApiManager.get().parseObject(inflatedData, MsgTypeNews::class.java)
                Logger3.log(TAG, "data title", msg?.title, "link", msg?.link)
                onJsApiSendChatMessage(0, "", msgType, msg, jsApiCallback)
            }
            "image" -> {
                val msg = OpenApiManager.get().parseObject(inflatedData, MsgTypeImage::class.java)
                Logger3.log(TAG, "image tempFilePath", msg?.tempFilePath, msg?.mediaid)
                onJsApiSendChatMessage(0, "", msgType, msg, jsApiCallback)
            }
            "video" -> {
                val msg = OpenApiManager.get().parseObject(inflatedData, MsgTypeVideo::class.java)
                Logger3.log(TAG, "video tempFilePath", msg?.tempFilePath, msg?.mediaid)
                onJsApiSendChatMessage(0, "", msgType, msg, jsApiCallback)
            }
            "file" -> {
                val msg = OpenApiManager.get().parseObject(inflatedData, MsgTypeFile::class.java)
                Logger3.log(TAG, "file tempFilePath", msg?.tempFilePath, msg?.mediaid)
                onJsApiSendChatMessage(0, "", msgType, msg, jsApiCallback)
            }
            "msgmenu" -> {
                val msg = JSFuncSendChatMessage.buildMsgMenu(inflatedData, data?.toString())
                onJsApiSendChatMessage(0, "", msgType, msg, jsApiCallback)
            }
            else -> {
                onJsApiSendChatMessage(1, "", msgType, null, jsApiCallback)
            }
        }
    }

    /**
     * When the launch share name is one of the three listed values, the launch share key overrides
     * any conv_ticket the caller supplied. Local paths in the payload are then rewritten, and the
     * base invoke runs.
     */
    override fun invoke(service: AppBrandService, data: JSONObject?, callbackId: Int) {
        if (data != null) {
            try {
                val appBrandRuntime = service.runtime
                val shareName = AppBrandLaunchContext.shareName(appBrandRuntime.initConfig)
                if (shareName != null &&
                    (shareName == "conv_ticket" ||
                        shareName == "qy.share_sendMessageToConv" ||
                        shareName == "expireRemindWticket")
                ) {
                    val shareKey = AppBrandLaunchContext.shareKey(service.runtime.initConfig)
                    data.put(EXTRA_KEY_CONVERSATION_TICKET, shareKey)
                }
            } catch (e: Throwable) {
                // Any failure reading the launch config ends the call with a fail message and
                // skips the base invoke entirely.
                service.callback(
                    callbackId, makeReturnJson("fail parse conversation id")
                )
                return
            }
        }

        // Path rewriting is best effort: a payload that is not a JSON object string throws before
        // anything is changed, the error is dropped, and the base invoke still runs.
        try {
            // 将 wxfile 路径和截图路径写回消息数据
            infalteJsonData(service, data)
        } catch (e: Throwable) {
            // ignore
        }

        super.invoke(service, data, callbackId)
    }

    /**
     * Only miniprogram and file payloads are rewritten; the payload string is parsed, adjusted,
     * and written back as a string under the same key.
     */
    private fun infalteJsonData(service: AppBrandService, data: JSONObject?) {
        if (data == null) return
        val msgType = data.optString("msgtype") ?: ""
        if (msgType.isEmpty()) return
        val inflatedData = data.optString(msgType) ?: ""
        if (inflatedData.isEmpty()) return
        val msgobj = JSONObject(inflatedData)
        when (msgType) {
            "miniprogram" -> {
                takeCaptureIfNeeded(service, data, msgType, msgobj)
            }
            "file" -> {
                inflateWxfilePath(service, data, msgType, msgobj)
            }
        }
    }

    private fun inflateWxfilePath(
        service: AppBrandService,
        data: JSONObject,
        msgType: String,
        msgobj: JSONObject
    ) {
        val tempFilePath = msgobj.optString("tempFilePath")
        if (!tempFilePath.startsWith("wxfile://")) return
        val vfsFile = service.fileSystem?.getAbsoluteFile(tempFilePath) ?: return
        if (vfsFile.exists()) {
            msgobj.putOpt("tempFilePath", vfsFile.absolutePath)
            data.putOpt(msgType, msgobj.toString())
        }
    }

    private fun takeCaptureIfNeeded(
        service: AppBrandService,
        data: JSONObject,
        msgType: String,
        msgobj: JSONObject
    ) {
        val imgUrl = msgobj.optString("imgUrl")
        // Any imgUrl beginning with http, which includes https, is left as a remote URL.
        if (imgUrl.startsWith("http")) return
        // A wxfile thumbnail path is tried first. Only if that fails, and only for a card that
        // points at the calling app itself, is the current service captured instead.
        val wxfile = wxfileThumb.tryToGetLocalFilePath(service, imgUrl)
        if (wxfile != null) {
            msgobj.putOpt("imgUrl", wxfile)
            data.putOpt(msgType, msgobj.toString())
            return
        }
        // 本应用截图
        if (msgobj.optString("appid") == service.appId) {
            defaultSnapshot.capture(service)?.let {
                msgobj.putOpt("imgUrl", it)
                data.putOpt(msgType, msgobj.toString())
            }
        }
    }

    /**
     * Synchronous wrapper around the upload. It starts the upload on a background thread and waits
     * on a latch for at most five seconds. It returns the fileid, the aes key as UTF-8 text and
     * the md5, or three empty strings if no fileid comes back in time.
     */
    internal fun uploadToFtn(path: String): Triple<String, String, String> {
        var result = Triple("", "", "")
        val latch = CountDownLatch(1)
        ThreadUtil.runOnBackground(Runnable {
            FileDownloadHelper.getInstance().uploadFile(1,
                path,
                object : FileDownloadHelper.UploadCallback {
                    override fun onProgressChanged(finished: Int, total: Int) { }
                    override fun onUploadCompleted(
                        errorCode: Int, fileid: String?, aeskey: ByteArray?, md5: String?
                    ) {
                        Logger3.info(
                            TAG,
                            "uploadToFtn onUploadCompleted errorCode=$errorCode"
                        )
                        // A missing fileid keeps the empty triple; the latch is counted down
                        // either way, so the waiting thread wakes at once.
                        if (fileid != null) {
                            val aesKey = StringUtil.utf8String(aeskey)
                            result = Triple(fileid, aesKey, md5 ?: "")
                        }
                        latch.countDown()
                    }
                })
        })
        try {
            // await returns false on timeout without throwing, so the result simply stays empty
            // then; the catch only covers interruption.
            latch.await(5, TimeUnit.SECONDS)
        } catch (e: Throwable) {
            Logger3.error(TAG, "uploadToFtn timeout? error: ${e.message}")
        }
        return result
    }

    // endregion

}
