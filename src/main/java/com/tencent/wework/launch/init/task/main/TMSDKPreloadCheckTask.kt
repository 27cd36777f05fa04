/*
 * Sets up meeting-related state when the app runs as the meeting package. `onApplicationCreate`
 * registers `AccountCallbacks` for login and main-page events. Login events go to `onLogin`, reset
 * codes clear the appointment flag, and the half-to-real login case only re-hooks the plugin
 * service. `onLogin` first swaps in a wrapped meeting plugin service by reflection, then writes
 * flags, proxy JSON and timeouts into the meeting store through `saveMeetingKv`, and fires
 * asynchronous checks whose callbacks log or store results. The companion's `meetingKvCache` holds
 * the last keep-alive value written, and `pendingLoginTask` lets the first main-page start trigger
 * `onLogin` once.
 */
package com.tencent.wework.launch.init.task.main

import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.tencent.wework.common.utils.ReflecterHelper
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.logic.Application
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.launch.init.util.PluginSecuritySettings
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.logic.MeetingPluginServiceWrapper
import kotlin.jvm.JvmStatic
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import unnamed.LaunchTask
import unnamed.Logger
import unnamed.MeetingManager
import unnamed.OpenApiManager
import unnamed.ServiceHub
import unnamed.TPFEventListener
import unnamed.WSNewCorpAppDetailCallback
import unnamed.WwSetting
import java.net.URI

class TMSDKPreloadCheckTask(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int) : LaunchTask(sceneStrategy, processStrategy, threadStrategy) {
    /**
     * Runs `onLogin` on the first main-page ON_START event; `runPendingLogin` nulls it afterwards,
     * so later starts do nothing here.
     */
    private var pendingLoginTask: Runnable? = Runnable {
        Logger.info(logTag, "initLogin LoginState.LOGIN")
        onLogin()
    }

    /**
     * Writes `meeting_appoint_open` only when `errorCode` is 0 and `detail` is non-null. On errors
     * or a null detail the stored value is left untouched. For example, `appOpen` false stores
     * false whatever `appFlag` holds, and `appOpen` true with `appFlag` 0 stores true.
     */
    private class AppointCheckCallback : WSNewCorpAppDetailCallback {
        override fun onResult(errorCode: Int, detail: WwOpenapi.WSNewCorpAppDetail?) {
            Logger.info(logTag, "checkMeetingAppointOpen done, errorCode:$errorCode")
            if (errorCode != 0) return
            detail?.let {
                // available only when opened and either unflagged or carrying flag bit 16
                val isAppAvailable = it.appOpen && (it.appFlag == 0 || WwUtil.hasFlag(it.appFlag, 16))
                saveMeetingKv("meeting_appoint_open", isAppAvailable)
                Logger.info(
                    logTag,
                    "checkMeetingAppointOpen put app.id:${it.id}, isAppAvailable:$isAppAvailable, appOpen:${it.appOpen}, appFlag:${it.appFlag}"
                )
            }
        }
    }

