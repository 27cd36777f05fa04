/*
 * Sets up the meeting SDK and logs the user in. whenInitReady runs initialize, which fetches an
 * SDK token through MeetingPluginService and passes the built InitParams to TMSDK. loginByCode
 * fetches the last login code and compares its openid with the one TMSDK reports, then either logs
 * in directly or logs out first and logs in from the logout callback. Each flow is driven by an
 * APIResult held in LoginState, with a delayed timeout that rejects it. Settle hooks clear that
 * slot only if it still holds the same deferred, so a newer request is not wiped.
 */
package com.tencent.wework.tencent_meeting

import android.os.SystemClock
import android.util.Base64
import com.google.protobuf.nano.MessageNano
import com.tencent.wemeet.sdk.util.TMKV
import com.tencent.wemeet.tmsdk.TMSDK
import com.tencent.wemeet.tmsdk.data.InitParams
import com.tencent.wemeet.tmsdk.data.NotificationConfig
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.logic.MeetingPluginService
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetMeetingLoginCodeReq
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetMeetingLoginCodeRsp
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetSDKTokenReq
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetSDKTokenRsp
import com.tencent.wework.meeting.tencent_meeting.util.MeetingOpenApiService
import org.jdeferred.AlwaysCallback
import org.jdeferred.DoneCallback
import org.jdeferred.Promise
import unnamed.DateUtil2
import unnamed.APIResult
import unnamed.ErrorCodeFilter
import unnamed.Logger
import unnamed.Logger4
import unnamed.MeetingLifecycleCallbacks
import unnamed.NotificationHelper
import unnamed.PrefLoginStat
import unnamed.StringUtil3
import unnamed.TMAccountLogger
import unnamed.TaskCallback
import unnamed.ThreadUtil

object TMAccount {

    private const val TAG = "TMAccount"

    // Pending tasks, cleared once resolved or rejected
    internal val loginState: LoginState
        get() = LoginState

    /**
     * Holds the two in-flight deferreds. reset drops both references without settling them, so
     * callers already chained to them wait for the timeouts scheduled when the deferreds were
     * created.
     */
    internal object LoginState {
        var initDefer: APIResult<MessageNano>? = null  //  initialize() -> sdk token -> TMSDK.initialize

        /**
         * The setter logs every replacement, including the reset to null in onLoginSettled.
         */
        var loginDefer: APIResult<MessageNano>? = null  // loginByCode -> last login code -> loginInternal
        set(value) {
            Logger.E(TAG, "pendingLogin old=$field new=$value")
            field = value
        }

        fun reset() {
            initDefer = null
            loginDefer = null
        }
    }

    /**
     * Fetches an SDK token and initializes TMSDK.
     */
    private fun initialize(): Promise<MessageNano, CgiError, Void> {
        // The deferred settles later, through SdkInitCallback or onSdkTokenFailed, unless one of
        // the early returns below settles it at once.
        val deferred = APIResult<MessageNano>()

        val tmsdk = TMSDK.a
        // While K() is true no new init starts. The caller chains onto the stored initDefer and
        // gets the promise returned by its always call. If nothing is stored, the caller gets this
        // fresh deferred, already rejected with code -1. In both cases the fresh deferred is never
        // stored.
        if (tmsdk.K()) {
            Logger.m(TAG, "isInitializing")

            // The current time in millis, used only to tag the log lines of this joined caller.
            val initTaskId = DateUtil2.nowMillis().toString()
            val promise = LoginState.initDefer?.always(AlwaysCallback<MessageNano, CgiError> { resolve, message, error ->
                logInitState(initTaskId, resolve, message, error)
            }) ?: deferred.reject(CgiError.makeExcept(-1, "TMSDK isInitializing"))
            return promise
        }

        // Stored before any async step, so a call made while K() is true can find it; the always
        // hook below clears it once settled.
        LoginState.initDefer = deferred
        deferred.always(AlwaysCallback<MessageNano, CgiError> { resolve, message, error ->
            onInitSettled(deferred, resolve, message, error)
        })
        // A 60-second timeout rejects with "local timeout". It is still scheduled when the
        // deferred resolves at once below.
        ThreadUtil.postDelayed({ rejectInitOnTimeout(deferred) }, 60 * 1000L)

        if(tmsdk.isInitialized) {
            Logger.s(TAG, "already initialized")
            // Resolves with null. The success value of initialize is null on every path shown.
            return deferred.resolve(null)
        }

        // Without the plugin service there is no token to fetch, so the call fails with -1.
        val meetingPlugin = MeetingPluginService.getService()
            ?: return deferred.reject(CgiError.makeExcept(-1, "null service exception"))

        // Start mark for SDK loading. SdkInitCallback.verbose sets the end mark only when it gets
        // code 0.
        PrefLoginStat.setSdkLoadStart(SystemClock.uptimeMillis())
        // A token leads to onSdkTokenReceived, which hands SdkInitCallback(deferred) to TMSDK; a
        // failure rejects with the service's error.
        meetingPlugin.GetMeetingToken(GetSDKTokenReq())
            .done { result -> onSdkTokenReceived(deferred, result) }
            .fail { rejected -> onSdkTokenFailed(deferred, rejected) }
        return deferred.promise()
    }

