/*
 * Ties the meeting SDK to the host application's process and activity lifecycle. On create it
 * works out which process it runs in and attaches TMSDK in the main and ":wemeet" processes. In
 * the main process it resets or restores SDK state depending on whether the ":wemeet" process is
 * still running. Account events from the event center, and the first start of the main page,
 * become LoginState values posted to loginState; its main-process observer then preloads and logs
 * in, or logs out, the meeting account. Activity resume and pause record foreground state and the
 * last resume time, which decide when the bound meeting service is stopped and unbound.
 */
package com.tencent.wework.tencent_meeting

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.google.protobuf.nano.MessageNano
import com.wellatra.arch.lifecycle.ApplicationWrapper
import com.tencent.wecomponent.MK
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.TMKV
import com.tencent.wemeet.tmsdk.TMSDK
import com.tencent.wemeet.tmsdk.ipc.WeMeetServiceHost
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.tencent_meeting.api.ITencentMeeting
import org.jdeferred.DonePipe
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import unnamed.AppLifeCycleHook
import unnamed.DefaultMeetingService
import unnamed.MeetingInitParamsStore
import unnamed.Logger3
import unnamed.MeetingLifecycleCallbacks
import unnamed.TMAccountLogger
import unnamed.TPFEventListener
import unnamed.ThreadUtil
import unnamed.SensitiveInfoHook

/**
 * Registered as its own ActivityLifecycleCallbacks in setupOnCreate, so the activity hooks below
 * fire for every activity of this process.
 */
class TMAppLifeCycle(base: Application) : ApplicationWrapper(base), AppLifeCycleHook, Application.ActivityLifecycleCallbacks {

    enum class ProcessName {

        MAIN,

        WEMEET,

        WEMEET_GROUP,

        OTHERS,

        UNKNOWN;

        companion object {

            /**
             * The exact ":wemeet" test must come before the prefix test, or the exact name would
             * also match startsWith and land in WEMEET_GROUP. With package "p": "p" gives MAIN,
             * "p:wemeet" gives WEMEET, "p:wemeet2" gives WEMEET_GROUP, and "p:push" gives OTHERS.
             */
            fun resolve(context: Context): ProcessName {
                try {
                    val processName = WwUtil.getProcessName(context)
                    val packageName = context.packageName

                    return when {
                        processName == packageName ->
                            MAIN

                        processName == "$packageName:wemeet" ->
                            WEMEET

                        processName.startsWith("$packageName:wemeet") ->
                            WEMEET_GROUP

                        else ->
                            OTHERS
                    }
                } catch (_: Throwable) {
                    // If the name lookup throws, only a main or unknown answer is possible, so a
                    // failing ":wemeet" process resolves to UNKNOWN and skips the SDK setup in
                    // initOnApplicationCreate.
                    return if (WwUtil.isMainProcess()) MAIN else UNKNOWN
                }
            }
        }
    }

    enum class LoginState {

        INIT,

        LOGIN,

        LOGOUT
    }

    /**
     * Starts at INIT, which the observer ignores; only LOGIN and LOGOUT cause account work.
     */
    val loginState: MutableLiveData<LoginState> = MutableLiveData(LoginState.INIT)

    /**
     * Resolved once, on first use, which is the logLazy call in setupOnCreate; every later branch
     * on process type reads this cached value.
     */
    val processName: ProcessName by lazy {
        ProcessName.resolve(applicationContext)
    }