    private inner class AccountCallbacks : TPFEventListener {
        /**
         * Only these `msgCode` values are handled as account events; others on the login channel
         * are logged and ignored.
         */
        private val accountEventCodes = setOf(1, 2, 3, 23)
        /**
         * Subset of the account codes that clears the appointment flag instead of running
         * `onLogin`.
         */
        private val resetEventCodes = setOf(3, 23)

        override fun onTPFEvent(
            event: String?,
            msgCode: Int,
            p1: Int,
            p2: Int,
            p3: Any?
        ) {
            when (event) {
                "wework.login.event" -> {
                    val isAccountEvent = msgCode in accountEventCodes
                    // True only for code 1 with a Boolean true payload. Code 1 with any other
                    // payload falls through to `onAccountChanged` and so to a full `onLogin`.
                    val isHalf2RealLogin = msgCode == 1 && p3 is Boolean && (p3 as Boolean)
                    Logger.info(logTag, "onTPFEvent AccountEvent change=$isAccountEvent, isHalf2RealLogin=$isHalf2RealLogin")
                    if (isAccountEvent) {
                        if (isHalf2RealLogin) {
                            onHalf2RealLogin()
                        } else {
                            onAccountChanged(msgCode)
                        }
                    }
                }

                "wework.main.page.event" -> {
                    // The main-page channel carries the lifecycle event as its ordinal in
                    // `msgCode`, so it is compared against `ON_START.ordinal`.
                    if (msgCode == Lifecycle.Event.ON_START.ordinal) {
                        runPendingLogin()
                    }
                }
            }
        }

        /**
         * Unlike `onLogin`, this only re-installs the service wrapper and writes no meeting keys.
         */
        private fun onHalf2RealLogin() {
            Logger.info(logTag, "onHalf2RealLogin")
            runSafely {
                hookMeetingPluginService()
            }
        }

        private fun onAccountChanged(msgCode: Int) {
            Logger.info(logTag, "onAccountChanged msgCode=$msgCode")
            // Codes 3 and 23 clear the cached flag; codes 1 and 2 run the full `onLogin` sequence.
            if (resetEventCodes.contains(msgCode)) {
                resetAppointCache()
            } else {
                onLogin()
            }
        }
    }

    /**
     * Only logs the `bExceedLimit` and `bCanBook` fields; nothing is stored from the response.
     */
    object TxhyCheckDoneCallback : DoneCallback<TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp> {
        override fun onDone(result: TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp) {
            Logger.info(logTag, "loginCheckTxhyCanBookOrAdd suc", result.bExceedLimit, result.bCanBook)
        }
    }

    object TxhyCheckFailCallback : FailCallback<CgiError> {
        override fun onFail(error: CgiError) {
            Logger.warn(logTag, "loginCheckTxhyCanBookOrAdd fail", error)
        }
    }

    @Keep
    data class ProxyConfig(
        val enable: Boolean = true,
        val agent_type: Int = 0,
        val protocol: String,
        val ip: String,
        val port: String,
        val username: String = "",
        val password: String = ""
    )

    private val accountCallbacks: TPFEventListener = AccountCallbacks()

    override val spanName: String get() = logTag

    override fun onApplicationCreate(application: android.app.Application) {
        // Outside the meeting package the listener is never registered, so none of the login
        // handling below ever runs.
        if (!ServiceHub.getSetting().isTencentMeetingPkg()) {
            Logger.info(logTag, "TMSDKPreloadCheckTask not tencentMeetingPkg, return")
            return
        }
        Logger.info(logTag, "TMSDKPreloadCheckTask init")
        registerAccountListener()
    }

    companion object {
        private val logTag = "TMSDKPreloadCheckTask"
        private val mmkv: MMKV by lazy {
            ServiceHub.getTencentMeeting().TMKV()
        }
        /**
         * Last value put per key, shared across all instances through the companion; currently fed
         * only by `updateKeepAliveTimeout`.
         */
        private val meetingKvCache = mutableMapOf<String, Any>()

        /**
         * Catches any `Throwable` from the block and logs it, so one failing step in `onLogin`
         * does not stop the steps after it. Callers here pass no tag, so the message is empty.
         */
        fun runSafely(tag: String = "", block: () -> Unit) {
            runCatching(block).onFailure {
                Logger.error(logTag, tag, it)
            }
        }

        /**
         * `put` returns the previous value, so this is true when the key is new or the value
         * differs by `equals`. A first call with 300000L returns true; repeating 300000L returns
         * false.
         */
        fun putIfChanged(key: String, value: Any): Boolean {
            return meetingKvCache.put(key, value) != value
        }

        private fun saveMeetingKv(key: String, value: Any?) {
            MeetingManager.getInstance().setMeetingKV(key, value)
        }

        @JvmStatic
        fun updateKeepAliveTimeout() {
            // Failures here are swallowed without logging. The `return` exits the whole function
            // because `runCatching` is inline.
            runCatching {
                if (!ServiceHub.getAccount().isCurrentProfileLogin()) return
                // config value is in minutes
                val keepAliveTimeout = ServiceHub.getSetting().getSaasConfigOptionIntValue("wm_device_noactive_gap") * 60000L
                if (putIfChanged("keepAliveTimeout", keepAliveTimeout)) {
                    Logger.warn(logTag, "updateConfigOptions keepAliveTimeout=$keepAliveTimeout")
                    saveMeetingKv("keepAliveTimeout", keepAliveTimeout)
                }
            }
        }
    }

