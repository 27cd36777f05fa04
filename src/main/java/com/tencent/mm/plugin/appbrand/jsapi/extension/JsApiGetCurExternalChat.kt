/*
 * Implements an asynchronous JS API that resolves the external-contact room the user is in to a
 * chat id and returns it to the caller. invoke adds a conversation ticket from the launch config
 * to the request data, reads the chat-tool context from a shared MMKV store, and hands everything
 * to GetCurExternalChatTask. In runInMainProcess the task asks for session info, dispatches the
 * ticket as an event to get a conversation id, checks that conversation, and converts its room id
 * to a chat id. Each outcome is stored in cgiError and bundle before callback() is called.
 * runInClientProcess then runs the Runnable that invoke gave to run(), which turns the error code
 * into ok, cancel or fail.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.tencent.mm.plugin.appbrand.AppBrandService
import com.tencent.mm.plugin.appbrand.config.AppBrandLaunchContext
import com.tencent.mm.plugin.appbrand.ipc.MainProcessTask
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandAsyncJsApiCompat
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiCtrl
import com.tencent.mmkv.MMKV
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.launch.api.ILaunch
import com.tencent.wework.msg.api.IMsg
import com.tencent.weworklocal.foundation.callback.ICommonCallback3
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.OpenApiService
import com.tencent.wework.msg.api.MessageKey.EventObj.JSEvent
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import org.json.JSONObject
import unnamed.ActivityStackManager2
import unnamed.ReturnJsonUtil
import unnamed.ChatToolType
import unnamed.ConversationItem2
import unnamed.ConversationManager2
import unnamed.JsEventCallback
import unnamed.Logger2
import unnamed.MessageListPage
import unnamed.MessageManager
import unnamed.StringUtil
import unnamed.ThreadUtil

class JsApiGetCurExternalChat : AppBrandAsyncJsApiCompat() {
    /**
     * Reports success, copying each entry of the result bundle into the ok payload; jscontext must
     * be non-null or the !! throws.
     */
    private fun onDone(jscontext: AppBrandComponent?, data: Bundle, callbackId: Int) {
        jscontext!!.callback(callbackId, makeReturnJson("ok", ReturnJsonUtil.fromBundle(data)))
    }

    override operator fun invoke(service: AppBrandService, data: JSONObject?, callbackId: Int) {
        var data = data
        // The ticket is merged only when the caller sent data. A null data skips this step and is
        // replaced by an empty object below, so doGetCurChat finds no ticket and fails with code
        // 2000.
        if (data != null) {
            try {
                val shareName =
                    AppBrandLaunchContext.shareName(service.runtime.getInitConfig())
                // Only launches whose share name is "conv_ticket" or "expireRemindWticket" carry a
                // ticket. The share key is then written under conv_ticket, overwriting any value
                // the caller sent.
                if (shareName != null && (EXTRA_KEY_CONVERSATION_TICKET == shareName || "expireRemindWticket" == shareName)) {
                    data.put(
                        EXTRA_KEY_CONVERSATION_TICKET,
                        AppBrandLaunchContext.shareKey(service.runtime.getInitConfig())
                    )
                }
            } catch (e: Throwable) {
                // Any error while reading the launch config or writing the JSON ends the call
                // here, before the task is started.
                service.callback(callbackId, makeReturnJson("fail parse conversation id"))
                return
            }
        }
        val appid = service.appId

        // Uses the same store and key that runInMainProcess reads again for req.context.entry,
        // with ChatToolType.normal as the default when the key is unset.
        val convContext: String? =
            MMKV.mmkvWithID("InterProcessKV", 2).decodeString(
                "key_applet_context_state",
                ChatToolType.normal
            )
        val task: GetCurExternalChatTask = GetCurExternalChatTask()
        task.appid = appid
        task.name = NAME
        task.convContext = convContext
        if (service.runtime != null && null != service.runtime.getInitConfig()) {
            val shareName: String? =
                AppBrandLaunchContext.shareName(service.runtime.getInitConfig())
            // The flag is an Int because the task parcels it with writeInt; runInMainProcess turns
            // any value above 0 into req.isExperience.
            if (StringUtil.isEqual(shareName, "isExperienceMode")) {
                task.isExperienceMode = 1
            }
        }
        if (data == null) {
            data = JSONObject()
        }
        task.data = data
        task.run(object : Runnable {
            override fun run() {
                // Maps the result: 0 gives ok with the bundle fields, 1000 gives cancel, and
                // anything else gives fail plus errCode. For example, notifyFail with "user not in
                // allow list" yields code 2001 and "fail user not in allow list".
                if (0 == task.cgiError.errcode) {
                    onDone(service, task.bundle, callbackId)
                } else if (1000 == task.cgiError.errcode) {
                    service.callback(callbackId, makeReturnJson("cancel"))
                } else {
                    val reason: String
                    // When the error has no message, JsApiErrorCode supplies text for the code; if
                    // that text is also empty, the message is a bare "fail".
                    if (StringUtil.isEmpty(task.cgiError.errmsg)) {
                        reason = JsApiErrorCode.failreason(task.cgiError.errcode)
                    } else {
                        reason = task.cgiError.errmsg
                    }
                    val map: MutableMap<String?, Int> = LinkedHashMap<String?, Int>()
                    map["errCode"] = task.cgiError.errcode
                    if (!StringUtil.isEmpty(reason)) {
                        service.callback(callbackId, makeReturnJson("fail $reason", map))
                    } else {
                        service.callback(callbackId, makeReturnJson("fail", map))
                    }
                }
            }
        })
    }

    /**
     * Carries the request into runInMainProcess and the result back. Only the fields in
     * writeToParcel are carried in a parcel, so the Runnable in callback is never part of it.
     */
    class GetCurExternalChatTask : MainProcessTask, Parcelable {
        var appid: String = ""
        var data: JSONObject = JSONObject()

        var convContext: String? = null
        var name: String? = null

        var isExperienceMode: Int = 0

        /**
         * Starts as local error -1, so a result that no step has set reads as a failure rather
         * than success.
         */
        var cgiError: CgiError = CgiError.localError(-1)
        /**
         * Holds the fields returned on success; notifySuccess fills it with chatId.
         */
        var bundle: Bundle = Bundle()
        /**
         * Not parcelled, so it is null in any copy built from a parcel; runInClientProcess checks
         * for that.
         */
        var callback: Runnable? = null

        constructor() : super()

        constructor(parcel: Parcel) : this() {
            parseFromParcel(parcel)
        }

        /**
         * Reads the fields in the same order that writeToParcel writes them. Reordering one method
         * without the other shifts every later field.
         */
        override fun parseFromParcel(parcel: Parcel) {
            this.appid = parcel.readString() ?: ""
            this.isExperienceMode = parcel.readInt()
            this.name = parcel.readString()
            this.convContext = parcel.readString()

            val cgiError: CgiError? =
                parcel.readParcelable(CgiError::class.java.classLoader)
            this.cgiError = cgiError ?: CgiError.localError(-1)

            val bundle: Bundle? = parcel.readBundle()
            this.bundle = bundle ?: Bundle()

            // If the string is missing or is not valid JSON, the constructor throws and the error
            // is ignored. data then keeps its current value, which is an empty object for a fresh
            // task.
            val dataStr = parcel.readString()
            try {
                this.data = JSONObject(dataStr)
            } catch (e: Throwable) {
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)

            dest.writeString(this.appid)
            dest.writeInt(this.isExperienceMode)
            dest.writeString(this.name)
            dest.writeString(this.convContext)
            dest.writeParcelable(this.cgiError, flags)
            dest.writeBundle(this.bundle)
            dest.writeString(this.data.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The keepMe call here is paired with the releaseMe call at the start of
         * runInClientProcess.
         */
        fun run(callback: Runnable?) {
            this.callback = callback
            keepMe()
            execAsync()
        }

        /**
         * Chains three asynchronous steps: session info, the ticket event, then the room-to-chat
         * conversion. Every failure path sets cgiError and calls callback() itself.
         */
        override fun runInMainProcess() {
            val that = this

            ThreadUtil.post(object : Runnable {
                override fun run() {
                    try {
                        val req: WwOpenapi.GetXCXSessionInfoReq =
                            WwOpenapi.GetXCXSessionInfoReq()
                        req.isExperience = (that.isExperienceMode > 0)

                        // The open message list page is inspected only when the context is a chat
                        // tool. Otherwise the request context holds nothing but entry.
                        if (ChatToolType.isToolType(that.convContext)) {
                            val launch: ILaunch =
                                ActivityStackManager2.getLaunch()
                            val msg: IMsg =
                                MessageManager.getInstance()
                            val activity: Activity? = launch.peekActivity(msg.messageListActivityClass as Class<Activity>)
                            if (activity is MessageListPage) {
                                val convItem: ConversationItem2? = activity.getConversation()
                                if (convItem != null) {
                                    req.context = WwOpenapi.Context()
                                    // A group chat opened as chatAttachment gets roomid set to its
                                    // remote id, chatType 2 and scene 1. A single chat from
                                    // another tool gets chatVid, chatType 1 and scene 3. A
                                    // conversation that is neither single nor group gets roomid
                                    // and chatType 1.
                                    if (convItem.isSingleChat()) {
                                        req.context.chatVid = convItem.getRemoteId()
                                    } else {
                                        req.context.roomid = convItem.getRemoteId()
                                    }

                                    if (convItem.isGroupChat()) {
                                        req.context.chatType = 2
                                    } else {
                                        req.context.chatType = 1
                                    }

                                    if (TextUtils.equals(that.convContext, ChatToolType.chatAttachment)) {
                                        req.context.scene = 1
                                    } else {
                                        req.context.scene = 3
                                    }
                                }
                            }
                        }

                        // Makes sure a context exists, so the entry assignment below has an object
                        // to write to when no message list page supplied one.
                        if (req.context == null) {
                            req.context = WwOpenapi.Context()
                        }

                        val kv: MMKV = MMKV.mmkvWithID("InterProcessKV", MMKV.MULTI_PROCESS_MODE)
                        req.context.entry =
                            kv.decodeString("key_applet_context_state", ChatToolType.normal)

                        OpenApiService.getService().GetXCXSessionInfo(
                            req, that.name, that.appid
                        )
                            .done(object : DoneCallback<Array<Long?>> {
                                override fun onDone(ls: Array<Long?>?) {
                                    // Two zeros from the service end with server error 42013.
                                    // Otherwise the two values become corpid and corpappid; for
                                    // example, [0, 5] continues as doGetCurChat(0, 5).
                                    if (ls!![0] != null && 0L == ls[0]
                                        && ls[1] != null && ls[1] == 0L
                                    ) {
                                        that.cgiError = CgiError.serverError(42013)
                                        that.callback()
                                        return
                                    }

                                    that.doGetCurChat(ls[0]!!, ls[1]!!)
                                }
                            })
                            .fail(object : FailCallback<CgiError> {
                                override fun onFail(e: CgiError?) {
                                    // The failure is passed on unchanged, so its code and message
                                    // reach the JS caller; a code of 1000 shows there as cancel.
                                    that.cgiError = e!!
                                    that.callback()
                                }
                            })
                    } catch (e: Throwable) {
                        // Any exception while building or sending the request becomes code -1 with
                        // a fixed message.
                        that.cgiError = CgiError.makeReturn(-1, "checksession error")
                        that.callback()
                    }
                }
            })
        }

        fun doGetCurChat(corpid: Long, corpappid: Long) {
            // optString returns an empty string when the key is absent, so a missing ticket and an
            // empty ticket both end with code 2000.
            val convTicket: String = this.data.optString(EXTRA_KEY_CONVERSATION_TICKET) ?: ""

            if (convTicket.isEmpty()) {
                this.cgiError = CgiError.makeReturn(2000, "bad chat ticket")
                this.callback()
                return
            }

            val jsArg: Bundle = Bundle()
            jsArg.putString(EXTRA_KEY_CONVERSATION_TICKET, convTicket)
            val that = this
            // The event carries only the ticket. Its handler answers on the worker thread with a
            // conversation id, and a nonzero error code ends in notifyFail with the handler's
            // message.
            val event = JSEvent(
                jsArg, object : JsEventCallback(ThreadUtil.workerThread) {
                    override fun onResult(errorCode: Int, errorMsg: String?, conversationId: Long) {
                        if (0 == errorCode) {
                            that.doRequest(conversationId, that.appid, corpid, corpappid, that.name)
                        } else {
                            that.notifyFail(that.name, errorMsg)
                        }
                    }
                }
            )
            // A negative count means no handler took the event, so the result is set to -1
            // directly.
            val handled: Int = WwUtil.getEventCenter().dispatchEvent(
                "TOPIC_MESSAGE_JSAPI", 127, 0, -1, event
            )
            Logger2.info(
                TAG,
                "dispatchEvent MessageKey.EventTopic.TOPIC_MESSAGE_JSAPI [127], handled=" + handled
            )
            if (handled < 0) {
                event.setResult(-1, "no handlers")
                return
            }
            // An event that was dispatched but never accepted is given result -1 along with a hint
            // message.
            if (!event.isAccepted()) {
                event.setResult(-1, "forget to accept and handle the result?")
            }
        }

        /**
         * Accepts only external-contact rooms, and only when the user is customer service staff.
         * All three rejections use code 2001 through notifyFail.
         */
        private fun doRequest(
            conversationId: Long,
            appIdStoreKey: String?,
            corpid: Long,
            corpappid: Long,
            callbackId: String?
        ) {
            val conversationItem: ConversationItem2? =
                ConversationManager2.getInstance().getConversationItem(conversationId)
            if (conversationItem != null && conversationItem.getConversationInfo() != null) {
                if (!conversationItem.getConversation().IsExternalCRMRoomWWA()) {
                    Logger2.debug(
                        TAG,
                        "getCurExternalChat without context of external contact, Not A room"
                    )
                    notifyFail(callbackId, "without context of external contact")
                    return
                }
                // The first part of this test always holds here, because the branch above has
                // already returned for rooms that are not external.
                if (conversationItem.getConversation().IsExternalCRMRoomWWA()
                    && !CustomerServiceToolService.getService().isCustomerServiceStaff()
                ) {
                    Logger2.debug(TAG, "getCurExternalChat user not in allow list, Not customer")
                    notifyFail(callbackId, "user not in allow list")
                    return
                }
                // Converts the room's remote id to a chat id for the corpappid obtained from the
                // session request.
                val req = WwOpenapi.RoomIdToChatIdReq()
                req.roomid = conversationItem.getRemoteId()
                req.corpappid = corpappid
                OpenApiService.getService().TransferRoomIdToChatId(
                    req, 0L, true,
                    ICommonCallback3 { errorCode, _, _, chatId, _ ->
                        if (errorCode == 0) {
                            // The chat id becomes the only field of the ok payload on the JS side.
                            val result = Bundle()
                            result.putString("chatId", chatId)
                            notifySuccess(callbackId, result)
                        } else {
                            notifyFail(callbackId, "interface error")
                        }
                    }
                )
                return
            }
            Logger2.debug(
                TAG,
                "getCurExternalChat without context of external contact, conversation null"
            )
            notifyFail(callbackId, "without context of external contact")
        }

        /**
         * Code 0 makes invoke take the ok branch; ext must be non-null.
         */
        private fun notifySuccess(s: String?, ext: Bundle?) {
            this.cgiError = CgiError.makeReturn(0, "ok")
            this.bundle = ext!!
            this.callback()
        }

        /**
         * Every rejection inside this task uses code 2001. The caller sees "fail " plus errmsg, or
         * the text for 2001 when errmsg is empty.
         */
        fun notifyFail(s: String?, errmsg: String?) {
            this.cgiError = CgiError.makeReturn(2001, errmsg)
            this.callback()
        }

        /**
         * Releases the hold taken by keepMe, then runs the Runnable passed to run(); nothing runs
         * when that Runnable is null.
         */
        override fun runInClientProcess() {
            this.releaseMe()

            if (null != this.callback) {
                this.callback!!.run()
            }


        }

        /**
         * Lets the platform rebuild the task from a parcel through the parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<GetCurExternalChatTask> {
            override fun createFromParcel(parcel: Parcel): GetCurExternalChatTask {
                return GetCurExternalChatTask(parcel)
            }

            override fun newArray(size: Int): Array<GetCurExternalChatTask?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        private const val TAG = "JsApiGetCurExternalChat"

        /**
         * Name the JS side calls this API by; it is also sent as task.name with the session
         * request.
         */
        @JvmStatic
        val NAME: String = "qy__getCurExternalChat"
        private const val EXTRA_KEY_CONVERSATION_TICKET = "conv_ticket"

        /**
         * Control index that AppBrandJsApiCtrl derives from this class.
         */
        @JvmStatic
        val CTRL_INDEX: Int =
            AppBrandJsApiCtrl.genCtrlIndex(JsApiGetCurExternalChat::class.java)
    }
}
