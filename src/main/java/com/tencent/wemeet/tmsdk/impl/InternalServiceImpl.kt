/*
 * Receives numbered remote actions and routes them to logging, app lifecycle control,
 * picture-in-picture stack bookkeeping and init timing reports. It also pushes activity lifecycle
 * changes back out through sendCallback. The init block subscribes to EventBus and registers each
 * handler under a numeric action id. The sticky AppCommonLoadedEvent sets appCommonLoaded, which
 * together with AppInitializer.isInitialized() gates the status and PiP handlers. State callbacks
 * only flow once registerLifecycleCallbacks has been called with the Application.
 */
package com.tencent.wemeet.tmsdk.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.PipActivityStackManager
import com.tencent.wemeet.sdk.app.SimpleActivityLifecycleCallbacks
import com.tencent.wemeet.sdk.appcommon.LogWriter
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.WmpLoggerBase
import com.tencent.wemeet.sdk.appcommon.event.AppCommonLoadedEvent
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.tmsdk.data.LogInfo
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.InternalService
import unnamed.RemoteActionHost
import unnamed.TimingStats

/**
 * 内部服务：处理远程日志、应用状态、画中画任务和初始化性能上报，并把 Activity 生命周期状态发送出去
 */
internal class InternalServiceImpl : InternalService, RemoteActionHost(0) {

    /**
     * Mutable holder that lets a LogInfo be handed to LogWriter as WmpLoggerBase.LogParams;
     * logRemote fills a new one on every call.
     */
    class LogRecord : WmpLoggerBase.LogParams {
        override var level = 0
        override var src = ""
        override var line = 0
        override var func = ""
        override var content = ""
    }

    /**
     * Set only by onAppCommonLoadedEvent and never reset; while it is false, setApplicationStatus
     * and handlePipActivityTask log but do nothing else.
     */
    private var appCommonLoaded = false

    /**
     * Because the subscription is sticky, an AppCommonLoadedEvent posted before init registers
     * this object is still delivered on the main thread when it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAppCommonLoadedEvent(event: AppCommonLoadedEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, event.toString(), null, "unknown_file", "unknown_method", 0)
        appCommonLoaded = true
    }

    init {
        // 注册到 EventBus，以接收 AppCommonLoadedEvent
        EventBus.getDefault().register(this)
        registerAction(1, ::logRemote)
        registerAction(2, ::setApplicationStatus)
        registerAction(3, ::preloadSyncCall)
        registerAction(4, ::reportInitPerformance)
        registerAction(5, ::handlePipActivityTask)
    }

    override fun logRemote(logParams: LogInfo) {
        val logRecord = LogRecord()
        logRecord.level = logParams.level
        logRecord.src = logParams.src
        logRecord.line = logParams.line
        logRecord.func = logParams.func
        // A null content is stored as an empty string, since the LogParams field is non-null.
        logRecord.content = logParams.content ?: ""
        LogWriter.log(logRecord)
    }

    override fun setApplicationStatus(status: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "setApplicationStatus:$status", null, "unknown_file", "unknown_method", 0)
        // Both conditions are required, and calls that arrive before they hold are dropped rather
        // than queued.
        if (AppInitializer.isInitialized() && appCommonLoaded) {
            // Here 2 means resume and 3 means pause, the reverse of the codes sendState emits; any
            // other value is ignored.
            when (status) {
                1 -> {
                    AppInitializer.start()
                }
                3 -> {
                    AppInitializer.pause()
                }
                2 -> {
                    AppInitializer.resume()
                }
                4 -> {
                    AppInitializer.stop()
                }
            }
        }
    }

    override fun handlePipActivityTask(status: Int, activityName: String) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "setApplicationTaskStatus:$status , activityName:$activityName",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        if (AppInitializer.isInitialized() && appCommonLoaded) {
            // Status 0 adds the name to PipActivityStackManager and 5 removes it. Status 2 passes
            // the name to AppInitializer.isNeedMoveInMeetingActivityToFront and discards the
            // result, and any other status does nothing.
            when (status) {
                0 -> {
                    PipActivityStackManager.add(activityName)
                }
                2 -> {
                    AppInitializer.isNeedMoveInMeetingActivityToFront(activityName)
                }
                5 -> {
                    PipActivityStackManager.remove(activityName)
                }
            }
        }
    }

    override fun preloadSyncCall(): Boolean {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "preloadSyncCall", null, "unknown_file", "unknown_method", 0)
        // Always returns true after logging; no other work is done.
        return true
    }

    override fun reportInitPerformance(
        bootCheck: Long,
        serviceCheck: Long,
        isOnlyService: Boolean,
        offlineTime: Int
    ) {
        // The incoming values overwrite the shared TimingStats fields before the check, so they
        // persist even when nothing is reported.
        TimingStats.startMillis = bootCheck
        TimingStats.endMillis = serviceCheck
        // Reported only when both times are positive and maxMillis is not negative.
        if (TimingStats.startMillis > 0 && TimingStats.endMillis > 0 && TimingStats.maxMillis >= 0) {
            val opt = LinkedHashMap<String, String>()
            opt["android_start_wemeet_process"] = "${TimingStats.startMillis}"
            opt["android_process_init"] = "${TimingStats.endMillis}"
            opt["android_sdk_init"] = "${TimingStats.maxMillis}"
            // Sum of the three phases; for example, 120 + 300 + 80 is sent as "500".
            opt["sdk_init_time"] =
                "${TimingStats.startMillis + TimingStats.endMillis + TimingStats.maxMillis}"
            // The reconnect time is added only when isOnlyService is false.
            if (!isOnlyService) {
                opt["android_service_reconnect_time"] = "$offlineTime"
            }
            Statistics.stat("tm_sdk_init", opt)
        }
    }

    /**
     * Packs the code under the key "state" and sends it with the fixed arguments 1, 0 and an empty
     * string.
     */
    private fun sendState(state: Int) {
        val data = Bundle().apply {
            putInt("state", state)
        }
        sendCallback(1, 0, "", data)
    }

    /**
     * Every lifecycle event of any activity then sends one code: created 1, paused 2, resumed 3,
     * started 4, destroyed 5, stopped 6. Calling this again adds a second callback, which
     * duplicates every state.
     */
    fun registerLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                sendState(1)
            }

            override fun onActivityPaused(activity: Activity) {
                super.onActivityPaused(activity)
                sendState(2)
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                sendState(3)
            }

            override fun onActivityStarted(activity: Activity) {
                super.onActivityStarted(activity)
                sendState(4)
            }

            override fun onActivityStopped(activity: Activity) {
                super.onActivityStopped(activity)
                sendState(6)
            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                sendState(5)
            }
        })
    }

}