    private fun preloadSDKWhenLogin() {
        // Being a Tencent enterprise wins outright; otherwise both the meeting switch and the
        // prepull option must be on.
        val isPreload = when {
            ServiceHub.getEnterpriseMgr().isTencent() -> true
            ServiceHub.getSetting().tencentMeetingEnable() &&
                isCorpMeetingPrepullEnabled() -> true

            else -> false
        }
        saveMeetingKv("preloadSDKWhenLogin", isPreload)
    }

    private fun clearMeetingAppointOpenCache() {
        saveMeetingKv("meeting_appoint_open", false)
        Logger.info(logTag, "clearMeetingAppointOpenCache done")
    }

    private fun isCorpMeetingPrepullEnabled(): Boolean {
        return ServiceHub.getSetting().getSaasConfigOptionBooleanValue("is_corp_meeting_prepull_enabled_android")
    }

    // Replaces the profile's meeting plugin service with a wrapper bound to the same native handle
    private fun hookMeetingPluginService() {
        try {
            val currentProfile = Application.getInstance().GetProfileManager().GetCurrentProfile()
            val serviceManager = currentProfile.serviceManager
            // The native handle is read from the superclass field, while the service field on
            // `ServiceManager` itself is replaced.
            val sm = Class.forName("com.tencent.wework.foundation.logic.ServiceManager")
            // Any reflection or cast failure lands in the catch below and is only logged, leaving
            // the existing service in place.
            val nativeHandle = ReflecterHelper.getDeclaredField(sm.superclass, "mNativeHandle")[serviceManager] as Long
            val field = ReflecterHelper.getDeclaredField(sm, "mMeetingPluginService")
            field[serviceManager] = MeetingPluginServiceWrapper(nativeHandle)
            Logger.warn(spanName, "hookMeetingPluginService success.", nativeHandle)
        } catch (e: Exception) {
            Logger.error(spanName, "hookMeetingPluginService error.", e.message)
        }
    }

    private fun checkTxhyCanBookOrAdd() {
        Logger.info(logTag, "loginCheckTxhyCanBookOrAdd")
        // If no service is available the chain stops silently after the first log line.
        MeetingPluginService.getService()
            ?.CheckTxhyCanBookOrAdd(TencentMeetingProtocol.CheckTxhyCanBookOrAddReq())
            ?.done(TxhyCheckDoneCallback)
            ?.fail(TxhyCheckFailCallback)
    }

    private fun registerAccountListener() {
        WwUtil.getEventCenter().register(
            accountCallbacks,
            *arrayOf("wework.login.event", "wework.main.page.event")
        )
    }

    /**
     * Each step is isolated by `runSafely`. The service hook runs first, and the later steps write
     * independent keys.
     */
    private fun onLogin() {
        runSafely { hookMeetingPluginService() }
        runSafely { checkProxyInfo() }
        runSafely { preloadProcessOnCreate() }
        runSafely { preloadSDKWhenLogin() }
        runSafely { updateKeepAliveTimeout() }
        runSafely { PluginSecuritySettings.markUserPrivacyAllowed(logTag) }
        runSafely { checkTxhyCanBookOrAdd() }
        runSafely { fetchOneCorpAppDetail() }
        runSafely { checkSupportWeMeetRebind() }
        runSafely { preLoginWeMeetWhenLogin() }
        runSafely { preloadMeetingCaches() }
    }