    val accountCallbacks: TPFEventListener = object : TPFEventListener {

        private val loginEventCodes = intArrayOf(
            ACCOUNT_LOGIN_MSG_SUCCESS,
            ACCOUNT_LOGOUT_MSG_SUCCESS,
            ACCOUNT_NEED_RELOGIN,
            ACCOUNT_SPAM_BLOCK_KICK_OUT
        ).toSet()

        private val logoutEventCodes = intArrayOf(
            ACCOUNT_LOGOUT_MSG_SUCCESS,
            ACCOUNT_NEED_RELOGIN,
            ACCOUNT_SPAM_BLOCK_KICK_OUT
        ).toSet()

        // Only code 1 is outside the logout set, so it is the only code that reaches onLogin;
        // codes 2, 3 and 23 all reach onLogout.
        private fun notifyAccountChanged(msgCode: Int) {
            Logger3.info(TAG, "onAccountChanged msgCode=$msgCode")
            if (logoutEventCodes.contains(msgCode)) {
                this@TMAppLifeCycle.onLogout()
            } else {
                this@TMAppLifeCycle.onLogin()
            }
        }

        private val rotatehCodes = intArrayOf(
            ACCOUNT_ROTATEH_START_LOGIN,
            ACCOUNT_ROTATEH_END_LOGIN
        )

        // Code 100 is only logged; code 101 alone forces a logout.
        private fun notifyRotatehChanged(msgCode: Int) {
            Logger3.info(TAG, "onAccountRotatehChanged", msgCode)
            if (msgCode == ACCOUNT_ROTATEH_END_LOGIN) {
                this@TMAppLifeCycle.onLogout()
            }
        }

        // Work is posted through ThreadUtil rather than run inside the event callback; onLogin and
        // onLogout use postValue, so the thread it lands on does not matter for loginState.
        fun dispatchAccountChanged(msgCode: Int) {
            ThreadUtil.post {
                notifyAccountChanged(msgCode)
            }
        }

        fun dispatchRotatehChanged(msgCode: Int) {
            ThreadUtil.post {
                notifyRotatehChanged(msgCode)
            }
        }

        override fun onTPFEvent(topic: String?, msgCode: Int, int2: Int, int3: Int, any: Any?) {
            if (AccountEvent == topic) {
                // A login success carrying a true flag is not forwarded
                val isLoginSuccess = ACCOUNT_LOGIN_MSG_SUCCESS == msgCode && any is Boolean && any
                if (loginEventCodes.contains(msgCode) && !isLoginSuccess) {
                    dispatchAccountChanged(msgCode)
                }
            } else if (MainPageEvent == topic) {
                // The event code is compared with the ordinal of ON_START, so the main page
                // reports lifecycle events as ordinals.
                if (msgCode == Lifecycle.Event.ON_START.ordinal) {
                    this@TMAppLifeCycle.onLoginInit()
                }
            } else if (RotatehEvent == topic) {
                val isRotatehCode = rotatehCodes.contains(msgCode)
                // When rebinding is not supported, both rotateh codes are dropped before any
                // check.
                if (!TMKV.isSupportWeMeetRebind()) return
                if (isRotatehCode) {
                    dispatchRotatehChanged(msgCode)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Each step has its own guard, so a throw in one still lets the later steps run.
        // setupOnCreate comes first so that WwUtil.appContext is set and callbacks are registered
        // before the SDK is touched.
        runSafelyWithDefault {
            setupOnCreate()
        }

        runSafelyWithDefault {
            initOnApplicationCreate()
        }

        runSafelyWithDefault {
            preloadInMainProc()
        }

        runSafelyWithDefault {
            observeLoginStateInMainProc()
        }
    }

    private fun initOnApplicationCreate() {
        if (processName == ProcessName.WEMEET || processName == ProcessName.WEMEET_GROUP) {
            // The library loader is installed before attachApplication below, and only in the
            // ":wemeet" processes.
            TMSDK.setLibraryLoader(LibraryLoaderImpl())
        }

        val application = applicationContext
        if (application is Application) {

            if (processName == ProcessName.MAIN
                || processName == ProcessName.WEMEET
                || processName == ProcessName.WEMEET_GROUP) {
                TMSDK.attachApplication(application)
            }
        }

        if (ProcessName.MAIN == processName) {

            Logger3.info(TAG, "main process start")

            // A main process that finds no running ":wemeet" process, or has rebinding off, starts
            // from a reset SDK state. Otherwise it restores state and re-registers its business,
            // meeting and log callbacks with the surviving service.
            if (!isWeMeetProcessExisted()) {
                TMSDK.resetState()
                Logger3.info(TAG, "wemeet process not existed")
            } else {
                with(TMSDK.a) {

                    restoreState()

                    setBusinessCallbacks(TMWeWorkBusinessCallbacks())

                    TMSDK.getMeeting().addCallbacks(MeetingLifecycleCallbacks())

                    setLogCallbacks(TMAccountLogger())

                    Logger3.info(TAG, "read from mmkv: isInitialized:$isInitialized isInitializing:${isInitializing()}" +
                            "isInMeeting:${TMSDK.getMeeting().isInMeeting}isLoggedIn:${TMSDK.getAccount().isLoggedIn()}")
                }
            }
        }

        logLazy {
            "initOnApplicationCreate: $processName"
        }
    }

    private fun isWeMeetProcessExisted(): Boolean {

        // With rebinding unsupported, the running processes are never queried, so state is always
        // reset.
        if (!MeetingInitParamsStore.isRebindSupported()) {
            return false
        }

        try {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processes = SensitiveInfoHook.getRunningAppProcesses(activityManager)

            for (process in processes) {
                if (process.processName == "$packageName:wemeet") {
                    return true
                }
            }
        } catch (throwable: Throwable) {
            // Any failure while listing processes is logged and treated as "not running".
            Logger3.error(TAG, Log.getStackTraceString(throwable))
        }

        return false
    }

    /**
     * One-shot: onLoginInit runs it and then clears it, so only the first main-page start posts
     * LOGIN.
     */
    private var initLogin: Runnable? = Runnable {
        Logger3.info(TAG, "initLogin LoginState.LOGIN")
        loginState.postValue(LoginState.LOGIN)
    }

    private val defaultImpl: ITencentMeeting by lazy {
        DefaultMeetingService
    }

    /**
     * Looked up on every access; when no ITencentMeeting service is registered,
     * DefaultMeetingService is used.
     */
    private val meetingService: ITencentMeeting
        get() = MK.service(ITencentMeeting::class.java) ?: defaultImpl

    /**
     * Logs out only when the SDK is initialized, an account is logged in, and rebinding is not
     * supported; any other combination returns early.
     */
    private fun maybeLogoutOldAccount() {
        Logger3.info(TAG, "maybeLogoutOldAccount")
        try {

            val isInitialized = TMSDK.isInitialized()

            if (!isInitialized) {
                Logger3.info(TAG, "maybeLogoutOldAccount not isInitialized")
                return
            }

            val isLoggedIn = TMSDK.getAccount().isLoggedIn()

            if (!isLoggedIn) {
                Logger3.info(TAG, "maybeLogoutOldAccount not isLoggedIn")
                return
            }

            val isWeMeetSupportRebind = TMKV.isSupportWeMeetRebind()

            if (isWeMeetSupportRebind) {
                Logger3.info(TAG, "maybeLogoutOldAccount isSupportWeMeetRebind")
                return
            }

            TMAccount.logout()

        } catch (throwable: Throwable) {
            // If any check throws, logout is still attempted, and a second failure is swallowed.
            try {
                TMAccount.logout()
            } catch (t: Throwable) {
            }
        }
    }

    private fun observeLoginStateInMainProc() {

        if (ProcessName.MAIN != processName) {
            return
        }

        // Never removed, so it lives as long as the process. Because values arrive through
        // postValue, several posts made before the main thread runs may reach it only as the
        // latest one.
        loginState.observeForever { state ->

            Logger3.warn(TAG, "loginState changed, observe: $state")

            when (state) {

                LoginState.LOGIN -> {
                    if (TMKV.preloadSDKWhenLogin) {

                        Logger3.info(TAG, "preloadSDKWhenLogin")

                        // Waits for SDK init before deciding whether to log in. The else branch
                        // returns an already resolved promise so that the chain still completes
                        // and done() runs.
                        TMAccount.whenInitReady().then(object : DonePipe<MessageNano, MessageNano, CgiError, Void> {
                            override fun pipeDone(result: MessageNano?): Promise<MessageNano, CgiError, Void> {

                                Logger3.debug(TAG, "preLoginWeMeetWhenLogin", TMKV.preLoginWeMeetWhenLogin)

                                return if (TMKV.preLoginWeMeetWhenLogin) {
                                    TMAccount.loginByCode("observeLoginState")
                                } else {
                                    DeferredObject<MessageNano, CgiError, Void>().resolve(null)
                                }
                            }
                        }).done {
                            Logger3.info(TAG, "onLogin preload and login done")
                        }
                    } else {
                        // With preloading off, a LOGIN only clears a stale meeting login via
                        // maybeLogoutOldAccount.
                        maybeLogoutOldAccount()
                    }
                }

                LoginState.LOGOUT -> {

                    TMAccount.logout()

                    Logger3.error(TAG, "loginState changed, logout")
                }

                else -> { }
            }
        }
    }

    private fun onLoginInit() {
        // Safe to call repeatedly: after the first call initLogin is null and nothing is posted.
        initLogin?.run()
        initLogin = null
    }

    private fun preloadInMainProc() {
        if (ProcessName.MAIN != processName) {
            return
        }

        Logger3.info(TAG, "preloadInMainProc")

        with(WwUtil.getEventCenter()) {
            // A single listener serves all three topics; onTPFEvent tells them apart by topic
            // string.
            addListener(accountCallbacks, *arrayOf(
                AccountEvent, MainPageEvent, RotatehEvent
            ))
        }

        if (TMKV.preloadProcessOnCreate) {
            Logger3.warn(TAG, "preloadProcessOnCreate")

            TMSDK.preloadProcess()
        }
    }

    /**
     * Resume sets the flag to true and pause sets it to false. Moving between two activities
     * briefly leaves it false between the pause and the resume.
     */
    private fun setAppForeground(isAppForeground: Boolean) {
        try {
            TMKV.isAppForeground = isAppForeground
        } catch (throwable: Throwable) {
            Logger3.error(TAG, "setAppForeground WTF", isAppForeground, throwable)
        }
    }

    private fun setupOnCreate() {

        if (WwUtil.appContext == null) {
            WwUtil.appContext = applicationContext
        }

        logLazy {
            "onCreate: $processName"
        }

        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {

        // Matched by class name string; this is a second trigger for the one-shot initLogin
        // besides the main page ON_START event.
        if ("com.tencent.wework.launch.WwMainActivity" == activity.javaClass.name) {

            this.onLoginInit()
        }
    }

    override fun onActivityResumed(activity: Activity) {

        this.setAppForeground(true)

        // Only BaseActivity resumes refresh the timestamp used by the keep-alive checks; other
        // activities leave it unchanged.
        if (activity is BaseActivity) {
            try {
                TMKV.uptimeMillis = SystemClock.uptimeMillis()
            } catch (throwable: Throwable) {
            }
        }

        if (processName == ProcessName.MAIN) {

            dispatchActivityChange {
                Logger3.debug(TAG, "dispatchActivityChangeEventSafely")
                // Failures while forwarding the task id are logged by dispatchActivityChange and
                // do not propagate.
                TMSDK.getMeeting().dispatchActivityChanged(activity.taskId)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {

        this.setAppForeground(false)

        // Decides now, then re-checks after 2000 ms, because the app may have come back to the
        // foreground in between.
        if (shouldStopAndUnbindService(activity)) {
            ThreadUtil.postDelayed({
                stopAndUnbindService()
            }, 2000L)
        }
    }

    private fun shouldStopAndUnbindService(activity: Activity): Boolean {

        try {

            // Each precondition must hold: the service is bound, the SDK is initialized, a
            // positive keep-alive, and a recorded resume time. Zero or negative values disable
            // stopping.
            if (!WeMeetServiceHost.isServiceBound()) {
                return false
            }

            if (!TMSDK.isInitialized()) {
                return false
            }

            if (TMKV.keepAliveTimeout <= 0L) {
                return false
            }

            if (TMKV.uptimeMillis <= 0L) {
                return false
            }

            val current = SystemClock.uptimeMillis() - TMKV.uptimeMillis

            if (current < TMKV.keepAliveTimeout) {
                Logger3.verbose(TAG, "shouldStopAndUnbindService not timeout, ignored")
                return false
            }

            Logger3.error(
                TAG,
                "shouldStopAndUnbindService uptimeMillis=",
                TMKV.uptimeMillis,
                " keepAlive=",
                current,
                TMKV.keepAliveTimeout
            )

            // Moves the timestamp forward by half the elapsed time. Example: stamp 10000, now
            // 70000, keep-alive 30000 gives elapsed 60000, and the stamp becomes 40000; the
            // delayed check at 72000 sees 32000 and proceeds.
            TMKV.uptimeMillis += current.div(2)

            return true

        } catch (throwable: Throwable) {
            Logger3.error(TAG, "willStopAndUnbindService error:", throwable)
        }

        return false
    }

    private fun stopAndUnbindService() {

        // Repeats the time checks against the possibly updated timestamp, and also refuses while
        // in the foreground or in a meeting.
        if ((TMKV.isAppForeground)) return
        if (TMKV.keepAliveTimeout <= 0L) return
        if (TMKV.uptimeMillis <= 0L) return

        val current = SystemClock.uptimeMillis() - TMKV.uptimeMillis
        if (current < TMKV.keepAliveTimeout) {
            Logger3.debug(TAG, "stopAndUnbindService not timeout, ignored", current, TMKV.keepAliveTimeout)
            return
        }

        if (meetingService.IsInMeeting()) {
            Logger3.warn(TAG, "stopAndUnbindService IsInMeeting, ignored")
            return
        }

        Logger3.warn(TAG, "stopAndUnbindService")
        WeMeetServiceHost.stopAndUnbind()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * Uses postValue, so both this and onLogout may be called from any thread.
     */
    fun onLogin() {
        loginState.postValue(LoginState.LOGIN)
    }

    fun onLogout() {
        loginState.postValue(LoginState.LOGOUT)
    }

    override fun onActivityStopped(activity: Activity) {

    }

    companion object {

        internal const val TAG = "TMAppLifeCycle"

        private const val AccountEvent = "wework.login.event"

        private const val MainPageEvent = "wework.main.page.event"

        private const val RotatehEvent = "EVENT_ROTATEH_END"

        /**
         * Event codes compared with msgCode in onTPFEvent; 1, 2, 3 and 23 arrive under
         * AccountEvent, while 100 and 101 arrive under RotatehEvent.
         */
        private const val ACCOUNT_LOGIN_MSG_SUCCESS = 1

        private const val ACCOUNT_LOGOUT_MSG_SUCCESS = 2

        private const val ACCOUNT_NEED_RELOGIN = 3

        private const val ACCOUNT_SPAM_BLOCK_KICK_OUT = 23

        private const val ACCOUNT_ROTATEH_START_LOGIN = 100

        private const val ACCOUNT_ROTATEH_END_LOGIN = 101

        /**
         * Catches every Throwable, including errors, and logs it through android.util.Log with the
         * given tag as the message; callers in onCreate pass no tag, so the message is empty.
         */
        fun runSafelyWithDefault(
            tag: String = "",
            block: () -> Unit
        ) {
            try {
                block()
            } catch (throwable: Throwable) {
                Log.e(TAG, tag, throwable)
            }
        }

        /**
         * Same guard as runSafelyWithDefault, but it logs through Logger3.
         */
        private fun dispatchActivityChange(block: () -> Unit) {
            try {
                block()
            } catch (throwable: Throwable) {
                Logger3.error(TAG, "dispatchActivityChangeEvent", throwable)
            }
        }

        // Lazily built log messages are discarded without being evaluated
        private fun logLazy(block: () -> String) {
        }

    }
}
