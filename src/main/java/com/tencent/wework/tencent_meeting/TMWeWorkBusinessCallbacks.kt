/*
 * Implements the MeetingNativeBridge callbacks that the meeting SDK invokes, turning each one into
 * a call on MeetingOpenApiService. For asynchronous calls, the result of the jdeferred promise is
 * routed back through TMSDK.getSender(), TMSDK.getListener() or TMSDK.getSdkClient(). Most
 * overrides build a protocol request, start the service call and attach done and fail handlers,
 * which are the private methods further down. openUrl runs two promise calls one after another
 * inside a main-thread coroutine by wrapping each in suspendCoroutine with small adapter classes.
 * handleBundleEvent dispatches integer-typed commands that carry Bundle parameters, and some
 * results go back to the SDK under the same integer.
 */
package com.tencent.wework.tencent_meeting

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.tencent.wemeet.tmsdk.TMSDK
import com.tencent.wemeet.tmsdk.data.CookieInfo
import com.tencent.wemeet.tmsdk.data.UrlContent
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetWWMeetingInfoReq
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetWWMeetingInfoRsp
import com.tencent.wework.gylogin.proto.GyLoginProto
import com.tencent.wework.meeting.tencent_meeting.util.MeetingOpenApiService
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.GetShareContentReq
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.GetShareContentRsp
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.MeetingSelectShareDocReq
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.MeetingSelectShareDocRsp
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.SelectUserReq
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.SendMsgToConvReq
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.ShareMeetingReq
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.URLContent

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import unnamed.Logger
import unnamed.MeetingControl
import unnamed.MeetingNativeBridge
import unnamed.ResultCallbackRegistry
import unnamed.StringUtil
import unnamed.MeetingServices
import unnamed.parseUnsignedLongOrFallback
import unnamed.toUnsignedStringOrFallback

/**
 * The class holds no fields, so each call depends only on its arguments and on what the services
 * return; the only per-call state lives in MeetingCodeSdkInfoListener instances.
 */
class TMWeWorkBusinessCallbacks : MeetingNativeBridge {

    /**
     * Sends the three arguments as a GetShareContentReq. On success the raw response bytes are
     * parsed and forwarded to the SDK in onShareContentReceived; on failure the error is only
     * logged and the SDK gets no reply.
     */
    override fun sendLongEvent(url: String, meetingId: Long, scenceType: Int) {

        val request = GetShareContentReq().apply {
            this.url = url
            this.meetingId = meetingId
            this.scenceType = scenceType
        }

        Logger.info("TMWeWorkBusinessCallback", "getMeetingQrCode request")
        MeetingOpenApiService.getMeetingShareInfo(request)
            .done { rsp ->
                onShareContentReceived(rsp)
            }.fail { e ->
                onMeetingQrCodeFailed(e)
            }
    }

    /**
     * 分享文档跳转
     */
    override fun setMeetingId(meetingId: Long) {
        Logger.info("TMWeWorkBusinessCallback", "jumpToShareDoc meetingId", meetingId)

        // Only a done handler is attached, so a failed jump produces no callback to the SDK; on
        // success the pair is handed to the listener untouched.
        MeetingOpenApiService.jumpToShareDoc(meetingId)
            .done { pair ->
                handleShareDocPair(pair)
            }
    }

    override fun leaveMeeting() {
        Logger.info("TMWeWorkBusinessCallback", "startNewTencentMeetingHome")
        MeetingOpenApiService.startTencentMeetingHome()
    }

    /**
     * The outcome of the write reaches the SDK as setVideoEnabled: the service's boolean on
     * success, or false on failure, so the SDK receives a value on both paths.
     */
    override fun setBoolProperty(key: String, value: Boolean) {
        MeetingOpenApiService.setMeetingConfigValueBool(key, value)
        .done { success ->
            onMeetingConfigBoolSet(success)
        }.fail { e ->
            onMeetingConfigBoolSetFailed(e)
        }
    }

    override fun showLoading() {
        // The boolean result is forwarded through setSharing; no fail handler is attached, so a
        // rejected promise sends nothing.
        MeetingOpenApiService.getFalsePromise()
            .done { rsp ->
                onMeetingAppointListFetched(rsp)
            }
    }

