/*
 * Exposes a meeting SDK's common operations to a host app by forwarding each request to one native
 * Service and reporting results through numbered sendCallback calls. Action numbers are bound to
 * handler methods in init, which also subscribes to the service's events. Most requests pass
 * Variant maps, lists or scalars into service.call and read the filled output back. Asynchronous
 * results, such as initialization, token and error events, return through the subscriptions.
 * realInitialize and the initialization event share TimingStats to measure how long initialization
 * takes.
 */
package com.tencent.wemeet.tmsdk.impl

import android.content.ContextWrapper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import com.tencent.wemeet.module.tmsdk.modules.TmSdkModuleRuntime
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.tmsdk.data.InitParams
import com.tencent.wemeet.tmsdk.data.NotificationConfig
import com.tencent.wemeet.tmsdk.util.putValue
import java.io.File
import unnamed.FileListCallback
import unnamed.EventObserver
import unnamed.Logger4
import unnamed.MeetingStateStore
import unnamed.NotificationStyleProvider
import unnamed.RemoteActionHost
import unnamed.ResultCallback8
import unnamed.TimingStats
import unnamed.TmsDataService

class CommonServiceImpl : RemoteActionHost(1), TmsDataService {

    /**
     * Null when the runtime has no service; every later use goes through ?., so calls then do
     * nothing and output variants keep their starting values.
     */
    @JvmField
    var service: Service?