    /**
     * Nulling after running makes this a one-shot, even if ON_START arrives many times.
     */
    private fun runPendingLogin() {
        pendingLoginTask?.run()
        pendingLoginTask = null
    }

    private fun resetAppointCache() {
        clearMeetingAppointOpenCache()
    }

    /**
     * Builds JSON from scheme, host and port, with `username` and `password` taken from the raw
     * query, so they stay percent-encoded. A URI without a port yields port "-1". A missing host
     * makes the non-null `ip` parameter throw, which the catch turns into "". A query pair without
     * "=" fails on `get(1)` and also yields "".
     */
    fun parseProxyString(proxyString: String): String {
        if (proxyString.isBlank()) return ""
        return try {
            val uri = URI(proxyString)
            val protocol = uri.scheme
            val ip = uri.host
            val port = uri.port.toString()
            val query = uri.rawQuery ?: ""
            val queryParams = query.split("&").map { it.split("=") }
            val userName = queryParams.find { it[0] == "username" }?.get(1) ?: ""
            val password = queryParams.find { it[0] == "password" }?.get(1) ?: ""
            val proxyConfig = ProxyConfig(
                protocol = protocol,
                ip = ip,
                port = port,
                username = userName,
                password = password
            )
            Gson().toJson(proxyConfig)
        } catch (e: Exception) {
            Logger.error(logTag, "parseProxyString err", e.message)
            ""
        }
    }

    /**
     * Return values are discarded here.
     */
    fun preloadMeetingCaches() {
        MeetingPluginService.getService()?.GetCachedInnerMeetingSettings(true, null)
        MeetingPluginService.getService()?.GetCachedMeetingLicense(true, null)
    }

    private fun checkProxyInfo() {
        // With the proxy disabled, the empty string is stored, the same value as a blank or
        // unparsable proxy string.
        if (WwSetting.MEETING_DISABLE_PROXY.get()) {
            Logger.warn(logTag, "checkHybridMeetingProxyInfo MEETING_DISABLE_PROXY, set proxyInfo null")
            saveMeetingKv("proxyInfo", "")
        } else {
            val proxyInfo = parseProxyString(WwUtil.meetingConfig.getProxyString())
            Logger.info(logTag, "checkHybridMeetingProxyInfo proxyInfo set:", proxyInfo.isNotEmpty())
            saveMeetingKv("proxyInfo", proxyInfo)
        }
    }

    private fun checkSupportWeMeetRebind() {
        val isSupport = WwUtil.meetingConfig.isSupportWeMeetProcessRebind()
        Logger.info(logTag, "checkIsSupportWeMeetProcessRebind", isSupport)
        saveMeetingKv("isSupportWeMeetRebind", isSupport)
    }

    private fun fetchOneCorpAppDetail() {
        // The result comes back asynchronously in `AppointCheckCallback`, which alone writes the
        // appointment flag.
        OpenApiManager.getInstance().getOneCorpAppDetail(10085, AppointCheckCallback())
    }

    private fun preLoginWeMeetWhenLogin() {
        val isEnable = ServiceHub.getSetting().getSaasConfigOptionBooleanValue("is_pre_login_wemeet_enabled")
        if (isEnable) {
            saveMeetingKv("preLoginWeMeetWhenLogin", true)
        } else {
            saveMeetingKv("preLoginWeMeetWhenLogin", false)
        }
    }

    private fun preloadProcessOnCreate() {
        // Values other than "0" and "1", including null, write nothing and keep whatever was
        // stored before.
        when (ServiceHub.getSetting().getSaasConfigOption("is_corp_meeting_preload_enabled")) {
            "0" -> saveMeetingKv("preloadProcessOnCreate", false)
            "1" -> saveMeetingKv("preloadProcessOnCreate", true)
        }
    }
}