    override fun hideLoading() {
        // Unlike type 102 in handleBundleEvent, which replies through sendCommand, this path hands
        // the photo path to the listener's setPhotoPath, and a failure is only logged.
        MeetingOpenApiService.takePhotoForMeeting()
            .done { photoPath ->
                onTakePhotoDone(photoPath)
            }.fail { e ->
                onTakePhotoFailed(e)
            }
    }

    /**
     * 处理SDK发给企业微信的命令
     */
    override fun handleBundleEvent(type: Int, bundle: Bundle) {
        Logger.info("TMWeWorkBusinessCallback", "onCallWeWork", type)
        // Types other than 104, 102 and 101 do nothing beyond the log line. Types 104 and 102
        // reply to the SDK through sendCommand under the same number, while 101 opens a profile
        // page and sends no reply.
        when (type) {
            104 -> {
                showWeworkMeetingAlert(bundle)
            }

            102 -> {
                takePhotoAndDispatch(bundle)
            }

            101 -> {
                joinMeetingByOpenId(bundle)
            }
        }
    }

    override fun reportDuration(id: Int, defaultValue: Long, errCode: Long) {
        MeetingOpenApiService.reportOssLog(id, defaultValue, errCode)
    }

    override fun addCommonRecordPbByVid(iLogId: Int, itemName: String, iVal: Int) {
        MeetingOpenApiService.reportItemValue(iLogId, itemName, iVal)
    }

    /**
     * 转发会议卡片至用户会话
     */
    override fun reportRecord(meetingId: Long, meetingCode: String, meetingUrl: String, fromMeetingInfo: Int, meetingSubject: String) {
        val request =  ShareMeetingReq().apply {
            // The request carries the meeting id as text, produced from the Long by
            // toUnsignedStringOrFallback.
            this.meetingId = meetingId.toUnsignedStringOrFallback()
            this.meetingCode = meetingCode
            this.meetingUrl = meetingUrl
            this.fromMeetingInfo = fromMeetingInfo
            this.meetingTheme = meetingSubject
        }

        MeetingOpenApiService.forwardMeetingCardToConversation(request)
    }

    override fun openFile(context: Context?, openIds: Array<String?>?, url: String?, duration: Long) {
        // Null entries in openIds are dropped before the call, and a null array stays null thanks
        // to the safe-call chain.
        MeetingOpenApiService.showMeetingMemberList(context, openIds?.filterNotNull()?.toTypedArray(), url, duration)
    }

    override fun updateMembers(selectedIds: Array<String?>, disabledIds: Array<String?>, maxSelected: Int, selectScene: Int, meetingId: Long) {
        val request = SelectUserReq().apply {
            // Null ids are dropped from both lists; for example, selectedIds of ["a", null, "b"]
            // yield two SelectedUsers entries. The response string later reaches the listener's
            // setMeetingId, the same sink that selectItems uses.
            this.selectedUsers = toSelectedUsers(selectedIds)
            this.disabledUsers = disabledIds.filterNotNull().toTypedArray()
            this.maxSelected = maxSelected
            this.selectScene = selectScene
            this.meetingId = meetingId
        }

        Logger.info("TMWeWorkBusinessCallback", "onSelectUserInDial request")
        MeetingOpenApiService.pstnSelectUsers(request)
            .done { resp ->
                handleSelectUserInDialResp(resp)
            }.fail { e ->
                handleSelectUserInDialFail(e)
            }
    }


    override fun showToast(params: String) {
        MeetingOpenApiService.uploadMeetingCardFromJson(params)
    }

    override fun onBundleUpdate(info: Bundle) {
        Logger.info("TMWeWorkBusinessCallback", "onGetSDKInfo call back !!")
        // Forwards the bundle with result code 0 to whichever listener is currently held in
        // ResultCallbackRegistry; if none is set, the update is silently dropped.
        ResultCallbackRegistry.listener?.let { it.onResult(0, info) }
    }

    override fun setUserId(tmmeetingid: Long) {
        val request = GetWWMeetingInfoReq().apply {
            this.tmmeetingid = tmmeetingid
        }

        // The done handler receives raw bytes and reports setRecording(true) only if parsing and
        // handleRawBytes both succeed; the fail handler reports false, so the SDK hears back on
        // both paths.
        MeetingOpenApiService.getWeChatMeetingInfo(request)
            .done { rsp ->
                onMeetingInfoReceived(rsp)
            }.fail { e ->
                onMeetingInfoFailed(e)
            }
    }