    /**
     * Initializes the SDK and applies the notification config once it is ready.
     */
    fun whenInitReady(): Promise<MessageNano, CgiError, Void> {
        // Uses its own deferred that mirrors the result of initialize, so callers never hold the
        // shared initDefer.
        val deferred = APIResult<MessageNano>()
        // Calls onDone directly, so initialize starts on the caller's thread before this method
        // returns.
        InitWaitCallback(deferred).onDone(null)
        return deferred
    }

    /**
     * SDK-level login with the last login code; a pending login is shared.
     */
    fun loginByCode(where: String): Promise<MessageNano, CgiError, Void> {
        // Concurrent callers share one pending login. Their where argument is only logged.
        val loginDefer = LoginState.loginDefer
        if (loginDefer?.isPending == true) {
            Logger.E(TAG, "loginByCode isPending where: $where")
            return loginDefer.promise()
        }

        Logger.E(TAG, "loginByCode where: $where")
        // Stored before the service check, so even an immediate rejection passes through
        // onLoginSettled and frees the slot.
        val deferred = APIResult<MessageNano>().apply {
            LoginState.loginDefer = this
        }
        deferred.always(AlwaysCallback<MessageNano, CgiError> { resolve, message, error ->
            onLoginSettled(deferred, resolve, message, error)
        })
        // Logins time out after 10 seconds, while init gets 60.
        ThreadUtil.postDelayed({ rejectLoginOnTimeout(deferred) }, 10 * 1000L)

        val meetingPlugin = MeetingPluginService.getService()
            ?: return deferred.reject(CgiError.makeExcept(-1, "null service exception"))

        // A login code goes to onLoginCodeReceived and the openid check. A failure still attempts
        // a login after a logout.
        meetingPlugin.GetLastLoginCode()
            .done { result ->
                onLoginCodeReceived(meetingPlugin, deferred, result)
            }.fail { rejected -> onLoginCodeFailed(deferred, meetingPlugin, rejected) }
        // Returns the deferred object itself, unlike initialize, which returns deferred.promise().
        return deferred
    }

    /**
     * The deferred argument identifies the caller. When it is the current loginDefer, the login
     * continues through function after the logout, so it is not rejected. Any other caller rejects
     * a pending login with "local logout". With both defaults null and no stored login, null ==
     * null counts as an internal caller, and there is nothing to reject.
     */
    fun logout2(deferred: APIResult<MessageNano>? = null, function: (() -> Unit)? = null) {
        Logger.s(TAG, "logout")

        val isLoginInternalCaller = deferred == LoginState.loginDefer
        if (!isLoginInternalCaller && LoginState.loginDefer?.isPending == true) {
            Logger.E(TAG, "logout but isPending")
            LoginState.loginDefer?.reject(CgiError.serverError(-1, "local logout"))
        }
        // The callback is registered through j before logout() is called, as doLogin does before
        // Z().
        val task = LogoutCallback2(function)
        TMSDK.a().j(task)
        TMSDK.a().logout()
    }

