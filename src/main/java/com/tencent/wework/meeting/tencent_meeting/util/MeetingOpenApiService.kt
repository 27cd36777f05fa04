/*
 * Bridges the meeting SDK's open-platform calls to the host app. Each exported method takes the
 * SDK's request, turns it into calls on the meeting plugin service, contacts, messaging, calendar,
 * web or document RPC services, and answers through a jdeferred promise, a DeferredObject or a
 * plain return value. The callback-based services are wrapped in suspendCoroutine helpers, and the
 * entry points chain them inside coroutines launched in GlobalScope on the main dispatcher, so
 * results, toasts and dialogs are handled on the main thread. Many helpers turn a missing plugin
 * service or a failed call into null, an empty string or an empty list; the invoke* functions
 * expose the same steps to other tasks, and some of them throw where that null means failure. The
 * object also holds shared mutable state: the listener told of meeting leaves, plus the current
 * meeting id and code.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.content.DialogInterface
import com.google.gson.Gson
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetWWMeetingInfoRsp
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp
import com.tencent.wework.loginsaas.api.LoginSaasParm
import com.tencent.wework.meeting.tencent_meeting.plugin.MeetingCardForwardHelper
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.SelectUserReq
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.SelectedUserRsp
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.SendMsgToConvReq
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import org.jdeferred.impl.DeferredObject
import unnamed.BaseDialogUtil
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.StringRes12
import unnamed.ToastUtil2
import unnamed.Utf8Kt
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.util.LongSparseArray
import com.tencent.moai.platform.osslog.nano.Cmd80001527
import com.tencent.wework.common.controller.DialogActivityUtil
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.enterprise.api.CalendarCreateActivity_Params
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params
import com.tencent.wework.foundation.common.exported
import com.tencent.wework.foundation.logic.Application
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.foundation.model.pb.WwRichmessageBase
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol as PbMeetingProtocol
import com.tencent.wework.gylogin.proto.GyLoginProto
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.meeting.tencent_meeting.controller.MeetingMemberListFragment
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.statistics.SS
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol
import com.tencent.wework.wedoc.proto.DocRpcServiceGrpcKt
import com.tencent.wework.wedoc.proto.RpcWedoc
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.BaseUser
import kotlin.coroutines.resume
import org.jdeferred.Promise
import org.json.JSONObject
import com.tencent.wework.login.api.IAccount
import unnamed.AppConfig
import unnamed.TopActivityFinder
import unnamed.ContactApi
import unnamed.ConversationProvider as ConversationApi
import unnamed.OpenApiManager as CorpAppApi
import unnamed.LanguageCallChannel
import unnamed.EnterpriseProvider as EnterpriseApi
import com.tencent.wework.launch.api.ILaunch as LaunchApi
import unnamed.NumberUtil as LogFormatter
import unnamed.Logger
import unnamed.MeetingMemberSelector
import unnamed.MessageManager as MsgApi
import unnamed.NumberUtil
import unnamed.MeetingResultListener
import unnamed.SaasLoginManager as SaasLoginApi
import unnamed.SaasLoginCallback
import unnamed.SelectedUserInfo
import com.tencent.wework.setting.api.ISetting
import unnamed.StringRes
import unnamed.StringUtil
import unnamed.EnterpriseMgrProvider as SystemInfoApi
import unnamed.MeetingManager as TencentMeetingApi
import unnamed.ThreadUtil
import unnamed.ToastUtil
import unnamed.WebNavigator as WebApi
import unnamed.WwDeferred
import unnamed.launchCatching
import com.tencent.wework.meeting.tencent_meeting.util.getMeetingConfigValueBool as readMeetingConfigValueBool
import com.tencent.wework.meeting.tencent_meeting.util.setMeetingConfigValueBool as writeMeetingConfigValueBool
import com.tencent.wework.meeting.tencent_meeting.util.forwardMeetingCardToConversation as forwardCardToConversation

/**
 * 用于处理会议业务相关的开放平台接口
 */
internal object MeetingOpenApiService {

    private const val TAG = "MeetingOpenApiService"

    /**
     * Whether these open-platform calls can be served: the meeting plugin's service, which carries
     * them, stands (the group meeting's start logs it).
     */
    fun isOpenApiEnabled(): Boolean = MeetingPluginService.getService() != null