    override fun getCurrentDockerId() {
        // A synchronous lookup; its value goes straight to onSceneChanged without any promise.
        val dockerId = MeetingOpenApiService.getCurrentDockerId()
        Logger.info("TMWeWorkBusinessCallback", "getCurrentDockerId", dockerId)
        TMSDK.getSender().onSceneChanged(dockerId)
    }

    override fun setMicState(source: Boolean, meetingCode: String) {
        // Error code 2 while a meeting is in progress triggers an asynchronous re-check: the SDK
        // info is fetched, and MeetingCodeSdkInfoListener compares meeting codes before reporting.
        // Any other code, or code 2 outside a meeting, is reported immediately. For example, code
        // 2 in a meeting with SDK code " 123 " and meetingCode "123" ends in onStatusChanged(0).
        val errorCode = MeetingOpenApiService.checkCreateRight(source)
        if (errorCode == 2 && MeetingServices.tencentMeeting.IsInMeeting()) {
            MeetingServices.tencentMeeting.getTmSdkInfo(MeetingCodeSdkInfoListener(meetingCode, errorCode))
        } else {
            TMSDK.getSender().onStatusChanged(errorCode)
        }
    }

    override fun handleMeetingJsCallNative(params: String) {
        Logger.info("TMWeWorkBusinessCallback", "handleMeetingJsCallNative params", params)
        // The success string is delivered through setPassword and the failure string through
        // setUrl. Both paths carry a String, not a CgiError.
        MeetingOpenApiService.getUnsupportedPromise(params)
            .done { resp ->
                onJsCallResp(resp)
            }.fail { resp ->
                onJsCallFailed(resp)
            }
    }

    override fun onJsCall(url: String) {
        Logger.info("TMWeWorkBusinessCallback", "startJsWebActivity url = ", url)
        MeetingOpenApiService.openWebPage(url)
    }

    override fun cancelTimer(appName: Long) {
        // The resolved string of open ids is passed to the listener's setRoomId; a failure is only
        // logged.
        MeetingOpenApiService.getApproximateMatchWxUserList(appName)
            .done { openIds ->
                onApproximateMatchResp(openIds)
            }.fail { e ->
                onApproximateMatchFailed(e)
            }
    }

    override fun clearCache() {
        MeetingOpenApiService.startCalendarCreateActivity()
    }

    override fun updateTitle(tmMeetingid: Long, subMeetingId: String) {
        Logger.info("TMWeWorkBusinessCallback", "startSelectDocForMeetingShare", tmMeetingid, subMeetingId)

        // On success the response's flag, message, URL prefix and doc code go to
        // updateMeetingState. On failure the same method gets false, the error message and two
        // empty strings, so the listener is called on both paths.
        val req = MeetingSelectShareDocReq().apply {
            this.tmMeetingid = tmMeetingid
            tmSubMeetingId = subMeetingId
        }

        MeetingOpenApiService.startSelectDocForMeetingShare(req)
            .done { rsp ->
                handleSelectShareDocResp(rsp)
            }.fail { e ->

                onSelectShareDocFailed(e)
            }
    }

    override fun dismissDialog() {
        // getUserAgent yields appId first, but onMeetingInfo below receives subMeetingId
        // before appId, the reverse of this destructured order.
        val (appId, subMeetingId) = MeetingOpenApiService.getUserAgent()

        val isVerified = MeetingOpenApiService.isFeatureDisabled()

        val dockerId = MeetingOpenApiService.getCurrentDockerId()

        Logger.info("TMWeWorkBusinessCallback", "getMeetingDocOfflineSdkLoginConfig", appId, subMeetingId, isVerified, dockerId)

        TMSDK.getSender().onMeetingInfo(subMeetingId, appId, isVerified, dockerId)
    }


    override fun refreshView() {
        // The loaded config string is delivered through onError; a failure delivers an empty
        // string instead, so the SDK gets a call on both paths.
        MeetingOpenApiService.getMeetingNotifyConfig()
            .done { success ->
                onMeetingNotifyConfigLoaded(success)
            }.fail { e ->
                onMeetingNotifyConfigFailed(e)
            }
    }