    init {
        // Binds action numbers to handler methods; these numbers are separate from the callback
        // numbers passed to sendCallback.
        registerAction(1, ::realInitialize)
        registerAction(2, ::getSDKVersion)
        registerAction(3, ::refreshSDKToken)
        registerAction(4, ::getCurrentSDKToken)
        registerAction(5, ::showLogs)
        registerAction(6, ::scheduleTask)
        registerAction(8, ::sendEvent)
        registerAction(9, ::stop)
        registerAction(11, ::preLoadTMSDK)
        registerAction(13, ::clearCache)
        registerAction(10, ::crashTest)
        registerAction(12, ::crashTestNative)
        registerAction(7, ::setNotificationConfig)

        service = TmSdkModuleRuntime.getService(29838913)
        // initialization result
        service?.subscribe(
            1204320392,
            object : Service.OnEventCallback {
                override fun onEvent(params: Variant.Map) {
                    // Elapsed time since realInitialize stamped minMillis; a start at 1000 ms and
                    // an event at 1350 ms give maxMillis 350. The value is meaningful only if
                    // realInitialize ran first.
                    TimingStats.maxMillis = SystemClock.uptimeMillis() - TimingStats.minMillis
                    // Missing keys fall back to an empty string or false, so the Bundle carries
                    // all three keys.
                    val sdkToken =
                        if (params.has("sdk_token")) params.getString("sdk_token") else ""
                    val sdkVersion =
                        if (params.has("sdk_version")) params.getString("sdk_version") else ""
                    val inMeeting =
                        if (params.has("in_meeting")) params.getBoolean("in_meeting") else false
                    val data = Bundle().apply {
                        putValue("sdk_token", sdkToken)
                        putValue("sdk_version", sdkVersion)
                        putValue("in_meeting", inMeeting)
                    }
                    sendCallback(
                        1,
                        params.getInt("code"),
                        params.getString("msg"),
                        data
                    )
                }
            }
        )
        service?.subscribe(
            530363051,
            CommonServiceEventCallback()
        )
        service?.subscribe(
            725373844,
            object : Service.OnEventCallback {
                override fun onEvent(params: Variant.Map) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "sdkError:$params", null, "unknown_file", "unknown_method", 0)
                    // Error events are logged and forwarded as callback 3 with code and message
                    // only, without extra data.
                    val code = params.getInt("code")
                    val msg = params.getString("msg")
                    sendCallback(3, code, msg)
                }
            }
        )
        service?.subscribe(
            327587571,
            object : Service.OnEventCallback {
                override fun onEvent(params: Variant.Map) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onResetSDKState:$params", null, "unknown_file", "unknown_method", 0)
                    // Reset events go out as callback 6 with the event's code and message and no
                    // data Bundle.
                    sendCallback(6, params.getInt("code"), params.getString("msg"))
                }
            }
        )
        service?.subscribe(
            774128908,
            object : Service.OnEventCallback {
                override fun onEvent(params: Variant.Map) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "show logs:$params", null, "unknown_file", "unknown_method", 0)
                    sendCallback(7, params.getInt("code"), params.getString("msg"))
                }
            }
        )
        service?.subscribe(
            1113211948,
            object : Service.OnEventCallback {
                override fun onEvent(params: Variant.Map) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "set proxy: $params", null, "unknown_file", "unknown_method", 0)
                    sendCallback(8, params.getInt("code"), params.getString("msg"))
                }
            }
        )
    }

    override fun init(initParam: InitParams, callback: Logger4) {
        // do nothing
    }

    /**
     * Asks the service for log files between the two times; the call fills the output list, and
     * each string in it becomes a File. The result goes out as callback 4 with code 0 rather than
     * through the FileListCallback argument. Without a service the list is empty.
     */
    override fun scheduleTask(startTimeMillis: Long, endTimeMillis: Long, callback: FileListCallback?) {
        val input = Variant.CREATOR.newMap()
        input["begin_time"] = startTimeMillis
        input["end_time"] = endTimeMillis
        val output = Variant.CREATOR.newList()
        service?.call(373431152, input.variant, output.variant)
        val paths: ArrayList<File> = ArrayList()
        for (variant in output) {
            paths.add(File(variant.asString()))
        }
        sendCallback(4, 0, "", Bundle().apply {
            putValue("log_file_list", paths)
        })
    }

    /**
     * Reads the same status map as getStatusBundle, using the same call number, and reports it as
     * callback 5 with code 0.
     */
    override fun stop() {
        val output = Variant.CREATOR.newMap()
        service?.call(226379866, Variant.CREATOR.NULLPTR, output.variant)
        val extraData = Bundle().apply {
            putString("app_id", output.getString("app_id"))
            putString("app_uid", output.getString("app_uid"))
            putString("tiny_id", output.getString("tiny_id"))
            putString("meeting_code", output.getString("meeting_code"))
            putString("meeting_id", output.getString("meeting_id"))
        }
        sendCallback(5, 0, "", extraData)
    }

    override fun preLoadTMSDK() {
        // do nothing
    }

    override fun setListener(listener: ResultCallback8?) {
        // do nothing
    }

    /**
     * Reports the store's initializing state, not whether initialization has finished;
     * isInitialized covers that.
     */
    override fun isEnabled(): Boolean {
        return MeetingStateStore.isInitializing()
    }

    override fun sendEvent(scheme: String, params: Bundle?) {
        // When no activity is on the stack, navigation uses the application context instead.
        val top = ActivityStackManager.top()
        val context: ContextWrapper = if (top == null) {
            AppGlobals.application
        } else {
            top
        }
        // A null or empty Bundle navigates with the scheme alone; otherwise the Bundle is
        // converted to a Variant and passed along.
        if (params == null || params.keySet().isEmpty()) {
            TmSdkModuleRuntime.navigateGlobally(context, scheme)
        } else {
            val p = params.toVariant()
            TmSdkModuleRuntime.navigateGlobally(context, scheme, p)
        }
    }

    override fun clearCache(proxyInfo: String) {
        // Sends the proxy string as the only input and reads no output.
        service?.call(106862945, Variant.CREATOR.ofString(proxyInfo).variant)
    }

    override fun addObserver(observer: EventObserver?) {
        // do nothing
    }

    fun getSDKVersion(): String {
        return ""
    }

    fun getCurrentSDKToken(): String {
        // The output starts as an empty string, so without a service callback 2 carries an empty
        // token. The token is delivered only through the callback; the return value is the empty
        // string.
        val output = Variant.CREATOR.ofString("")
        service?.call(606419416, Variant.CREATOR.NULLPTR, output.variant)
        val extraData = Bundle().apply {
            putValue("sdk_token", output.asString())
        }
        sendCallback(2, 0, "", extraData)
        return ""
    }

    override fun isInitialized(): Boolean {
        return MeetingStateStore.isInitialized()
    }

    override fun crashTest() {
        // Throws from a main-looper task 500 ms later, so the exception is raised on the main
        // thread, outside the caller's stack.
        val mainHandler: Handler = Handler(Looper.getMainLooper())
        mainHandler.postDelayed(
            { throw IllegalStateException("test wemeet process crash case") },
            500L
        )
    }

    override fun crashTestNative() {
        // Passes null input and output; any effect happens inside the service.
        service?.call(278976361, Variant.CREATOR.NULLPTR, Variant.CREATOR.NULLPTR)
    }

    /**
     * Stamps the start time read by the initialization event. app_name is left out when it is null
     * or empty, while the token and id are passed as given. The outcome arrives later through the
     * event subscribed in init and goes out as callback 1.
     */
    private fun realInitialize(param: InitParams) {
        TimingStats.minMillis = SystemClock.uptimeMillis()
        val input = Variant.CREATOR.newMap()
        if (!TextUtils.isEmpty(param.appName)) {
            input["app_name"] = param.appName ?: ""
        }
        input["sdk_token"] = param.sdkToken
        input["sdk_id"] = param.sdkId
        service?.call(162227780, input)
    }

    override fun showLogs() {
        /**
         * 检查日志
         */
        service?.call(711674866, Variant.CREATOR.NULLPTR)
    }

    override fun refreshSDKToken(newSdkToken: String): Int {
        // The output starts at 0, so without a service the method returns 0.
        val output = Variant.CREATOR.ofInt(0)
        service?.call(1139555609, Variant.CREATOR.ofString(newSdkToken).variant, output.variant)
        return output.asInt()
    }

    override fun setNotificationConfig(notificationConfig: NotificationConfig) {
        // Configures notification icons locally and never calls the service.
        NotificationStyleProvider.configure(
            notificationConfig.smallIconResId,
            notificationConfig.largeIconResId,
            notificationConfig.showLargeIcon
        )
    }

    /**
     * Returns the status map directly as a Bundle instead of sending a callback; stop reports the
     * same five fields as callback 5.
     */
    override fun getStatusBundle(): Bundle {
        val output = Variant.CREATOR.newMap()
        service?.call(226379866, Variant.CREATOR.NULLPTR, output.variant)
        return Bundle().apply {
            putString("app_id", output.getString("app_id"))
            putString("app_uid", output.getString("app_uid"))
            putString("tiny_id", output.getString("tiny_id"))
            putString("meeting_code", output.getString("meeting_code"))
            putString("meeting_id", output.getString("meeting_id"))
        }
    }

    /**
     * The service's SDK token event: the token goes back to the app under "sdk_token" as
     * callback 2, the same callback that getCurrentSDKToken answers with.
     */
    inner class CommonServiceEventCallback : Service.OnEventCallback {
        /**
         * Logged at level 6, the same level as the error, reset, show-logs and proxy events.
         */
        override fun onEvent(params: Variant.Map) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "sdk token:$params", null, "unknown_file", "unknown_method", 0)
            val data = Bundle().apply {
                putValue("sdk_token", if (params.has("sdk_token")) params.getString("sdk_token") else "")
            }
            sendCallback(2, params.getInt("code"), params.getString("msg"), data)
        }
    }
}