    /**
     * [PSTN用户]选择
     */
    fun pstnSelectUsers(selectUserReq: SelectUserReq, defer: DeferredObject<String, CgiError, Any>) {
        // The work runs on the main dispatcher. Any exception from the vid lookup or the user
        // fetch rejects the deferred with code -1 and the exception's message; otherwise the
        // deferred resolves with the Gson JSON of the reply.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // Only the vid list is kept and the reply's room id is dropped. A null or empty
                // selection gives an empty list without any call to the plugin service.
                val (selectedVids, _) = convertSelectedUsers(
                    selectUserReq.selectedUsers,
                    selectUserReq.meetingId
                )
                // Resolves the vids to contacts and copies each one's display name and avatar into
                // the reply.
                val selectedUserRsp = buildSelectedUserRsp(selectUserReq, selectedVids)
                Logger3.i(TAG, "pstnSelectUsers Done", "SelectUser")
                defer.resolve(Gson().toJson(selectedUserRsp))
            } catch (e: Exception) {
                defer.reject(CgiError.makeExcept(-1, e.message))
            }
        }
    }

    /**
     * 选人票据返回后, 超出人数时先弹窗提示, 再继续处理
     */
    private fun selectedUserTicketCallback(
        selectedUserRsp: SelectedUserRsp,
        continuation: Continuation<User2SelectItemResp>,
        holder: UserSelectedResp
    ): DoneCallback<TxhyGetSelectedUserTicketRsp> = object : DoneCallback<TxhyGetSelectedUserTicketRsp> {
        // The reply is built straight away only when the exceed-users tips are empty. Otherwise it
        // is built from the dialog's confirm button, so the continuation stays suspended while the
        // dialog is open.
        override fun onDone(resp: TxhyGetSelectedUserTicketRsp) {
            // The tips are logged as raw bytes turned into a string before any dialog shows.
            Logger3.i(TAG, "User2SelectItem", Utf8Kt.bytesToString(resp.exceedUsersTips))
            val tips = resp.exceedUsersTips.toUtf8String()
            if (resp.exceedUsersTips.toUtf8String().isNotEmpty()) {
                // The dialog's title is the tips text. Its confirm label comes from resources, and
                // the second button label is an empty string.
                BaseDialogUtil.showDialog(
                    holder.hostActivity,
                    tips,
                    null,
                    StringRes12.confirm.getStringRes(),
                    "",
                    DialogInterface.OnClickListener { _, _ ->
                        buildSelectedUserRsp(holder, resp, selectedUserRsp, continuation)
                    }
                )
            } else {
                buildSelectedUserRsp(holder, resp, selectedUserRsp, continuation)
            }
        }
    }

    /**
     * 选人票据获取失败: 关闭页面并以异常结束
     */
    private fun selectedUserTicketFailCallback(
        continuation: Continuation<User2SelectItemResp>,
        holder: UserSelectedResp
    ): FailCallback<CgiError> = FailCallback<CgiError> { e ->
        holder.hostActivity?.finish()
        // The picker page is finished before resuming, so it does not stay open after the failure.
        // The exception message embeds the CgiError's string form.
        continuation.resumeWithException(RuntimeException("ErrMsg: $e"))
    }

    /**
     * 根据用户 vid 查询用户信息
     */
    suspend fun vid2User(qv: List<QVUtil.Qv>) = suspendCoroutine<List<User>> { continuation ->
        GCTreeExt.GetUserById(arrayListOf<String>().also {
            // Each vid is passed to the lookup as its decimal string, in the order of the given
            // list.
            it.addAll(qv.map { qv -> qv.qywxVid.toString() })
        }, false, object : IGetUserByIdCallback {
            override fun onResult(errorCode: Int, users: Array<User>?) {
                // An empty or null user array counts as failure even when errorCode is 0. The
                // caller gets an exception instead of an empty list.
                if (errorCode == 0 && !WwUtil.isEmpty(users)) {
                    continuation.safeResume(WwUtil.arrayToList(users))
                } else {
                    continuation.resumeWithException(RuntimeException("Fail: Vid2User"))
                }
            }
        })
    }

    /**
     * 登录SaaS
     *
     * @param loginSaasParm 登录SaaS 参数
     * @return 登录结果码
     */
    suspend fun loginSaas(loginSaasParm: LoginSaasParm): Int =
        suspendCoroutine { continuation ->
            WwSpRouter.loginSaas(loginSaasParm) { code, _, _, _ ->
                continuation.safeResume(code)
            }
        }

    /**
     * 获取会议信息, 成功时以序列化后的数据 resolve
     */
    fun jumpToMeetingDetail(meetingId: Long, defer: DeferredObject<ByteArray, CgiError, Any>) {
        // On success the reply protobuf is serialized with MessageNano, so the deferred carries
        // raw bytes that the SDK can parse again. A CGI error is passed through unchanged.
        TxhyMeetingLogic.getMeetingDetail(
            meetingId,
            DoneCallback<GetWWMeetingInfoRsp> { rsp ->
                defer.resolve(MessageNano.toByteArray(rsp))
            },
            FailCallback<CgiError> { e ->
                Logger3.e(TAG, "jumpToMeetingDetail", "cgi return error")
                defer.reject(e)
            }
        )
    }

    /**
     * 将消息发送到所选会话
     */
    fun sendMsgToConversation(sendMsgToConvReq: SendMsgToConvReq) {
        // The whole send runs in one main-thread coroutine. It first suspends on the conversation
        // picker, then awaits each conversation's send in turn.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // Send type 2 is handed entirely to the WeChat SDK helper. Nothing below runs for
                // it, including the result toast.
                if (sendMsgToConvReq.sendMsgTpye == 2) {
                    MeetingCardForwardHelper.sendWxSdkMessage(sendMsgToConvReq)
                    return@launch
                }
                // Content type 1 goes to the picker as text, and every other type goes as extra
                // content, so the content fills only one of the two strings.
                var textContent = ""
                val extraContent: String
                if (sendMsgToConvReq.contenType == 1) {
                    textContent = Utf8Kt.bytesToString(sendMsgToConvReq.content)
                    extraContent = ""
                } else {
                    extraContent = Utf8Kt.bytesToString(sendMsgToConvReq.content)
                }
                // Suspends until the user has chosen conversations. The third argument is passed
                // as true.
                val selectResult = MeetingCardForwardHelper.selectForwardConversation(textContent, extraContent, true)
                Logger3.i(
                    TAG,
                    "sendMsgToConversation userConversationIdListSize",
                    selectResult.conversationIds()?.size
                )
                // The flag starts true, so a null or empty conversation list still ends with the
                // success toast.
                var sendSucceed = true
                selectResult.conversationIds()?.forEach { conversationID ->
                    val conversation = MeetingCardForwardHelper.getConversation(conversationID)
                    // A conversation id that cannot be resolved falls back to id 0 for the forward
                    // below, and the whole send is counted as failed.
                    val id = conversation?.info?.id ?: 0L
                    // The picker's own message, when it returns one, is forwarded to each chosen
                    // conversation before the content is sent.
                    if (selectResult.message() != null) {
                        MessageManager.getInstance().forwardMessage(
                            WwUtil.context,
                            id,
                            MessageManager.getInstance().buildTemp(0, selectResult.message()),
                            -1L,
                            null,
                            null
                        )
                    }
                    if (conversation != null) {
                        // Content types other than 1 and 2 send nothing here and leave the success
                        // flag as it was.
                        when (sendMsgToConvReq.contenType) {
                            1 -> sendSucceed = sendSucceed &&
                                sendTextMessage(id, Utf8Kt.bytesToString(sendMsgToConvReq.content))
                            2 -> sendSucceed = sendSucceed &&
                                sendRichTextMessage(id, Utf8Kt.bytesToString(sendMsgToConvReq.content))
                        }
                    } else {
                        sendSucceed = false
                    }
                }
                if (sendSucceed) {
                    ToastUtil2.show(WwUtil.getString(StringRes12.send_success))
                } else {
                    ToastUtil2.show(WwUtil.getString(StringRes12.send_fail))
                }
            } catch (e: Exception) {
                // Any exception, from the picker or from a send, is caught here. It shows the
                // failure toast and is logged instead of escaping the coroutine.
                ToastUtil2.show(WwUtil.getString(StringRes12.send_fail))
                Logger3.e(TAG, "sendMsgToConversation Fail", e)
            }
        }
    }

    /** Told of the meeting's leave (onLeaveMeeting); set through setResultListener, MeetingOpenCallback clears it. */
    private var resultListener: MeetingResultListener? = null

    /**
     * Replaces any earlier listener. Passing null stops onLeaveMeeting from notifying anyone.
     */
    fun setResultListener(listener: MeetingResultListener?) {
        resultListener = listener
    }

    /**
     * This is public mutable state shared across calls. Inside this object it is only read, for
     * the log line in selectDocForMeetingShare.
     */
    var currentMeetingId: Long = 0

    var currentMeetingCode: String = ""

    /**
     * Holds the member picker's outcome. selectedUsers maps each vid to its User so names and
     * avatars can be looked up later, selectedItemList is the request-ready form sent for the
     * ticket, and hostActivity is the picker page that the ticket step finishes.
     */
    data class UserSelectedResp(
        val selectedUsers: LongSparseArray<User>,
        val selectedItemList: ArrayList<PbMeetingProtocol.SelectedItem>,
        val hostActivity: Activity?
    )

    /**
     * Holds the ticket step's result: the reply handed back to the SDK, plus the exceed-users tips
     * decoded as UTF-8. Both are empty when the ticket request fails.
     */
    data class User2SelectItemResp(
        val selectedUserRsp: TencentMeetingProtocol.SelectedUserRsp,
        val exceedUsersTips: String
    )

    /**
     * Carries the result of an activity-for-result round trip. errorMsg is never null, because
     * startActivityForResult turns a null message into an empty string.
     */
    data class BaseResult<T>(
        val errorCode: Int,
        val errorMsg: String,
        val data: T
    )

    /**
     * Fetches a calendar event by id and parses the returned bytes as a CalOccurrence. The
     * trailing argument is passed as true.
     */
    private suspend fun fetchCalendarEvent(eventId: String): WwCalendar.CalOccurrence? = suspendCoroutine { continuation ->
        CalendarService.getService().fetchEvent(eventId, { errorCode, data ->
            // A failed fetch, or one with no data, resumes with null.
            continuation.resume(if (errorCode == 0 && data != null) WwCalendar.CalOccurrence.parseFrom(data) else null)
        }, true)
    }

    /**
     * Resolves to the meeting's schedule id. A missing plugin service or a failed call gives an
     * empty string, which startMeetingModifyActivity treats as no schedule.
     */
    private suspend fun getMeetingScheduleId(meetingid: Long, accessUrl: String): String = suspendCoroutine { continuation ->
        MeetingPluginService.getService()?.GetMeetingSchedule(PbMeetingProtocol.GetTxhyMeetingSchduleidReq().apply {
            this.meetingid = meetingid
            this.accessUrl = accessUrl
        })?.done { rsp ->
            continuation.resume(rsp.schduleid)
        }?.fail {
            continuation.resume("")
        } ?: continuation.resume("")
    }

    /**
     * Wraps the callback-based image send so a caller can await the sender's success flag as a
     * Boolean.
     */
    private suspend fun sendImageMessage(conversationId: Long, filePath: String): Boolean = suspendCoroutine { continuation ->
        MsgApi.get().sendImageMessage(conversationId, filePath, 0, null) { isSuccess ->
            continuation.resume(isSuccess)
        }
    }

    /**
     * Builds a textual rich message, wraps it as a temporary message item and forwards it to the
     * conversation. It reports success only when the send callback's errorCode is 0.
     */
    private suspend fun forwardTextMessage(conversationId: Long, text: String): Boolean = suspendCoroutine { continuation ->
        val msg: WwRichmessageBase.RichMessage = MsgApi.get().buildTextualMessage(text)
        val attachment: IMsgItem = MsgApi.get().buildTemp(0, msg)
        MsgApi.get().forwardMessage(WwUtil.APPLICATION_CONTEXT, conversationId, attachment, -1L, null,
            object : com.tencent.weworklocal.foundation.callback.ISendMessageCallback {
                // Progress reports are ignored; only the final result resumes the coroutine.
                override fun onProgress(message: com.tencent.weworklocal.foundation.model.Message?, current: Long, total: Long) {}

                override fun onResult(
                    errorCode: Int,
                    conversation: com.tencent.weworklocal.foundation.model.Conversation?,
                    message: com.tencent.weworklocal.foundation.model.Message?
                ) {
                    continuation.resume(errorCode == 0)
                }
            })
    }

    /** sendMsgToConversation's name for sending text to one conversation. */
    private suspend fun sendTextMessage(conversationId: Long, text: String): Boolean = forwardTextMessage(conversationId, text)

    /** sendMsgToConversation's name for rich text (content type 2): the textual message carries its markup. */
    private suspend fun sendRichTextMessage(conversationId: Long, text: String): Boolean = forwardTextMessage(conversationId, text)

    /**
     * Opens the member list page from the given context. With no context, it opens from the top
     * activity, or from the application context when no activity is found.
     */
    @exported
    fun showMeetingMemberList(context: Context?, openIds: Array<String>?, ticket: String?, roomId: Long) {
        if (context != null) {
            MeetingMemberListFragment.startFragment(context, openIds, ticket, roomId)
        } else {
            MeetingMemberListFragment.startFragment(
                TopActivityFinder.getTopActivity() ?: WwUtil.APPLICATION_CONTEXT, openIds, ticket, roomId
            )
        }
    }

    /**
     * Suspends until the started activity returns, then packages its error code, message and
     * result intent into a BaseResult.
     */
    suspend fun startActivityForResult(activity: Activity, intent: Intent) = suspendCoroutine<BaseResult<Intent?>> { continuation ->
        ActivityNavigator.FOR(activity).startActivityForResult(intent, object : ActivityNavigator.ResultHandler {
            override fun onResult(errorCode: Int, errorMsg: String?, data: Intent?) {
                continuation.resume(BaseResult<Intent?>(errorCode, errorMsg ?: "", data))
            }

        })
    }

    /**
     * Maps the single openid to vids through the plugin service, then fetches those users and
     * resolves with the list. When no vid is found the promise rejects with an empty CgiError and
     * no contacts are fetched.
     */
    @exported
    fun startContactProfileActivity(openid: String, meetingId: Long): Promise<Any, CgiError, Void> {
        val promise = WwDeferred<Any, CgiError, Void>()
        GlobalScope.launch(Dispatchers.Main) {
            // .first drops the reply's room id. An empty result covers both a failed lookup and an
            // openid with no match.
            val vidList = getVidsByOpenIds(arrayOf(openid), meetingId).first
            if (vidList.isEmpty()) {
                promise.reject(CgiError())
                return@launch
            }
            // The users come from the contact service, so a failed fetch resolves with an empty
            // list rather than rejecting.
            val users = getUsersById(vidList.toLongArray())
            promise.resolve(users)
        }
        return promise.promise()
    }

    @exported
    fun openWebPage(url: String) {
        // Opens the URL in the common web activity from the application context, with an empty
        // string and 0 as the other arguments.
        WebApi.get().startWebActivityForCommon(WwUtil.APPLICATION_CONTEXT, "", url, 0)
    }

    @exported
    fun getFalsePromise(): Promise<Boolean, CgiError, Void> {
        // The promise is resolved before it is returned, so any done callback attached later runs
        // at once with false.
        val promise = WwDeferred<Boolean, CgiError, Void>().resolve(false).promise()
        return promise
    }

    @exported
    fun getUserAgent(appendUserAgent: String = ""): Pair<String, Long> {
        return Pair("", 0L)
    }

    /**
     * All three checks always run, and each one that blocks sharing logs its own reason. The
     * promise is resolved before it is returned and never rejects, carrying true only when none of
     * the checks blocks sharing.
     */
    @exported
    fun isEnableShareDoc(): Promise<Boolean, Boolean, Void> {
        val promise = WwDeferred<Boolean, Boolean, Void>()

        var result: Boolean = true

        // 是否禁止分享文档
        if (isShareDocBlocked()) {
            result = false
            Logger.w(TAG, "isEnableShareDoc checkMeetingDocShareDisable false")
        }

        if (isMeetingDocShareDisabled()) {
            result = false
            Logger.w(TAG, "isEnableShareDoc isDisableMeetingShareDoc false")
        }

        // Document sharing also needs the launch API's Tencent office mode to be on.
        if (!LaunchApi.get().isEnableTencentOfficeMode) {
            result = false
            Logger.w(TAG, "isEnableShareDoc isEnableTencentOfficeMode false")
        }

        promise.resolve(result)
        return promise
    }

    fun isShareDocBlocked(): Boolean {
        return false
    }

    /**
     * True when the setting that allows sharing documents in meetings is off.
     */
    fun isMeetingDocShareDisabled(): Boolean {
        return !ISetting.get().isMeetingDocShareEnabled
    }

    @exported
    fun startCalendarCreateActivity() {
        // Starts the calendar create page from the application context, with page mode
        // "calendar_create_page" and fragment page type 2.
        EnterpriseApi.get().start_CalendarCreateActivity(WwUtil.APPLICATION_CONTEXT,
            CalendarCreateActivity_Params().apply {
                pageMode = "calendar_create_page"
                calendarParams = CalendarCreateFragment_Params().apply {
                    pageType = 2
                }
            }
        )
    }

    @exported
    fun startMeetingModifyActivity(
        meetingId: Long,
        meetingUrl: String,
        isAttendee: Boolean,
        role: Int
    ) {
        // Looks up the meeting's schedule id and, when there is one, fetches its calendar event.
        // The result is logged: the schedule id and whether an event came back.
        GlobalScope.launch(Dispatchers.Main) {
            val scheduleId = getMeetingScheduleId(meetingId, meetingUrl)
            // An empty id, which also covers a missing service or a failed call, stops here before
            // the calendar fetch.
            if (scheduleId.isEmpty()) {
                return@launch
            }
            val occurrence = fetchCalendarEvent(scheduleId)
            Logger.i(TAG, "startMeetingModifyActivity", "scheduleId", scheduleId, "hasEvent", occurrence != null)
        }
    }

    @exported
    fun startTencentMeetingHome() {
        val activity = WwUtil.getCurrentActivity()
        var nonNullActivity: Context = WwUtil.APPLICATION_CONTEXT
        // The current activity is used only while it is not finishing. Otherwise the home page
        // starts from the application context.
        if (activity != null && !activity.isFinishing) {
            nonNullActivity = activity
        }
        TencentMeetingApi.get().startNewTencentMeetingHomeFragment(nonNullActivity)
    }

    @exported
    fun reportStatItem(type: Int, itemName: String, intValue: Long, strId: String) {
        // Passes the stat item straight to SS with its type, name, value and string id unchanged.
        SS.reportStatItem(type, itemName, intValue, strId)
    }

    @exported
    fun startSelectDocForMeetingShare(mtDocSelectShareReq: TencentMeetingProtocol.MeetingSelectShareDocReq): Promise<TencentMeetingProtocol.MeetingSelectShareDocRsp, CgiError, Void> {
        val promise = WwDeferred<TencentMeetingProtocol.MeetingSelectShareDocRsp, CgiError, Void>()

        // The flag makes the dialog callback's work run at most once, even if the callback fires
        // more than once. It is set before the first suspension so that a second run sees it.
        var isResultNotified = false
        DialogActivityUtil.startWithCallback {
            GlobalScope.launch(Dispatchers.Main) {
                if (isResultNotified) {
                    return@launch
                }
                isResultNotified = true
                val recordItem = getMeetingDetailWithAuth(mtDocSelectShareReq)
                // A missing record, whether from a failed call or a missing service, rejects with
                // an empty CgiError before any documents are read.
                if (recordItem == null) {
                    promise.reject(CgiError())
                    return@launch
                }
                // Collects the record's document attachments as disk file items for the selection
                // step.
                val docList = getMeetingDocAttachList(recordItem)
                selectDocForMeetingShare(docList)
                promise.resolve(TencentMeetingProtocol.MeetingSelectShareDocRsp())
            }
        }
        return promise.promise()
    }

    @exported
    fun reportItemValue(type: Int, itemName: String, value: Int) {
        // Passes the value straight to SS with its type and item name unchanged.
        SS.reportItemValue(type, itemName, value)
    }

    @exported
    fun takePhotoForMeeting(): Promise<String, CgiError, Void> {
        val promise = WwDeferred<String, CgiError, Void>()

        // Guards against settling the promise more than once. The first camera result that returns
        // settles it, and later ones are ignored.
        var isResultNotified = false
        DialogActivityUtil.startWithCallback {
            // The camera is launched from whatever activity is on top when the dialog callback
            // runs.
            val activity = TopActivityFinder.getTopActivity() as? Activity
            if (activity != null) {
                GlobalScope.launch(Dispatchers.Main) {
                    val baseResult = startActivityForResult(activity, Intent(MediaStore.ACTION_IMAGE_CAPTURE))
                    if (!isResultNotified) {
                        isResultNotified = true
                        // The photo path is read from the result intent's "photo_path" extra. A
                        // missing intent or extra rejects with an empty CgiError.
                        val photoPath = baseResult.data?.getStringExtra("photo_path")
                        if (photoPath != null) {
                            promise.resolve(photoPath)
                        } else {
                            promise.reject(CgiError())
                        }
                    }
                }
            }
        }

        return promise.promise()
    }

    @exported
    fun reportOssLog(opType: Int, appId: Long, scene: Long) {
        // Builds the OSS log request with app type 3 and send type 1. The app id and the current
        // account's vid are sent as the bytes of their decimal strings, along with the current
        // corp id.
        val request = Cmd80001527.OssLogReq().apply {
            appType = 3
            this.appId = appId.toString().toByteArray()
            sendId = IAccount.get().currentVid.toString().toByteArray()
            sendType = 1
            sendCorpid = IAccount.get().corpId
            // scene is narrowed with toInt, so a Long outside the Int range wraps; for example
            // 4294967297 becomes 1.
            this.scene = scene.toInt()
        }
        // The request is serialized with MessageNano and reported together with the given
        // operation type.
        SS.reportOssLog(
            opType,
            MessageNano.toByteArray(request)
        )
    }

    /**
     * Parses the SDK's meeting-card JSON into the card info and member info protobufs, reports the
     * join device item, then uploads both to the plugin service with the host flag. Missing keys
     * take the opt defaults of 0, false or an empty string. A missing member_info or meeting_info
     * object leaves that message at its defaults.
     */
    @exported
    fun uploadMeetingCardFromJson(jsonString: String) {
        val cardInfo: TencentMeetingProtocol.TxhyCardMeetingInfo = TencentMeetingProtocol.TxhyCardMeetingInfo()
        val memberInfo: TencentMeetingProtocol.TxhyCardMeetingMemberInfo = TencentMeetingProtocol.TxhyCardMeetingMemberInfo()
        // Malformed JSON throws JSONException from here to the caller, before anything is reported
        // or uploaded.
        val root = JSONObject(jsonString)

        // is_host defaults to false when absent and is passed to the upload.
        val isHost = root.optBoolean("is_host")

        val miJson = root.optJSONObject("member_info")
        if (miJson != null) {
            memberInfo.onlineMemberCnt = miJson.optInt("online_member_cnt")

            val memberArr: MutableList<TencentMeetingProtocol.TxhyCardMeetingMember> = ArrayList<TencentMeetingProtocol.TxhyCardMeetingMember>()
            val jsonArr = miJson.optJSONArray("member_list")
            if (jsonArr != null) {
                val len = jsonArr.length()
                for (count in 0 until len) {
                    // Entries that are not JSON objects, including JSON null, fail the cast and
                    // are skipped instead of failing the parse.
                    val entry: JSONObject? = jsonArr.get(count) as? JSONObject
                    if (entry != null) {
                        val member = TencentMeetingProtocol.TxhyCardMeetingMember()
                        member.appuid = entry.optString("appuid")
                        member.headUrl = entry.optString("head_url")
                        member.openid = entry.optString("openid")
                        memberArr.add(member)
                    }
                }
            }
            // The list is set even when member_list is missing. So whenever member_info is present
            // the list is empty rather than unset.
            memberInfo.memberList = memberArr.toTypedArray<TencentMeetingProtocol.TxhyCardMeetingMember>()

            val waitingListArr: MutableList<TencentMeetingProtocol.TxhyCardMeetingMember> = ArrayList<TencentMeetingProtocol.TxhyCardMeetingMember>()
            // The waiting list uses the same three fields as the member list.
            val jsonArrWaitingList = miJson.optJSONArray("waiting_list")
            if (jsonArrWaitingList != null) {
                val len = jsonArrWaitingList.length()
                for (count in 0 until len) {
                    val entry: JSONObject? = jsonArrWaitingList.get(count) as? JSONObject
                    if (entry != null) {
                        val member = TencentMeetingProtocol.TxhyCardMeetingMember()
                        member.appuid = entry.optString("appuid")
                        member.headUrl = entry.optString("head_url")
                        member.openid = entry.optString("openid")
                        waitingListArr.add(member)
                    }
                }
            }
            memberInfo.waitingList = waitingListArr.toTypedArray<TencentMeetingProtocol.TxhyCardMeetingMember>()

            val allMembersArr: MutableList<TencentMeetingProtocol.TxhyCardMeetingMember> = ArrayList<TencentMeetingProtocol.TxhyCardMeetingMember>()
            // Only the all-members list also reads status and user_index, which default to 0 when
            // missing.
            val jsonArrAllMembers = miJson.optJSONArray("all_member_list")
            if (jsonArrAllMembers != null) {
                val len = jsonArrAllMembers.length()
                for (count in 0 until len) {
                    val entry: JSONObject? = jsonArrAllMembers.get(count) as? JSONObject
                    if (entry != null) {
                        val member = TencentMeetingProtocol.TxhyCardMeetingMember()
                        member.appuid = entry.optString("appuid")
                        member.headUrl = entry.optString("head_url")
                        member.openid = entry.optString("openid")
                        member.status = entry.optInt("status")
                        member.userIndex = entry.optLong("user_index")
                        allMembersArr.add(member)
                    }
                }
            }
            memberInfo.allMemberList = allMembersArr.toTypedArray<TencentMeetingProtocol.TxhyCardMeetingMember>()
        }

        val cardMeetingJson = root.optJSONObject("meeting_info")
        if (cardMeetingJson != null) {
            // meeting_id and meeting_code here feed both the device report and the uploaded card.
            cardInfo.meetingId = cardMeetingJson.optLong("meeting_id")
            cardInfo.meetingCode = cardMeetingJson.optString("meeting_code")
            cardInfo.meetingUrl = cardMeetingJson.optString("meeting_url")
            cardInfo.subject = cardMeetingJson.optString("subject")
            cardInfo.creatorAppuid = cardMeetingJson.optString("creator_appuid")
            cardInfo.creatorOpenid = cardMeetingJson.optString("creator_openid")
        }

        // This report runs even without meeting_info, and then it sends id 0 and an empty code.
        reportJoinReportDeviceItem(cardInfo.meetingId, cardInfo.meetingCode)
        // The upload's result callback ignores all three arguments. A missing plugin service skips
        // the upload silently.
        MeetingPluginService.getService()?.UploadMeetingCardInfo(PbMeetingProtocol.UploadMeetingCardMemberReq().apply {
            meetingInfo = cardInfo
            this.memberInfo = memberInfo
        }, isHost) { _, _, _ -> }
    }

    /**
     * Asks the SaaS login manager, from the top activity with scene 1003, to check the login, and
     * resumes with its result code. selectUsers treats any nonzero code as failure.
     */
    private suspend fun checkSaasLogin(): Int = suspendCoroutine { continuation ->
        SaasLoginApi.get().checkSaasLoginWithSence(TopActivityFinder.getTopActivity(), 1003, object : SaasLoginCallback {
            override fun onResult(code: Int, subCode: Int, message: String?, parm: LoginSaasParm?) {
                continuation.resume(code)
            }
        })
    }

    @exported
    fun checkCreateRight(needToast: Boolean): Int {
        // Returns the status check's result unchanged; needToast is passed through as given.
        val status = StatusCheckUtil.checkHasCreateRight(needToast)
        return status
    }

    @exported
    fun getWeChatMeetingInfo(req: PbMeetingProtocol.GetWWMeetingInfoReq?): Promise<ByteArray, CgiError, Void> {
        val promise = WwDeferred<ByteArray, CgiError, Void>()
        // A null request rejects at once with an empty CgiError.
        if (req == null) {
            Logger.e(TAG, "jumpToMeetingDetail", "req is null!")
            promise.reject(CgiError())
            return promise.promise()
        }
        // A successful reply is serialized to bytes with MessageNano, and a service error is
        // passed through unchanged.
        MeetingPluginService.getService()?.GetWeChatMeetingInfo(req)?.done { rsp ->
            promise.resolve(MessageNano.toByteArray(rsp))
        }?.fail { err ->
            promise.reject(err)
        }
        return promise.promise()
    }

    /**
     * Asks whether the meeting can be booked or added to. A failed call or a missing service gives
     * null, which selectUsers turns into a rejection.
     */
    private suspend fun checkCanBookOrAdd(meetingId: Long) = suspendCoroutine<PbMeetingProtocol.CheckTxhyCanBookOrAddRsp?> { continuation ->
        MeetingPluginService.getService()?.CheckTxhyCanBookOrAdd(PbMeetingProtocol.CheckTxhyCanBookOrAddReq().apply {
            this.meetingId = meetingId
        })?.done {
            continuation.resume(it)
        }?.fail {
            continuation.resume(null)
        } ?: continuation.resume(null)
    }

    /**
     * Sends the join check with scene fixed at 2 and the SDK's inaccess reason and remaining
     * preservation time. A failed call or a missing service gives null.
     */
    private suspend fun checkMeetingJoin(meetingId: Long, meetingCode: String, sdkInaccessReason: Int, sdkRemainPreservationTime: Int) = suspendCoroutine<PbMeetingProtocol.TmMeetingJoinCheckRsp?> { continuation ->
        val req = PbMeetingProtocol.TmMeetingJoinCheckReq()
        req.meetingId = meetingId
        req.meetingCode = meetingCode
        req.scene = 2
        req.sdkInaccessReason = sdkInaccessReason
        req.sdkRemainPreservationTime = sdkRemainPreservationTime
        MeetingPluginService.getService()?.CheckMeetingJoin(req)?.done {
            continuation.resume(it)
        }?.fail {
            continuation.resume(null)
        } ?: continuation.resume(null)
    }

    /**
     * Asks the document RPC for the version of one document and formats the first returned dver
     * with NumberUtil. A nonzero code, missing data or an empty list each give an empty string.
     */
    private suspend fun fetchDocVersion(docId: String): String {
        val value = RpcWedoc.StringListValue()
        value.value = arrayOf(docId)
        // Each call builds a new stub over a fresh LanguageCallChannel.
        val stub = DocRpcServiceGrpcKt.DocRpcServiceResultStub(LanguageCallChannel())
        val resp = stub.fetchTencentDocDver(value)
        if (resp.code == 0) {
            val dverList = resp.data?.dverList ?: return ""
            if (dverList.isNotEmpty()) {
                return NumberUtil.format(dverList.first().dver)
            }
        }
        return ""
    }

    @exported
    fun forwardMeetingCardToConversation(shareMeetingReq: TencentMeetingProtocol.ShareMeetingReq) {
        // The forward is launched on the main dispatcher and the call returns at once, without
        // reporting success or failure to the caller.
        GlobalScope.launch(Dispatchers.Main) {
            Logger.i(TAG, "forwardMeetingCardToConversation")
            forwardCardToConversation(shareMeetingReq)
        }
    }

    /** The build's feature-disabled switch (AppConfig), as the meeting SDK is told it. */
    fun isFeatureDisabled(): Boolean = AppConfig.isFeatureDisabled

    @exported
    fun getCurrentDockerId(): String {
        // Local mode answers with an empty docker id without touching the setting manager.
        if (AppConfig.isLocalMode()) {
            return ""
        }
        return Application.getInstance().GetSettingManager().currentDockerId
    }

    @exported
    fun getMeetingConfigValueBool(key: String): Promise<Boolean, CgiError, Void> {
        val promise = WwDeferred<Boolean, CgiError, Void>()
        // The helper settles the promise. This wrapper only moves the read onto the main thread
        // and returns the promise at once.
        GlobalScope.launch(Dispatchers.Main) {
            readMeetingConfigValueBool(key, promise)
        }
        return promise.promise()
    }

    /**
     * The write runs on the main thread (SetMeetingConfigValueBool.kt): the promise resolves with the setter's result,
     * false for an unknown key, and rejects with -1 when the write fails.
     */
    @exported
    fun setMeetingConfigValueBool(key: String, value: Boolean): Promise<Boolean, CgiError, Void> {
        val promise = WwDeferred<Boolean, CgiError, Void>()
        GlobalScope.launch(Dispatchers.Main) {
            writeMeetingConfigValueBool(key, value, promise)
        }
        return promise.promise()
    }

    /**
     * Fetches a document's share info from the plugin service. A failed call or a missing service
     * gives null.
     */
    private suspend fun getDocCodeByDocId(req: PbMeetingProtocol.GetDocCodeByDocIdReq) = suspendCoroutine<PbMeetingProtocol.GetDocCodeByDocIdRsp?> { continuation ->
        MeetingPluginService.getService()?.GetMeetingDocShareInfo(req)?.done {
            continuation.resume(it)
        }?.fail {
            continuation.resume(null)
        } ?: continuation.resume(null)
    }

    // Maps a document message's doc type to the disk file type
    fun convertDocFileType(docType: Int): Int {
        // Known doc types 0 to 5 map to disk file types 50 to 55, with 2 and 3 swapped: type 2
        // gives 53 and type 3 gives 52. Any other type gives 0.
        return when (docType) {
            0 -> 50
            1 -> 51
            2 -> 53
            3 -> 52
            4 -> 54
            5 -> 55
            else -> 0
        }
    }

    /**
     * Builds the lookup key from the request's meeting id and its sub-meeting id as a decimal
     * string, with scene fixed at 4. A failed call or a missing service gives null.
     */
    private suspend fun getMeetingDetailWithAuth(req: TencentMeetingProtocol.MeetingSelectShareDocReq) = suspendCoroutine<PbMeetingProtocol.TmMeetingRecordItem?> { continuation ->
        MeetingPluginService.getService()?.GetMeetingDetailWithAuth(PbMeetingProtocol.KeyItem().apply {
            tmmeetingId = req.tmMeetingid
            subMeetingId = req.tmSubMeetingId.toString()
            scene = 4
        })?.done {
            continuation.resume(it)
        }?.fail {
            continuation.resume(null)
        } ?: continuation.resume(null)
    }

    @exported
    fun getMeetingNotifyConfig(): Promise<String, CgiError, Void> {
        val promise = WwDeferred<String, CgiError, Void>()
        GlobalScope.launch(Dispatchers.Main) {
            // Resolves on the main thread with the JSON object {"ret":0}.
            val data = HashMap<String, Any?>()
            data["ret"] = 0
            promise.resolve(Gson().toJson(data))
        }
        return promise.promise()
    }

    /**
     * Parses the record's attach bytes as a rich-text attachment list and turns each attachment of
     * type 35 into a disk FileItem. Any exception stops the scan but keeps the items already
     * collected, because the finally block resumes with the list as it stands.
     */
    private suspend fun getMeetingDocAttachList(item: PbMeetingProtocol.TmMeetingRecordItem) = suspendCoroutine<List<QyDiskProto.FileItem>> { continuation ->
        val docList = ArrayList<QyDiskProto.FileItem>()
        try {
            val attachList = WwOpenapi.RichTextMsgAttachList.parseFrom(item.attach).attach
            if (attachList != null) {
                // 35 marks a document attachment
                for (attach in attachList.filter { it.type == 35 }) {
                    val message = LinkMessageProto.LinkMessage.parseFrom(attach.docmsg.docmsg)
                    // A new or merged document extension gives a full item, preferring the new
                    // extension when both are present.
                    val docMessage: WwRichmessage.TcntDocumentMessage? =
                        if (message != null && message.hasExtension(LinkMessageProto.nEWTCNTDOCUMENTMESSAGE)) {
                            message.getExtension(LinkMessageProto.nEWTCNTDOCUMENTMESSAGE)
                        } else if (message != null && message.hasExtension(LinkMessageProto.mERGEDOCUMENTMESSAGE)) {
                            message.getExtension(LinkMessageProto.mERGEDOCUMENTMESSAGE)
                        } else {
                            // Without a document extension, a plain link with a non-empty URL
                            // becomes an item with only a title, type 53 and its URL. Anything
                            // else is skipped.
                            if (message != null && message.linkUrl != null && !message.linkUrl.toUtf8String().isNullOrEmpty()) {
                                docList.add(QyDiskProto.FileItem().apply {
                                    name = message.title
                                    fileType = 53
                                    docUrl = message.linkUrl.toUtf8String()
                                })
                                // continue skips the full-item step for this attachment, which
                                // would otherwise see a null document message.
                                continue
                            }
                            null
                        }
                    if (docMessage != null) {
                        docList.add(QyDiskProto.FileItem().apply {
                            docId = docMessage.docId
                            name = docMessage.title
                            // The document's type goes through convertDocFileType, so an unknown
                            // type becomes file type 0.
                            fileType = convertDocFileType(docMessage.docType)
                            createrVid = docMessage.creatorId
                            shareCode = docMessage.docShareCode.toUtf8String()
                            // The URL comes from the outer link message, which is non-null here
                            // because the document message was only read from it.
                            docUrl = message.linkUrl.toUtf8String()
                        })
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "GetMeetingDocAttachList Exception", e)
        } finally {
            // Resuming in finally means the coroutine resumes once, with whatever was collected,
            // whether parsing succeeds or throws.
            continuation.safeResume(docList)
        }
    }

    @exported
    fun getCorpAppDetail(): Promise<String, CgiError, Void> {
        val promise = WwDeferred<String, CgiError, Void>()
        // Fetches the corp app with the fixed id 10085 and resolves with its Gson JSON. An error
        // code or a missing app rejects with an empty CgiError.
        CorpAppApi.get().getOneCorpAppDetail(10085) { errorCode, corpApp ->
            if (errorCode == 0 && corpApp != null) {
                promise.resolve(Gson().toJson(corpApp))
            } else {
                promise.reject(CgiError())
            }
        }

        return promise.promise()
    }

    @exported
    fun getMeetingDocLoginInfo(req: GyLoginProto.LoginReq): Promise<GyLoginProto.LoginRsp, CgiError, Void> {
        val promise = WwDeferred<GyLoginProto.LoginRsp, CgiError, Void>()
        GlobalScope.launchCatching {
            // Resolves with the token reply. When the RPC returns no data, the reply is an empty
            // LoginRsp rather than a rejection.
            promise.resolve(getMeetingDocToken(req))
        }
        return promise.promise()
    }

    @exported
    fun getMeetingDocOfflineVersion(docId: String): Promise<String, CgiError, Void> {
        val promise = WwDeferred<String, CgiError, Void>()
        GlobalScope.launchCatching {
            var docVersion: String = ""
            // An empty docId resolves with an empty string without calling the document RPC.
            if (docId.isNotEmpty()) {
                docVersion = fetchDocVersion(docId)
            }
            promise.resolve(docVersion)
        }
        return promise.promise()
    }

    @exported
    fun getApproximateMatchWxUserList(meetingId: Long): Promise<String, CgiError, Void> {
        Logger.d(TAG, "getTmApproximateMatchWxUserList, meetingId=", meetingId)
        val promise = WwDeferred<String, CgiError, Void>()
        // The promise is settled before it is returned, always with the JSON {"ret":-1} unless
        // serialization throws. meetingId is only logged.
        try {
            val data = HashMap<String, Any?>()
            data["ret"] = -1
            val jsonObj = Gson().toJson(data)
            promise.resolve(jsonObj)

        } catch (e: Exception) {
            Logger.e(TAG, "getTmApproximateMatchWxUserList toJson error=", e)
            promise.reject(CgiError())
        }
        return promise.promise()
    }

    private suspend fun getMeetingDocToken(req: GyLoginProto.LoginReq): GyLoginProto.LoginRsp {
        val stub = DocRpcServiceGrpcKt.DocRpcServiceResultStub(LanguageCallChannel())
        // The code and message are only logged. Data is returned whenever it is present, even if
        // the code is nonzero.
        val result = stub.getMeetingDocLoginToken(req)
        Logger.i(TAG, "GetMeetingDocToken", result.code, result.message)
        return result.data ?: GyLoginProto.LoginRsp()
    }

    @exported
    fun getTencentHeadMode(): Int {
        // Normalizes the setting to 0 or 1: only 1 maps to 1, so for example 2 gives 0.
        return if (ISetting.get().tencentHeadMode != 1) 0 else 1
    }

    @exported
    fun getMeetingShareInfo(getShareContentReq: TencentMeetingProtocol.GetShareContentReq): Promise<ByteArray, CgiError, Void> {
        val promise = WwDeferred<ByteArray, CgiError, Void>()
        GlobalScope.launch(Dispatchers.Main) {
            // Resolves with the serialized doc-code reply, and rejects with an empty CgiError when
            // the lookup gives null.
            val rsp = getDocCodeByDocId(PbMeetingProtocol.GetDocCodeByDocIdReq())
            if (rsp != null) {
                promise.resolve(MessageNano.toByteArray(rsp))
            } else {
                promise.reject(CgiError())
            }
        }
        return promise.promise()
    }

    @exported
    fun getUnsupportedPromise(params: String): Promise<String, String, Void> {
        val promise = WwDeferred<String, String, Void>().promise()

        return promise
    }

    /**
     * Translates openids to vids through the plugin service. An empty array resumes at once with
     * an empty list and room 0, without a service call. Success gives the reply's vids, with a
     * null list counting as empty, and the reply's meeting id. A failed call or a missing service
     * gives an empty list and 0.
     */
    private suspend fun getVidsByOpenIds(openidlist: Array<String>, meetingid: Long) = suspendCoroutine<Pair<ArrayList<Long>, Long>> { continuation ->
        val vidList = ArrayList<Long>()
        if (WwUtil.isEmpty(openidlist)) {
            continuation.safeResume(Pair(vidList, 0L))
        } else {
            MeetingPluginService.getService()?.GetVidByOpenId(PbMeetingProtocol.GetTxhyOpenidVidReq().apply {
                this.openidlist = openidlist
                this.meetingid = meetingid
            })?.done { rsp ->
                rsp.vidlist?.forEach { vid -> vidList.add(vid) }
                continuation.safeResume(Pair(vidList, rsp.meetingid))
            }?.fail {
                continuation.safeResume(Pair(ArrayList<Long>(), 0L))
            } ?: continuation.safeResume(Pair(ArrayList<Long>(), 0L))
        }
    }

    private fun showWeixinUserTips(list: ArrayList<PbMeetingProtocol.SelectedItem>) {
        var hasShownTips = false
        for (item in list) {
            // The flag limits the toast to one, shown for the first selected vid that is a WeChat
            // user. The loop still visits the rest of the list.
            if (BaseUser.isWeixinXidUser(item.vid) && !hasShownTips) {
                ToastUtil.show(WwUtil.getString(StringRes.weixinUserSelectedTips))
                hasShownTips = true
            }
        }
    }

    private fun buildSelectedUserRsp(
        userSelectedResp: UserSelectedResp,
        rsp: PbMeetingProtocol.TxhyGetSelectedUserTicketRsp,
        selectedUserRsp: TencentMeetingProtocol.SelectedUserRsp,
        continuation: Continuation<User2SelectItemResp>
    ) {
        // Fills the reply with the ticket and one User per item of the ticket reply, in the
        // reply's order. The openid comes from the reply, and the name and avatar from the
        // picker's vid map.
        selectedUserRsp.ticket = rsp.selectedTicket

        val userList = ArrayList<TencentMeetingProtocol.User>()
        for (selectItem in rsp.selectedItem) {
            val item = TencentMeetingProtocol.User()
            item.openid = selectItem.openid
            // Each vid in the reply is expected in selectedUsers. A missing one gives null from
            // LongSparseArray, and the call on the next line then throws.
            val user = userSelectedResp.selectedUsers[selectItem.vid]
            item.name = user.getDisplayName("", false, 0, false, false)
            item.avatarUrl = user.saasHeadlUrl
            userList.add(item)
        }

        selectedUserRsp.selectedUsers = userList.toTypedArray()
        // The picker page is finished before resuming, so the caller continues with the page
        // already closing.
        userSelectedResp.hostActivity?.finish()
        continuation.safeResume(User2SelectItemResp(selectedUserRsp, rsp.exceedUsersTips.toUtf8String()))
    }

    @exported
    fun meetingJoinLimitCheck(
        meetingId: Long,
        meetingCode: String,
        type: String,
        sdkInaccessReason: String,
        sdkRemainPreservationTime: Int
    ): Promise<Bundle, CgiError, Void> {
        // sdkInaccessReason and type arrive as strings and are parsed, with non-numeric text
        // becoming 0. Only whether the join check returned a reply matters; its fields are not
        // read.
        val promise = WwDeferred<Bundle, CgiError, Void>()
        GlobalScope.launch(Dispatchers.Main) {
            val joinCheckRsp = checkMeetingJoin(
                meetingId, meetingCode, sdkInaccessReason.toIntOrNull() ?: 0, sdkRemainPreservationTime
            )
            if (joinCheckRsp == null) {
                promise.reject(CgiError())
                return@launch
            }
            // For example, type "2" gives a bundle with meeting_id, from_code 1120 and action 1,
            // while "abc" parses to 0 and gives meeting_id alone.
            promise.resolve(buildJoinBundle(meetingId, type.toIntOrNull() ?: 0))
        }
        return promise.promise()
    }

    private fun fillSelectedItems(
        selectedList: ArrayList<SelectedUserInfo>,
        selectedUserList: LongSparseArray<User>,
        selectedItemList: ArrayList<PbMeetingProtocol.SelectedItem>,
        conversationId: Long
    ) {
        // For each picked user, records the User under its vid and builds a SelectedItem. The
        // item's flag comes from the first case that matches, checked in this order.
        for (info in selectedList) {
            val user = info.user
            selectedUserList.append(info.vid, user)

            val item = PbMeetingProtocol.SelectedItem()
            item.vid = info.vid
            item.selectRoomid = info.convId
            // The order matters: a user of the current enterprise gets 0 even when one of the
            // later conditions would also match.
            if (IAccount.get().isCurrentEnterpriseUser(info.user)) {
                item.selectItemFlag = 0
            } else if (user.isGroupCorpFriend) {
                item.selectItemFlag = 5
                item.groupid = info.groupId
            } else if (user.isCircleCorpFriend) {
                item.selectItemFlag = 5
                item.groupid = info.circleId
            } else if (UserInfo.isRemoteContactAdded(item.vid)) {
                item.selectItemFlag = 6
            } else if (item.selectRoomid > 0L) {
                item.selectItemFlag = 4
                item.selectRoomid = info.convId
            } else {
                item.selectItemFlag = 1
            }

            Logger.i(
                TAG,
                "SelectedUsers",
                "vid", item.vid,
                "groupId", item.groupid,
                "selectRoomId", item.selectRoomid,
                "selectItemFlag", item.selectItemFlag
            )
            selectedItemList.add(item)
        }
    }

    private suspend fun selectDocForMeetingShare(docList: List<QyDiskProto.FileItem>) = suspendCoroutine<QyDiskProto.FileItem> {
        TopActivityFinder.getTopActivity()
        Logger.i(TAG, "startSelectDocForMeetingShareActivity", currentMeetingId)
    }

    private suspend fun chooseMeetingMembers(
        maxSelected: Int,
        selectedUserCount: Int,
        rsp: PbMeetingProtocol.CheckTxhyCanBookOrAddRsp,
        selectedFixedVidList: ArrayList<Long>,
        selectedConvId: Long
    ) = suspendCoroutine<UserSelectedResp> { continuation ->
        val selectedUserList = LongSparseArray<User>()
        val tFSelectedUserList = ArrayList<PbMeetingProtocol.SelectedItem>()

        // The room id arrives as a remote conversation id and is translated to the local id that
        // the picker preselects. An unknown room uses local id 0.
        val conversationItemByRemoteId = ConversationApi.get().getConversationItemByRemoteId(selectedConvId)
        val selectedLocalConvId = if (conversationItemByRemoteId != null) {
            conversationItemByRemoteId.localId
        } else {
            0L
        }

        Logger.i(TAG,
            "SelectedUsers",
            "maxSelected", maxSelected,
            "selectedUsers", selectedUserCount,
            "selectedFixedVids", selectedFixedVidList.size,
            "convID", selectedConvId,
            "localConvID", selectedLocalConvId
        )

        // Opens the in-meeting picker from the top activity with the book/add reply and the fixed
        // vids, and suspends until the user confirms.
        MeetingMemberSelector.startInMeetingMemberSelect(
            TopActivityFinder.getTopActivity(), rsp, null,
            selectedFixedVidList.toLongArray(), selectedLocalConvId, object : MeetingMemberSelector.CallBack {
                override fun onOk(activity: Activity?, selectedVidList: ArrayList<SelectedUserInfo>?) {
                    // A null selection is treated as empty. The coroutine then resumes with an
                    // empty map and item list along with the picker activity.
                    fillSelectedItems(selectedVidList ?: ArrayList(), selectedUserList, tFSelectedUserList, selectedConvId)
                    continuation.resume(UserSelectedResp(selectedUserList, tFSelectedUserList, activity))
                }
            })
    }

    /**
     * The steps of selectedUsers (SelectedUsers.kt), in its order. A failed book/add check throws,
     * so that the caller rejects.
     */
    suspend fun invokeCheckTxhyCanBookOrAdd(meetingId: Long): PbMeetingProtocol.CheckTxhyCanBookOrAddRsp =
        checkCanBookOrAdd(meetingId) ?: throw IllegalStateException("CheckTxhyCanBookOrAdd failed")

    /** The already-selected users' vids, and the room id of the reply. */
    suspend fun invokeFetchVidsByOpenIds(
        selectedUsers: Array<PbMeetingProtocol.SelectUserReq.SelectedUsers>?,
        meetingId: Long
    ): Pair<ArrayList<Long>, Long> =
        getVidsByOpenIds(selectedUsers.orEmpty().map { it.openid }.toTypedArray(), meetingId)

    /** The same lookup for bare openids (the contact profile page's single openid). */
    @JvmName("invokeFetchVidsByOpenIdStrings")
    suspend fun invokeFetchVidsByOpenIds(openIds: Array<String>, meetingId: Long): Pair<ArrayList<Long>, Long> =
        getVidsByOpenIds(openIds, meetingId)

    /** The picker, with the already-selected vids fixed and the room's conversation preselected. */
    suspend fun invokeCollectSelectedUsers(
        req: PbMeetingProtocol.SelectUserReq,
        limit: PbMeetingProtocol.CheckTxhyCanBookOrAddRsp,
        fixedVids: ArrayList<Long>,
        roomId: Long
    ): UserSelectedResp = chooseMeetingMembers(req.maxSelected, req.selectedUsers?.size ?: 0, limit, fixedVids, roomId)

    /**
     * Resolves even when the ticket request fails or the service is missing, with an empty reply
     * and no tips, rather than throwing.
     */
    suspend fun invokeFetchSelectedUserTicket(meetingId: Long, selected: UserSelectedResp): User2SelectItemResp =
        getSelectedUserTicket(meetingId, selected)

    /**
     * Shows the WeChat-user toast at most once for the given items.
     */
    fun invokeCheckWeixinUsers(list: ArrayList<PbMeetingProtocol.SelectedItem>) = showWeixinUserTips(list)

    /** The steps of the util tasks (StartMeetingModifyActivity.kt, MeetingJoinLimitCheckTask.kt, ...); a failed fetch throws, so that the caller's catch handles it. */
    suspend fun invokeFetchMeetingSchedule(meetingId: Long, accessUrl: String): String = getMeetingScheduleId(meetingId, accessUrl)

    /**
     * Gives null, not an exception, when the event cannot be fetched or parsed into a result.
     */
    suspend fun invokeFetchCalendarEvent(eventId: String): WwCalendar.CalOccurrence? = fetchCalendarEvent(eventId)

    /**
     * Gives an empty string on any miss instead of throwing.
     */
    suspend fun invokeFetchDocVersion(docId: String): String = fetchDocVersion(docId)

    suspend fun invokeFetchMeetingDocToken(req: GyLoginProto.LoginReq): GyLoginProto.LoginRsp = getMeetingDocToken(req)

    /**
     * Throws when the doc-code lookup gives null, which covers both a failed call and a missing
     * service.
     */
    suspend fun invokeFetchDocCodeByDocId(req: PbMeetingProtocol.GetDocCodeByDocIdReq): PbMeetingProtocol.GetDocCodeByDocIdRsp =
        getDocCodeByDocId(req) ?: throw IllegalStateException("GetDocCodeByDocId failed")

    /**
     * Returns the SaaS login result code unchanged, where 0 means the check passed in selectUsers.
     */
    suspend fun invokeCheckSaasLogin(): Int = checkSaasLogin()

    /**
     * Throws when the join check gives null, instead of returning a null reply.
     */
    suspend fun invokeCheckMeetingJoin(meetingId: Long, meetingCode: String, sdkInaccessReason: Int, sdkRemainPreservationTime: Int): PbMeetingProtocol.TmMeetingJoinCheckRsp =
        checkMeetingJoin(meetingId, meetingCode, sdkInaccessReason, sdkRemainPreservationTime) ?: throw IllegalStateException("CheckMeetingJoin failed")

    /**
     * The same bundle that meetingJoinLimitCheck resolves with.
     */
    fun invokeBuildMeetingBundle(meetingId: Long, type: Int): Bundle = buildJoinBundle(meetingId, type)

    /**
     * A failed contact lookup gives an empty list, not an exception.
     */
    suspend fun invokeFetchUsersById(vids: LongArray): List<User> = getUsersById(vids)

    /**
     * Throws when the record lookup gives null, which covers both a failed call and a missing
     * service.
     */
    suspend fun invokeFetchMeetingRecordItem(req: TencentMeetingProtocol.MeetingSelectShareDocReq): PbMeetingProtocol.TmMeetingRecordItem =
        getMeetingDetailWithAuth(req) ?: throw IllegalStateException("GetMeetingDetailWithAuth failed")

    suspend fun invokeGetMeetingDocAttachList(item: PbMeetingProtocol.TmMeetingRecordItem): List<QyDiskProto.FileItem> = getMeetingDocAttachList(item)

    suspend fun invokeSelectMeetingDocShare(docList: List<QyDiskProto.FileItem>): QyDiskProto.FileItem = selectDocForMeetingShare(docList)

    /**
     * Public alias of startActivityForResult, with the same BaseResult packaging.
     */
    suspend fun startActivityForIntentResult(activity: Activity, intent: Intent): BaseResult<Intent?> = startActivityForResult(activity, intent)

    @exported
    fun selectUsers(selectUserReq: TencentMeetingProtocol.SelectUserReq): Promise<String, CgiError, Void> {
        val promise = WwDeferred<String, CgiError, Void>()
        // Chains the selection steps on the main thread: the SaaS login check, the book/add check,
        // mapping already-selected openids to fixed vids, the picker, a one-time WeChat-user
        // toast, then the ticket request. It resolves with the Gson JSON of the reply.
        GlobalScope.launch(Dispatchers.Main) {
            // Any nonzero login code rejects with an empty CgiError before any network check or
            // picker.
            if (checkSaasLogin() != 0) {
                promise.reject(CgiError())
                return@launch
            }
            val canBookRsp = checkCanBookOrAdd(selectUserReq.meetingId)
            // A failed book/add check or a missing service rejects before the picker opens.
            if (canBookRsp == null) {
                promise.reject(CgiError())
                return@launch
            }
            val openIds = selectUserReq.selectedUsers.map { it.openid }.toTypedArray()
            // The already-selected users are passed to the picker as fixed vids, and the lookup's
            // room id is dropped.
            val fixedVids = getVidsByOpenIds(openIds, selectUserReq.meetingId).first
            val userSelectedResp = chooseMeetingMembers(
                selectUserReq.maxSelected, selectUserReq.selectedUsers.size, canBookRsp, fixedVids, selectUserReq.convId
            )
            showWeixinUserTips(userSelectedResp.selectedItemList)
            // A failed ticket request still resolves, with the JSON of an empty reply.
            val result = getSelectedUserTicket(selectUserReq.meetingId, userSelectedResp)
            promise.resolve(Gson().toJson(result.selectedUserRsp))
        }
        return promise.promise()
    }

    @exported
    fun isSupportedInCurrentMode(): Boolean {
        if (AppConfig.isLocalMode()) {
            return false
        }
        return false
    }

    private suspend fun getSelectedUserTicket(tmmeetingid: Long, userSelectedResp: UserSelectedResp) = suspendCoroutine<User2SelectItemResp> { continuation ->
        val selectedUserRsp = TencentMeetingProtocol.SelectedUserRsp()
        val service = MeetingPluginService.getService()
        if (service != null) {
            val req = PbMeetingProtocol.TxhyGetSelectedUserTicketReq()
            // The ticket request carries scene 0, the picker's items in their order, and the
            // meeting id.
            req.scene = 0
            req.selectedItem = userSelectedResp.selectedItemList.toTypedArray()
            req.tmmeetingid = tmmeetingid
            service.SelectedUsers(req)?.done { rsp ->
                buildSelectedUserRsp(userSelectedResp, rsp, selectedUserRsp, continuation)
            }?.fail {
                Logger.e(TAG, "SelectedUsers fail", tmmeetingid)
                // On failure the picker page is still finished, and the coroutine resumes with an
                // empty reply and no tips, so callers see no exception.
                userSelectedResp.hostActivity?.finish()
                continuation.safeResume(User2SelectItemResp(TencentMeetingProtocol.SelectedUserRsp(), ""))
            }
        } else {
            Logger.e(TAG, "SelectedUsers fail", tmmeetingid)
            userSelectedResp.hostActivity?.finish()
            continuation.safeResume(User2SelectItemResp(TencentMeetingProtocol.SelectedUserRsp(), ""))
        }
    }

    @exported
    fun isMiracastEnabled(): Boolean {
        // Reads the cached meeting settings without fetching. The first argument is passed as
        // false and the callback as null.
        var rsp: PbMeetingProtocol.GetTmMeetingSettingsRsp? = MeetingPluginService.getService()?.GetCachedTmMeetingSettings(false, null)
        if (rsp == null) {
            rsp = PbMeetingProtocol.GetTmMeetingSettingsRsp()
        }
        // A missing reply or missing settings is filled with defaults. The result then reduces to
        // meeting.miracastCheckbox == 1, and false whenever the meeting settings are absent.
        if (rsp.qwSettings == null) {
            rsp.qwSettings = PbMeetingProtocol.TxMeetingSettings()
        }
        val meeting = rsp.qwSettings.meeting
        return meeting != null && meeting.miracastCheckbox == 1
    }

    /**
     * Looks users up by vid with scene 999. The error code is ignored and null users become an
     * empty list, so a failed lookup looks like no users.
     */
    private suspend fun getUsersById(vids: LongArray) = suspendCoroutine<List<User>> { continuation ->
        ContactApi.getUsersByIdWithScene(vids, 999, 0L) { _, users ->
            continuation.resume(users?.toList() ?: emptyList())
        }
    }

    @exported
    fun isTaskAffinityEnabled(): Boolean {
        // Reads the system info value for "tm_meeting_task_affinity_enable" and logs it. Only the
        // value 1 enables task affinity.
        val systemInfo = SystemInfoApi.get().getSystemInfo("tm_meeting_task_affinity_enable")
        Logger.i(TAG, "tm_meeting_task_affinity_enable", systemInfo)
        return systemInfo == 1
    }

    @exported
    fun handleRawBytes(bytes: ByteArray?) {

    }

    @exported
    fun jumpToShareDoc(meetingId: Long): Promise<Pair<String, String>, CgiError, Void> {
        val promise = WwDeferred<Pair<String, String>, CgiError, Void>()
        Logger.i(TAG, "jumpToShareDoc meetingId", meetingId)
        return promise.promise()
    }

    @exported
    fun jumpToWeMeetingOverList() {
        Logger.i(TAG, "jumpToWeMeetingOverListActivity")
    }

    private fun buildJoinBundle(meetingId: Long, type: Int): Bundle {
        val bundle = Bundle()
        // meeting_id is always set. Only type 2 adds from_code 1120 and action 1; other types add
        // nothing more.
        bundle.putLong("meeting_id", meetingId)
        if (type == 2) {
            bundle.putInt("from_code", 1120)
            bundle.putInt("action", 1)
        }
        return bundle
    }

    @exported
    fun onLeaveMeeting(type: Int?, code: Int?, msg: String?, meetingCode: String?) {
        // Null arguments are logged as -1 or as an empty string. msg and meetingCode go to the
        // listener and to the leave report as given, possibly null.
        Logger.i(TAG, "onLeaveMeetingCallback", "type", type ?: -1, "code", code ?: -1, "msg", msg ?: "", "meetingCode", meetingCode ?: "")

        // The listener is told first, before the plugin service hears of the leave.
        resultListener?.onResult(type ?: -1, code ?: -1, msg, meetingCode)

        // The plugin service is told of the leaved meeting code for every leave type.
        MeetingPluginService.getService()?.ReportLeavedMeetingCode(meetingCode)
        // Only type 3 updates the meeting card state, with a null code sent as an empty string.
        // Any other type, including a null type, just schedules a log line after 3000 ms.
        if ((type ?: -1) == 3) {
            //正常离开
            MeetingPluginService.getService()?.UpdateMeetingCardStateWhileLeaved(meetingCode ?: "", true)
        } else {
            ThreadUtil.postDelayed({
                Logger.i(TAG, "onLeaveMeeting delayed")
            }, 3000L)
        }
    }

    @exported
    fun pstnSelectUsers(selectUserReq: TencentMeetingProtocol.SelectUserReq): Promise<String, CgiError, Void> {
        val promise = WwDeferred<String, CgiError, Void>()
        // Opens the single-contact picker with no fixed vids and resolves with the Gson JSON of
        // the picked users' names and avatars. No ticket is requested.
        GlobalScope.launch(Dispatchers.Main) {
            val rsp = selectUsersForPstn(selectUserReq, ArrayList())
            promise.resolve(Gson().toJson(rsp))
        }
        return promise.promise()
    }

    /** The already-selected users' vids and the reply's room id (pstnSelectUsers' request form). */
    private suspend fun convertSelectedUsers(
        selectedUsers: Array<SelectUserReq.SelectedUsers>?,
        meetingId: Long
    ): Pair<ArrayList<Long>, Long> =
        getVidsByOpenIds(selectedUsers.orEmpty().map { it.openid }.toTypedArray(), meetingId)

    /** pstnSelectUsers' reply: the name and avatar of each of these users. */
    private suspend fun buildSelectedUserRsp(selectUserReq: SelectUserReq, vids: ArrayList<Long>): SelectedUserRsp {
        Logger.i(TAG, "pstnSelectUsers", selectUserReq.meetingId, "vids", vids.size)
        return SelectedUserRsp().apply {
            // The reply follows the order of the contact service's list rather than the vids, and
            // openid is left unset.
            selectedUsers = getUsersById(vids.toLongArray()).map { user ->
                TencentMeetingProtocol.User().apply {
                    name = user.getDisplayName("", false, 0, false, false)
                    avatarUrl = user.saasHeadlUrl
                }
            }.toTypedArray()
        }
    }

    /**
     * Uses fillSelectedItems only to get the vid-to-User map and the item order. It then builds
     * one reply user per item with its name and avatar, without openids.
     */
    private suspend fun selectUsersForPstn(
        selectUserReq: TencentMeetingProtocol.SelectUserReq,
        selectedFixedIdList: ArrayList<Long>
    ) = suspendCoroutine<TencentMeetingProtocol.SelectedUserRsp> { continuation ->
        val selectedUserList = LongSparseArray<User>()
        val tFSelectedUserList = ArrayList<PbMeetingProtocol.SelectedItem>()

        val selectedUserRsp = TencentMeetingProtocol.SelectedUserRsp()

        // The picker opens from the top activity, and the coroutine resumes only when the user
        // confirms.
        MeetingMemberSelector.startSingleContactSelect(
            TopActivityFinder.getTopActivity(),
            selectedFixedIdList.toLongArray(),
            object : MeetingMemberSelector.CallBack {
                override fun onOk(activity: Activity?, selectedVidList: ArrayList<SelectedUserInfo>?) {
                    // A null selection is treated as empty and gives a reply with no users. Room
                    // id 0 means no item gets the room flag 4.
                    fillSelectedItems(selectedVidList ?: ArrayList(), selectedUserList, tFSelectedUserList, 0L)

                    val userList = ArrayList<TencentMeetingProtocol.User>()
                    for (selectItem in tFSelectedUserList) {
                        val item = TencentMeetingProtocol.User()
                        // Each item's vid was just added to the map by fillSelectedItems, so the
                        // lookup finds its User.
                        item.name = selectedUserList[selectItem.vid].getDisplayName("", false, 0, false, false)
                        item.avatarUrl = selectedUserList[selectItem.vid].saasHeadlUrl
                        userList.add(item)
                    }
                    selectedUserRsp.selectedUsers = userList.toTypedArray()
                    continuation.resume(selectedUserRsp)
                }
            })
    }

    fun reportJoinReportDeviceItem(meetingid: Long, meetingCode: String) {
        // The meeting id is formatted with NumberUtil for the log line.
        Logger.i(TAG, "reportJoinReportDeviceItem", LogFormatter.format(meetingid), meetingCode)
        // The meeting code is sent as bytes from StringUtil. A missing plugin service skips the
        // report silently.
        MeetingPluginService.getService()?.ReportJoinReportDeviceItem(PbMeetingProtocol.ReportDeviceItem().apply {
            this.meetingid = meetingid
            this.meetingCode = StringUtil.toBytes(meetingCode)
        })
    }
}