    /** logout2 under the name its callers use. */
    fun logout(deferred: APIResult<MessageNano>? = null, function: (() -> Unit)? = null) = logout2(deferred, function)

/////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun logInitState(initTaskId: String, resolve: Promise.State, message: MessageNano?, error: CgiError?) {
        // Only logs how the init that a later caller joined has settled.
        Logger.E(TAG, "pendingInit isInitializing $resolve", initTaskId)
    }

    private fun onInitSettled(
        deferred: APIResult<MessageNano>,
        resolve: Promise.State,
        message: MessageNano?,
        error: CgiError?
    ) {
        // An identity check, so settling an older deferred cannot clear a newer init stored in its
        // place.
        if (deferred == LoginState.initDefer) {
            Logger.E(TAG, "pendingInit $resolve")
            LoginState.initDefer = null
        }
    }

    private fun rejectInitOnTimeout(deferred: APIResult<MessageNano>) {
        deferred.reject(CgiError.serverError(-1, "local timeout"))
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun onSdkTokenReceived(deferred: APIResult<MessageNano>, result: GetSDKTokenRsp) {
        // String(ByteArray) decodes the proto byte fields as UTF-8.
        val sdkId = result.sdkId.toString()
        val sdkToken = String(result.sdkToken)
        val sdkEnvName = String(result.sdkEnvName)
        val sdkEnvId = String(result.sdkEnvId)
        val sdkDomain = String(result.sdkDomain)

        // toSdkEnvId returns only "0" or "1", so withEnvDebugMode is always applied.
        val sdkEnvId2 = toSdkEnvId(sdkEnvName)
        Logger.s(
            TAG, "GetMeetingToken TMSDK.initialize $sdkId: $sdkEnvName, $sdkEnvId, $sdkEnvId2, $sdkDomain"
        )

        val perInitParams = InitParams.Builder().apply {
            withSdk(sdkId, sdkToken)
            withEnvName(sdkEnvName)
            // An empty envId or domain is skipped, leaving whatever the builder holds when it is
            // not set.
            if (sdkEnvId.isNotEmpty()) withEnvId(sdkEnvId)
            if (sdkDomain.isNotEmpty()) withSdkDomain(sdkDomain)
            if (sdkEnvId2.isNotEmpty()) withEnvDebugMode(sdkEnvId2)
        }.build()

        TMSDK.a.apply {
            // SdkInitCallback(deferred) goes with the params, so this init settles in its error or
            // verbose method.
            o(perInitParams, SdkInitCallback(deferred))
            p(TMWeWorkBusinessCallbacks())
            TMSDK.d().c(MeetingLifecycleCallbacks())
            f(TMAccountLogger())
        }

    }

    private fun onSdkTokenFailed(deferred: APIResult<MessageNano>, rejected: CgiError?) {
        Logger.m(TAG, "GetMeetingToken fail: $rejected")
        // A null error is passed through to reject unchanged.
        deferred.reject(rejected)
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun loginInternal(meetingPlugin: MeetingPluginService, deferred: APIResult<MessageNano>): Promise<MessageNano, CgiError, Void> {
        // When N() is true the login resolves at once. No start mark is set and no onLoginResult
        // hook is attached, so nothing is reported.
        if (TMSDK.a().N()) {
            Logger.E(TAG, "loginInternal")
            return deferred.resolve(null)
        }
        PrefLoginStat.setLoginStart(SystemClock.uptimeMillis())
        // onLoginResult is attached before doLogin starts the SDK login. run returns the promise
        // that doLogin returns.
        return deferred
            .always { resolve, message, error -> onLoginResult(resolve, message, error) }
            .run { doLogin(meetingPlugin, deferred) }
    }

    private fun clearAppUid() {
        // Writes an empty uid. It is called after a failed login and when a logout callback
        // reports progress.
        TMKV.setWemeetAppUid("")
    }

    private fun applyProxy() {
        val proxyInfo = TMKV.getProxyInfo()
        Logger.s(TAG, "setProxyInfo proxyInfo=$proxyInfo")
        // A null or blank proxy is not passed to the SDK.
        if (proxyInfo.isNullOrBlank()) return
        TMSDK.a.b(proxyInfo)
    }

    private fun onLoginResult(resolve: Promise.State, message: MessageNano?, error: CgiError?) {
        if (resolve == Promise.State.RESOLVED) {
            PrefLoginStat.setLoginEnd(SystemClock.uptimeMillis())
            // A non-positive time counts as missing. For example, 0 skips perf_login, while 1500
            // reports 1500. login_suc is reported either way.
            val loginTime = PrefLoginStat.getLoadSDKAndLoginTime().let { if (it <= 0) null else it }
            loginTime?.toLong()?.apply { reportPerf("perf_login", toInt()) }
            reportPerf("login_suc", 1)
            TMSDK.a().setLookAt(MeetingOpenApiService.getTencentHeadMode())
            // Any throwable from w is swallowed, so a success cannot turn into a crash here.
            try {
                TMSDK.a().w { }
            } catch (e: Throwable) {
            }
        } else if (resolve == Promise.State.REJECTED) {
            try {
                // A null error makes error!! throw into the catch, so the report is skipped but
                // clearAppUid below still runs. The message is Base64 encoded with DEFAULT flags,
                // which end the text with a newline.
                val errmsg = Base64.encodeToString(StringUtil3.toBytes(error!!.errmsg), Base64.DEFAULT)
                reportLoginFailed("login_failed", error.errcode, errmsg)
            } catch (e: Throwable) {
            }
            clearAppUid()
        }
    }

    private fun reportPerf(key: String, cost: Int) {
        try {
            // Report failures are swallowed, so stats never affect the login result.
            MeetingOpenApiService.reportItemValue(79506200, key, cost)
        } catch (e: Throwable) {
        }
    }

    private fun reportLoginFailed(key: String, errCode: Int, errMsg: String) {
        try {
            MeetingOpenApiService.reportStatItem(79506200, key, errCode.toLong(), errMsg)
        } catch (e: Throwable) {
        }
    }

    private fun onLoginSettled(
        deferred: APIResult<MessageNano>,
        resolve: Promise.State,
        message: MessageNano?,
        error: CgiError?
    ) {
        Logger.E(TAG, "pendingLogin $resolve")
        // Same identity check as onInitSettled, applied to the login slot.
        if (deferred == LoginState.loginDefer) {
            LoginState.loginDefer = null
        }
    }

    private fun rejectLoginOnTimeout(deferred: APIResult<MessageNano>) {
        deferred.reject(CgiError.serverError(-1, "local timeout"))
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////////////

    fun toSdkEnvId(envName: String): String {
        // Only the exact name "qwxset" maps to "0"; any other value, including an empty one, maps
        // to "1".
        return if ("qwxset" == envName) {
            "0"
        } else {
            "1"
        }
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun onLoginCodeReceived(
        meetingPlugin: MeetingPluginService,
        deferred: APIResult<MessageNano>,
        result: GetMeetingLoginCodeRsp
    ) {
        val meetingLoginCodeRsp = result
        val openid = String(meetingLoginCodeRsp.openid)
        Logger.h(TAG, "getOpenIdFromSDK")
        // The openid from TMSDK arrives through the d callback, and checkOpenId settles the path
        // from there.
        TMSDK.a().d { sdkInternalOpenId -> checkOpenId(sdkInternalOpenId, openid, deferred, meetingPlugin) }
    }

    private fun checkOpenId(
        sdkInternalOpenId: String, openid: String, deferred: APIResult<MessageNano>, meetingPlugin: MeetingPluginService
    ) {
        Logger.s(TAG, "getOpenIdFromSDK sdk:$sdkInternalOpenId  wework:$openid")
        // An empty openid from the service always takes the logout-then-login path, even if the
        // SDK's openid is also empty.
        if (openid.isNotEmpty() && openid == sdkInternalOpenId) {
            loginInternal(meetingPlugin, deferred)
        } else {
            // Passing deferred marks this as an internal caller, so logout2 does not reject the
            // login that the continuation completes.
            logout2(deferred, {
                Logger.s(TAG, "logout and login")
                loginInternal(meetingPlugin, deferred)
            })
        }
    }

    private fun onLoginCodeFailed(
        deferred: APIResult<MessageNano>,
        meetingPlugin: MeetingPluginService,
        error: CgiError?
    ) {
        // 容错处理，出错不影响
        Logger.m(TAG, "GetLastLoginCode fail:", error)
        // The failure is not passed to the caller. The login goes ahead after a logout, as it does
        // when the openids differ.
        logout2(deferred, {
            loginInternal(
                meetingPlugin,
                deferred
            )
        })
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private class SdkInitCallback(private val deferred: APIResult<MessageNano>) : Logger4 {
        override fun error(code: Int, msg: String) {
            Logger.m(TAG, "preloadSDK onSDKError code=$code msg=$msg")
            deferred.reject(CgiError.makeExcept(code, msg))
        }

        override fun debug(code: Int, msg: String) {
        }

        override fun info(code: Int, msg: String) {
            Logger.s(TAG, "preloadSDK onSetProxyResult code=$code msg=$msg")
        }

        override fun verbose(code: Int, msg: String) {
            Logger.s(TAG, "sdk init success code=$code msg=$msg")
            applyProxy()
            TMKV.setUptimeMillis(SystemClock.uptimeMillis())
            if (code == 0) {
                PrefLoginStat.setSdkLoadEnd(SystemClock.uptimeMillis())
                deferred.resolve(null)
            } else {
                deferred.reject(CgiError.serverError(code, msg))
            }
        }
    }

    /**
     * The login outcome arrives through notifyFailed, where errcode 0 means success. onCancelled
     * fetches a new meeting code and hands it to D without settling the deferred, so the login
     * stays pending until a later notifyFailed or the 10-second timeout.
     */
    private class SdkLoginCallback(
        private val deferred: APIResult<MessageNano>, private val meetingPlugin: MeetingPluginService
    ) : TaskCallback {

        override fun notifyProgress(type: Int, errcode: Int, errmsg: String?) {
            Logger.m(TAG, "login onLogout:", type, errcode, errmsg)
        }

        override fun notifyCompleted(code: Int, msg: String?) {

        }

        override fun onCancelled() {
            Logger.E(TAG, "quick login failed should refresh authCode")
            meetingPlugin.GetMeetingCode(GetMeetingLoginCodeReq())
                .done { result -> onWeworkCodeReceived(result) }
                .fail { error -> onWeworkCodeFailed(deferred, error) }
        }

        private fun onWeworkCodeFailed(deferred: APIResult<MessageNano>, errmsg: CgiError?) {
            Logger.m(TAG, "loginByWework GetMeetingCode fail: $errmsg")
            // Only a failure to get the code rejects the login from this path.
            deferred.reject(errmsg)
        }

        private fun onWeworkCodeReceived(result: GetMeetingLoginCodeRsp) {
            val code = String(result.code)
            Logger.s(TAG, "loginByWework GetMeetingCode: openId=" + String(result.openid))
            TMSDK.a().D(code)
        }

        override fun notifyFailed(errcode: Int, errmsg: String?) {
            Logger.s(TAG, "onLogin: errcode=$errcode, errmsg=$errmsg")
            if (errcode == 0) {
                deferred.resolve(null)
            } else {
                // The rejection comes first. For ignorable codes a new token is then fetched and
                // passed to h, with no fail handler, so a failed refresh is only lost.
                deferred.reject(CgiError.serverError(errcode, errmsg))
                if (ErrorCodeFilter.isIgnorableErrorCode(errcode)) {
                    Logger.s(TAG, "sdk token error")
                    meetingPlugin.GetMeetingToken(GetSDKTokenReq())
                        .done { result -> onRefreshSdkToken(result) }
                }
            }
        }

        private fun onRefreshSdkToken(result: GetSDKTokenRsp) {
            val token = String(result.sdkToken)
            Logger.s(TAG, "refresh sdk token")
            TMSDK.a.h(token)
        }
    }

    private fun doLogin(
        meetingPlugin: MeetingPluginService,
        deferred: APIResult<MessageNano>
    )
            : Promise<MessageNano, CgiError, Void> {

        // The callback is registered through j before Z() runs, so it is in place when Z() starts.
        TMSDK.a().j(SdkLoginCallback(deferred, meetingPlugin))
        TMSDK.a().Z()
        return deferred.promise()
    }

    /**
     * Either notifyProgress or notifyFailed calls a() and then runs the continuation. Only
     * notifyProgress also clears the app uid.
     */
    private class LogoutCallback2(private val function: (() -> Unit)?) : TaskCallback {
        override fun notifyProgress(type: Int, errcode: Int, errmsg: String?) {
            Logger.m(TAG, "logout onLogout: type=$type, errcode=$errcode, errmsg=$errmsg")
            clearAppUid()
            TMSDK.a().a()
            function?.apply { invoke() }
        }

        override fun notifyCompleted(code: Int, msg: String?) {

        }

        override fun onCancelled() {
        }

        override fun notifyFailed(errcode: Int, errmsg: String?) {
            Logger.s(TAG, "logout onLogin: errcode=$errcode, errmsg=$errmsg")
            TMSDK.a().a()
            function?.apply { invoke() }
        }
    }

    private class InitWaitCallback(private val deferred: APIResult<MessageNano>) :
        DoneCallback<Void> {

        override fun onDone(p: Void?) {
            initialize().always(AlwaysCallback<MessageNano, CgiError> { state, message, error -> onReadySettled(deferred, state, message, error) })
        }

        private fun onReadySettled(
            deferred: APIResult<MessageNano>,
            state: Promise.State,
            message: MessageNano?,
            error: CgiError?
        ) {
            // On success the mirrored deferred resolves first, and the notification small icon is
            // configured after it.
            if (state == Promise.State.RESOLVED) {
                deferred.resolve(message)

                TMSDK.a.x(
                    NotificationConfig.NotificationConfigBuilder().apply {
                        setSmallIconResId(NotificationHelper.getSmallIcon())
                    }.build()
                )

            } else if (state == Promise.State.REJECTED) {
                deferred.reject(error)
            } else {
                // Any state other than resolved or rejected is reported as an internal error with
                // code -1.
                deferred.reject(CgiError.makeExcept(-1, "internal error"))
            }
        }
    }
}