    override fun openUrl(url: String) {
        // The steps must run in this order, because the docId from the login response feeds the
        // version request. Any exception thrown by either suspended call, including the
        // RuntimeException raised by the fail adapters, lands in the catch block, which only logs,
        // so setCookies is skipped.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // 获取Url登录信息
                val loginRsp = getMeetingDocLoginInfo(url)
                val docId = loginRsp.docId

                // 获取离线版本信息
                val version = getMeetingDocOfflineVersion(docId)

                // 获取Cookie信息
                val cookieInfos = ArrayList<CookieInfo>()
                // A null cookie list leaves cookieInfos empty, and setCookies is still called with
                // that empty list.
                loginRsp.cookies?.forEach {
                    cookieInfos.add(CookieInfo(
                                it.key,
                                it.value,
                                it.expires,
                                it.domain,
                                it.path
                            )
                    )
                }

                Logger.info("TMWeWorkBusinessCallback", "MeetingDocRedirectUrlAndCookieInfo", version, loginRsp.redirectUrl, cookieInfos.size)

                TMSDK.getListener().setCookies(loginRsp.redirectUrl, version, cookieInfos)
            } catch(ex:Exception) {
                Logger.error("TMWeWorkBusinessCallback", "getMeetingDocRedirectUrlAndCookieInfo", ex)
            }
        }
    }

    override fun copyText(key: String) {
        // The stored boolean reaches the SDK as setAudioEnabled, with false substituted when the
        // read fails.
        MeetingOpenApiService.getMeetingConfigValueBool(key)
            .done { value ->
                onMeetingConfigBoolLoaded(value)
            }.fail { e ->
                onMeetingConfigBoolLoadFailed(e)
            }

    }

    override fun saveLong(openId: String, realMeetingId: Long) {
        MeetingOpenApiService.startContactProfileActivity(openId, realMeetingId)
    }

    override fun sendPacket(sendMsgTpye: Int, contenType: Int, title: String, content: String, desc: String, thumb: ByteArray) {
        val request = SendMsgToConvReq().apply {
            this.sendMsgTpye = sendMsgTpye
            this.contenType = contenType
            // The same content string is used twice: encoded by StringUtil.encodeContent for the
            // content field, and unencoded as the URL of urlContent.
            this.content = StringUtil.encodeContent(content)
            this.urlContent = URLContent().apply {
                this.url = content
                this.title = title
                this.description = desc
                this.thumbImage = thumb
            }
        }
        MeetingOpenApiService.sendMsgToConversation(request)
    }

    override fun logStatus(vid: Int, itemName: String, value: Long, strId: String) {
        MeetingOpenApiService.reportStatItem(vid, itemName, value, strId)
    }

    override fun setName(meetingId: Long, meetingUrl: String) {
        // Always opens the modify screen with false and 0 for the last two parameters.
        MeetingOpenApiService.startMeetingModifyActivity(meetingId, meetingUrl, false, 0)
    }

    override fun setVisible(source: Boolean) {
        // Runs the same rights check as setMicState but without the in-meeting re-check, so the
        // code is reported as returned.
        val errorCode = MeetingOpenApiService.checkCreateRight(source)
        TMSDK.getSender().onStatusChanged(errorCode)
    }

    override fun finish() {
        // The detail string is sent through onNotify; a failure is only logged, and the SDK gets
        // nothing.
        MeetingOpenApiService.getCorpAppDetail()
            .done { success ->
                onMeetingProfileIconLoaded(success)
            }.fail { e ->
                onMeetingProfileIconFailed(e)
            }
    }

    override fun resume() {
        Logger.info("TMWeWorkBusinessCallback", "isEnableShareDoc")

        // The first argument of setMuteState is true only on the done path, where the second
        // carries the service's answer; the fail path sends false for both.
        MeetingOpenApiService.isEnableShareDoc()
            .done { rsp ->
                onShareDocEnabledResp(rsp)
            }.fail { rsp ->
                onShareDocEnabledFailed(rsp)
            }
    }

    override fun selectItems(meetingId: Long, maxSelected: Int, openIds: Array<String?>) {
        // Only these three fields are set; every other field of SelectUserReq keeps whatever
        // default its constructor gives it.
        val req = SelectUserReq().apply {
            this.meetingId = meetingId
            this.maxSelected = maxSelected
            this.selectedUsers = toSelectedUsers(openIds)
        }
        Logger.info("TMWeWorkBusinessCallback", "onSelectUser request")

        MeetingOpenApiService.selectUsers(req)
            .done { resp -> handleSelectUserResp(resp) }
            .fail { e -> handleSelectUserFail(e) }
    }

    override fun pause() {
        // A synchronous check whose boolean is passed straight to setMuted.
        TMSDK.getSender().setMuted(MeetingOpenApiService.isMiracastEnabled())
    }

    override fun reset() {
        MeetingOpenApiService.jumpToWeMeetingOverList()
    }

    /** The users of a pick request, one entry for each open id given. */
    private fun toSelectedUsers(openIds: Array<String?>): Array<SelectUserReq.SelectedUsers> =
        openIds.filterNotNull().map { SelectUserReq.SelectedUsers().apply { openid = it } }.toTypedArray()

    // pb请求回调
    private class StringDoneCallback<D> constructor(private val continuation: Continuation<kotlin.String>) : DoneCallback<Any?> {
        override fun onDone(value: Any?) {
            completeWithString(value as kotlin.String)
        }
        fun completeWithString(value: kotlin.String) {
            continuation.safeResume(value)
        }
    }

    private class StringFailCallback<F> constructor(private val continuation: Continuation<kotlin.String>) : FailCallback<Any?> {
        /**
         * Turns the CgiError into a RuntimeException whose message includes the error text, so the
         * suspended caller sees it as an exception; openUrl's catch block then logs it.
         */
        override fun onFail(errorValue: Any?) {
            failWithStringError(errorValue as CgiError)
        }
        fun failWithStringError(errorValue: CgiError) {
            continuation.resumeWithException(RuntimeException("GetMeetingDocOfflineVersion ErrMsg: " + errorValue))
        }
    }

    /**
     * Suspends until one of the two adapters resumes the continuation. Because generic types are
     * erased, the casts at the call only retype the adapters so they fit the promise's typed
     * callback slots.
     */
    private suspend fun getMeetingDocOfflineVersion(docCode: kotlin.String): kotlin.String {
        return suspendCoroutine { continuation ->
            val done = StringDoneCallback<Any?>(continuation)
            val fail = StringFailCallback<Any?>(continuation)
            MeetingOpenApiService.getMeetingDocOfflineVersion(docCode).done(done as DoneCallback<kotlin.String>).fail(fail as FailCallback<CgiError>)
        }
    }

    // pb请求回调
    private class LoginDoneCallback<D> constructor(private val continuation: Continuation<GyLoginProto.LoginRsp>) : DoneCallback<Any?> {
        override fun onDone(value: Any?) {
            completeWithLoginRsp(value as GyLoginProto.LoginRsp)
        }
        fun completeWithLoginRsp(value: GyLoginProto.LoginRsp) {
            continuation.safeResume(value)
        }
    }

    private class LoginFailCallback<F> constructor(private val continuation: Continuation<GyLoginProto.LoginRsp>) : FailCallback<Any?> {
        override fun onFail(errorValue: Any?) {
            failWithLoginError(errorValue as CgiError)
        }
        fun failWithLoginError(errorValue: CgiError) {
            continuation.resumeWithException(RuntimeException("GetMeetingDocLoginInfo ErrMsg: " + errorValue))
        }
    }

    private suspend fun getMeetingDocLoginInfo(url: kotlin.String): GyLoginProto.LoginRsp {
        // Each query parameter defaults to an empty string when it is absent. If parsing throws,
        // uri stays null and all four stay empty, yet the login request is still sent.
        return suspendCoroutine { continuation ->
            var code: kotlin.String = ""
            var meeting_id: kotlin.String = ""
            var doc_code: kotlin.String = ""
            var openid: kotlin.String = ""
            var uri: Uri? = null
            try {
                uri = Uri.parse(url)
            } catch (e: Exception) {
                Logger.error("TMWeWorkBusinessCallback", "parse uri error $uri Exception:${e.message}")
            }

            uri?.let {
                code = it.getQueryParameter("code") ?: ""
                meeting_id = it.getQueryParameter("meeting_id") ?: ""
                openid = it.getQueryParameter("openid") ?: ""
                doc_code = it.getQueryParameter("doc_code") ?: ""
            }

            Logger.info("TMWeWorkBusinessCallback", "GetMeetingDocLoginInfo", openid, meeting_id, doc_code, code)

            val done = LoginDoneCallback<Any?>(continuation)
            val fail = LoginFailCallback<Any?>(continuation)
            val req = GyLoginProto.LoginReq().apply {
                // The meeting_id text is converted with parseUnsignedLongOrFallback, and the code
                // goes into the request as UTF-8 bytes.
                meetingId = meeting_id.parseUnsignedLongOrFallback()
                docCode = doc_code
                this.openid = openid
                this.code = code.toByteArray(Charsets.UTF_8)
            }

            MeetingOpenApiService.getMeetingDocLoginInfo(req).done(done as DoneCallback<GyLoginProto.LoginRsp>).fail(fail as FailCallback<CgiError>)
        }
    }

    private fun showWeworkMeetingAlert(inputParams: Bundle?) {
        // A null bundle returns without contacting the service or replying to the SDK.
        val params = inputParams ?: return

        val realMeetingId = params.getLong("meeting_id", 0)
        val meetingCode = params.getString("meeting_code", "")
        val meetingType = params.getString("type", "")
        val errCode = params.getString("code", "")
        // A missing key yields 0 here, and "" or 0 for the other reads above. When passed on,
        // toInt keeps only the low 32 bits, so values beyond the Int range do not survive
        // unchanged.
        val remainTimeSeconds = params.getLong("remainTimeSeconds", 0)

        Logger.info(
            "TMWeWorkBusinessCallback", "showWeworkMeetingAlert",
            realMeetingId, meetingCode, "type", meetingType,
            "code", errCode, "remainTimeSeconds", remainTimeSeconds
        )

        val promise = MeetingOpenApiService.meetingJoinLimitCheck(
            realMeetingId,
            meetingCode,
            meetingType,
            errCode,
            remainTimeSeconds.toInt()
        )
            .done { callbackParams ->
                dispatchJoinResultToSdk(callbackParams)
            }

        // The fail handler is attached through a safe call on the value that done returned. It
        // replies with command 104 and an empty Bundle, so the SDK gets a 104 reply whether the
        // check succeeds or fails.
        promise?.fail { e ->
            onJoinLimitCheckFailed(e)
        }
    }

    private fun joinMeetingByOpenId(inputParams: Bundle?) {
        if (inputParams == null) return

        // Defaults of "" and 0 are used when the keys are missing, and the profile page is still
        // opened with them.
        val openId = inputParams.getString("open_id", "")
        val realMeetingId = inputParams.getLong("meeting_id", 0)

        MeetingOpenApiService.startContactProfileActivity(openId, realMeetingId)
    }

    private fun takePhotoAndDispatch(inputParams: Bundle?) {
        // The bundle argument is not read. Success replies with command 102 and the photo path
        // under "path", while failure only logs and sends no command.
        MeetingOpenApiService.takePhotoForMeeting()
            .done { photoPath ->
                dispatchTakePhotoDone(photoPath)
            }.fail { e ->
                dispatchTakePhotoFailed(e)
            }
    }

    private fun onShareContentReceived(rsp: ByteArray?) {
        // Parse errors are not caught here, so malformed bytes throw inside the done handler. The
        // thumbnail URL string is converted to UTF-8 bytes, and a null URL becomes an empty array.
        val parsed = GetShareContentRsp.parseFrom(rsp)

        TMSDK.getSender().onContentReceived(
            parsed.qrcode,
            parsed.url,
            UrlContent(
                parsed.title,
                parsed.descript,
                parsed.thumbUrl?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
            )
        )
    }

    private fun onMeetingConfigBoolLoaded(success: Boolean) {
        Logger.info("TMWeWorkBusinessCallback", "getMeetingConfigValueBool success: $success")
        TMSDK.getSender().setAudioEnabled(success)
    }

    private fun onMeetingConfigBoolLoadFailed(e: CgiError) {
        Logger.error("TMWeWorkBusinessCallback", "getMeetingConfigValueBool fail, e:$e")
        // Failure maps to false so the SDK still receives a definite audio state.
        TMSDK.getSender().setAudioEnabled(false)
    }

    private fun onMeetingConfigBoolSet(success: Boolean) {
        Logger.info("TMWeWorkBusinessCallback", "setMeetingConfigValueBool success: $success")
        TMSDK.getSender().setVideoEnabled(success)
    }

    private fun onMeetingConfigBoolSetFailed(e: CgiError) {
        Logger.error("TMWeWorkBusinessCallback", "setMeetingConfigValueBool fail, e:$e")
        // Failure maps to false so the SDK still receives a definite video state.
        TMSDK.getSender().setVideoEnabled(false)
    }

    private fun onMeetingNotifyConfigLoaded(success: String) {
        Logger.info("TMWeWorkBusinessCallback", "getMeetingNotifyConfig success: $success")
        TMSDK.getSender().onError(success)
    }

    private fun onMeetingNotifyConfigFailed(e: CgiError) {
        Logger.error("TMWeWorkBusinessCallback", "getMeetingNotifyConfig fail, e:$e")
        // An empty string stands in for the config on failure, keeping the SDK callback symmetric
        // with the success path.
        TMSDK.getSender().onError("")
    }

    private fun onMeetingProfileIconLoaded(success: String) {
        TMSDK.getSender().onNotify(success)
        Logger.info("TMWeWorkBusinessCallback", "getMeetingProfileIcon success: $success")
    }

    private fun onMeetingProfileIconFailed(e: CgiError) {
        // No SDK call is made on failure, unlike the success path, which calls onNotify.
        Logger.info("TMWeWorkBusinessCallback", "getMeetingProfileIcon fail")
    }

    private fun onApproximateMatchResp(openIds: kotlin.String) {
        Logger.info("TMWeWorkBusinessCallback", "getTmApproximateMatchWxUserList = $openIds")
        TMSDK.getListener().setRoomId(openIds)
    }

    private fun onApproximateMatchFailed(e: CgiError) {
        Logger.error("TMWeWorkBusinessCallback", "getTmApproximateMatchWxUserList : $e")
    }

    private fun onMeetingQrCodeFailed(e: CgiError) {
        Logger.info("TMWeWorkBusinessCallback", "getMeetingQrCode fail : $e")
    }

    private fun onSelectShareDocFailed(e: CgiError) {
        TMSDK.getListener().run {
            // There is no response to read, so the prefix and doc code are sent as empty strings
            // next to the error message.
            updateMeetingState(false, e.errmsg, "", "")
        }
    }

    private fun handleSelectShareDocResp(rsp: MeetingSelectShareDocRsp) {
        TMSDK.getListener().updateMeetingState(
            rsp.succ,
            rsp.errorMsg,
            rsp.docUrlPrefix,
            rsp.docCode
        )
    }

    private fun onTakePhotoDone(photoPath: kotlin.String) {
        Logger.info("TMWeWorkBusinessCallback", "takePhoto Done", photoPath)
        TMSDK.getListener().setPhotoPath(photoPath)
    }

    private fun onTakePhotoFailed(e: CgiError) {
        Logger.info("TMWeWorkBusinessCallback", "takePhoto Fail", e)
    }

    private fun onShareDocEnabledResp(rsp: Boolean) {
        TMSDK.getListener().run {
            setMuteState(true, rsp)
        }
    }

    private fun onShareDocEnabledFailed(rsp: Boolean) {
        TMSDK.getListener().run {
            setMuteState(false, false)
        }
    }

    private fun onJsCallFailed(s: String) {
        TMSDK.getListener().setUrl(s)
    }

    private fun onJsCallResp(s: String) {
        TMSDK.getListener().setPassword(s)
    }

    private fun handleSelectUserResp(resp: String) {
        Logger.info("TMWeWorkBusinessCallback", "onSelectUser = $resp")
        TMSDK.getListener().setMeetingId(resp)
    }

    private fun handleSelectUserFail(e: CgiError) {
        Logger.error("TMWeWorkBusinessCallback", "onSelectUser : $e")
    }

    private fun handleSelectUserInDialResp(resp: String) {
        Logger.info("TMWeWorkBusinessCallback", "onSelectUserInDial = $resp")
        TMSDK.getListener().setMeetingId(resp)
    }

    private fun handleSelectUserInDialFail(e: CgiError) {
        Logger.error("TMWeWorkBusinessCallback", "onSelectUserInDial : $e")
    }

    private fun handleShareDocPair(pair: Pair<*, *>) {
        // The pair is passed through as is; the listener is responsible for interpreting its two
        // elements.
        TMSDK.getListener().addExtraInfo(pair)
    }

    private fun onMeetingInfoReceived(rsp: ByteArray?) {
        // A null or empty response reports false without attempting to parse.
        if (rsp == null || rsp.isEmpty()) {
            Logger.info("TMWeWorkBusinessCallback", "jumpToMeetingDetail", "rsp is null")
            TMSDK.getSender().setRecording(false)
            return
        }
        try {
            val parsed = GetWWMeetingInfoRsp.parseFrom(rsp)
            // setRecording(true) is reached only after both the parse and handleRawBytes return
            // without throwing; an exception in either reports false instead.
            MeetingOpenApiService.handleRawBytes(parsed.maBuff)

            val bro = TMSDK.getSender()
            bro.setRecording(true)
        } catch (e: Exception) {
            Logger.error("TMWeWorkBusinessCallback", "jumpToMeetingDetail", e)
            val bro = TMSDK.getSender()
            bro.setRecording(false)
        }
    }

    private fun onMeetingInfoFailed(e: CgiError) {
        Logger.info("TMWeWorkBusinessCallback", "jumpToMeetingDetail", "cgi error!")

        val bro = TMSDK.getSender()
        // A CGI failure reports false, matching the other failure outcomes of this flow.
        bro.setRecording(false)
    }



    private fun onMeetingAppointListFetched(rsp: Boolean) {
        Logger.info("TMWeWorkBusinessCallback", "fetchMeetingAppointList", rsp)

        TMSDK.getSender().setSharing(rsp)
    }

    private fun dispatchJoinResultToSdk(params: Bundle?) {
        // Whatever bundle the limit check produced, including null, is sent back under command
        // 104.
        TMSDK.getSdkClient().sendCommand(
            104,
            params
        )
    }

    private fun onJoinLimitCheckFailed(e: CgiError) {
        Logger.info(
            "TMWeWorkBusinessCallback", "MeetingJoinLimitCheck",
            e.errcode, e.errmsg
        )
        TMSDK.getSdkClient().sendCommand(104,
            Bundle()
        )
    }

    private fun dispatchTakePhotoDone(photoPath: kotlin.String?) {
        Logger.info("TMWeWorkBusinessCallback", "takePhoto Done", photoPath)

        // photoPath may be null, in which case putString stores null under "path".
        TMSDK.getSdkClient().sendCommand(
            102,
            Bundle().apply { putString("path", photoPath) }
        )
    }

    private fun dispatchTakePhotoFailed(e: CgiError) {
        Logger.info("TMWeWorkBusinessCallback", "takePhoto Fail", e)
    }

    /**
     * Remembers the meeting code and the original error code from setMicState, which is 2 when it
     * is created there.
     */
    private class MeetingCodeSdkInfoListener(
        private val meetingCode: String,
        private val errorCode: Int
    ) : ResultCallbackRegistry.ResultListener {
        override fun onResult(resultCode: Int, resultInfo: Bundle?) {
            // Reports 0 only when the result code is 0, a bundle is present, and the trimmed SDK
            // code is non-blank and equal to the trimmed meetingCode; every other case re-reports
            // the original errorCode. For example, an SDK code of "  " trims to blank, so
            // errorCode is sent.
            if (resultCode == 0 && resultInfo != null) {
                val sdkMeetingCode = resultInfo.getString("meeting_code", "")
                val trimmedCode = sdkMeetingCode.trim()
                if (!trimmedCode.isBlank() && trimmedCode == meetingCode.trim()) {
                    TMSDK.getSender().onStatusChanged(0)
                } else {
                    TMSDK.getSender().onStatusChanged(errorCode)
                }
            } else {
                TMSDK.getSender().onStatusChanged(errorCode)
            }
        }
    }
}
