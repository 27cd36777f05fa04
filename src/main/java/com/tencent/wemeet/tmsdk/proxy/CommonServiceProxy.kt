/*
 * Acts as the client proxy for service 1. Most methods send a numeric command, with at most two
 * arguments, through the ServiceProxy helpers. Asynchronous replies come back through the
 * CommonMessageHandler registered in init. The callbacks given to init and setListener are stored
 * on that handler instead of being sent. refreshSDKToken and getStatusBundle make synchronous
 * calls and turn SyncCallException into a code or an empty bundle. Log collection is local: it
 * builds a list of files in the platform log directory for a time range.
 */
package com.tencent.wemeet.tmsdk.proxy

import android.os.Bundle
import com.tencent.wemeet.sdk.wmp.PlatformExt
import com.tencent.wemeet.tmsdk.data.InitParams
import com.tencent.wemeet.tmsdk.data.NotificationConfig
import com.tencent.wemeet.tmsdk.impl.ApplicationLifeCycleManager
import com.tencent.wemeet.tmsdk.ipc.ServiceProxy
import com.tencent.wemeet.tmsdk.ipc.SyncCallException
import com.tencent.wemeet.tmsdk.ipc.WeMeetServiceHost
import com.tencent.wemeet.tmsdk.messagecenter.CallHostMessageHandler
import com.tencent.wemeet.tmsdk.messagecenter.CommonMessageHandler
import com.tencent.wemeet.tmsdk.messagecenter.SDKMessageCenter
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import com.tencent.wemeet.tmsdk.util.logger.SdkFileLogger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.EventObserver
import unnamed.FileListCallback
import unnamed.Logger4
import unnamed.MeetingStateStore
import unnamed.ResultCallback8
import unnamed.TmsDataService

class CommonServiceProxy : ServiceProxy(1), TmsDataService {

    companion object {
        /**
         * Added to every non-empty range result without an existence check.
         */
        val fixedLogFiles = listOf(
            "crash_count.log",
            "tbs_core.log",
            "wmp.log.mmap3",
            "launcher.log.mmap3",
            "transcode.log.mmap3",
            "imsdk.mmap3"
        )
        /**
         * Hourly logs. A missing plain file is replaced by its .zip path.
         */
        val logPrefixes = listOf("wmp_", "xcast_", "quic_")
        val traceLogPrefixes = listOf(
            "trace_main_",
            "trace_wmp.io_",
            "trace_wmp.worker_",
            "trace_wmp.file_",
            "trace_wmp.log_",
            "logcat_"
        )
    }

    val messageHandler = CommonMessageHandler()

    /**
     * Each new instance re-registers, so a second instance takes over type 1 from the first.
     */
    init {
        SDKMessageCenter.registerHandler(1, messageHandler)
        SDKMessageCenter.registerHandler(1000, CallHostMessageHandler)
    }

    override fun preLoadTMSDK() {
        SDKLogUtils.logWarning { "preLoadTMSDK" }
        WeMeetServiceHost.start()
    }

    override fun stop() {
        sendCommand(9)
    }

    override fun init(initParam: InitParams, callback: Logger4) {
        // Validation runs before any state changes, so a bad call leaves nothing half-initialized.
        if (initParam.sdkId.isEmpty() || initParam.sdkToken.isEmpty()) {
            throw IllegalArgumentException("sdkId and sdkToken should not empty")
        }

        messageHandler.callback = callback
        SdkFileLogger.start()
        // Set before sending, so isEnabled reports true until the code-1 result clears it.
        MeetingStateStore.setInitializing(true)
        WeMeetServiceHost.initialize(initParam)
        sendCommandWithArg1(1, initParam)
    }

    override fun isEnabled(): Boolean {
        return MeetingStateStore.isInitializing()
    }

    override fun addObserver(observer: EventObserver?) {
        ApplicationLifeCycleManager.peekInstance()?.setForegroundListener(observer)
    }

    override fun sendEvent(scheme: String, bundle: Bundle?) {
        val arg = bundle ?: Bundle()
        bundle?.keySet()?.forEach {
            val value = bundle.get(it)
            // A null value also fails this check and reports "null"; nested bundles and arrays are
            // rejected too.
            if (value !is String && value !is Int && value !is Long && value !is Boolean && value !is Double) {
                throw IllegalArgumentException("unsupported value type:${value?.javaClass?.simpleName}")
            }
        }
        // A null bundle is replaced by an empty one before sending.
        sendCommandWithArg2(8, scheme, arg)
    }

    override fun clearCache(proxyInfo: String) {
        sendCommandWithArg1(13, proxyInfo)
    }

    override fun crashTest() {
        sendCommand(10)
    }

    override fun crashTestNative() {
        sendCommand(12)
    }

    override fun setListener(listener: ResultCallback8?) {
        messageHandler.errorCallback = listener
    }

    override fun isInitialized(): Boolean {
        return MeetingStateStore.isInitialized()
    }

    override fun refreshSDKToken(newSdkToken: String): Int {
        if (newSdkToken.isEmpty()) throw IllegalArgumentException("newSdkToken should not be empty")

        var code = 0
        try {
            // The reply Number is narrowed to Int; on failure the exception's code is returned
            // instead.
            code = callSyncWithArg1<String, Number>(3, newSdkToken).toInt()
        } catch (ex: SyncCallException) {
            SDKLogUtils.logVerbose { "refreshSDKToken failed, code=${ex.code}" }
            code = ex.code
        }

        // The token is cached only when the service accepts it.
        if (code == 0) {
            messageHandler.sdkToken = newSdkToken
        }

        return code
    }

    override fun getStatusBundle(): Bundle {
        return try {
            callSync<Bundle>(9)
        } catch (ex: SyncCallException) {
            // Callers get an empty Bundle for any sync failure and cannot tell it from an empty
            // status.
            Bundle()
        }
    }

    override fun showLogs() {
        sendCommand(5)
    }

    override fun scheduleTask(startTime: Long, endTime: Long, callback: FileListCallback?) {
        // Times arrive in seconds and are converted to milliseconds. The callback runs
        // synchronously on the caller's thread.
        val files = getLogFilesInRange(startTime * 1000, endTime * 1000)
        callback?.onFilesSelected(files)
    }

    override fun setNotificationConfig(notificationConfig: NotificationConfig) {
        sendCommandWithArg1(7, notificationConfig)
    }

    fun getLogFilesInRange(startTimeMillis: Long, endTimeMillis: Long): List<File> {
        // SimpleDateFormat uses the device's default time zone, so hour and day suffixes follow
        // local time.
        val sdfHour = SimpleDateFormat("yyyyMMddHH", Locale.CHINA)
        val sdfDay = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        val result: MutableList<File> = mutableListOf()
        val hourMills = 3600 * 1000L
        // Extending the end by an hour includes the end hour for unaligned starts. Example: start
        // 10:30, end 11:10 gives endMills 12:10. The loop visits 10:30 and 11:30, so hours 10 and
        // 11 are covered. Without the extension only 10 is covered.
        val endMills = endTimeMillis + hourMills
        // An empty list results only when the start is more than an hour past the end.
        if (startTimeMillis > endMills) {
            return result
        }

        // fixed log files
        val logDir = PlatformExt.getLogDir()
        fixedLogFiles.forEach { result.add(File(logDir, it)) }

        // hourly log files
        var next = startTimeMillis
        while (next < endMills) {
            val suffix = sdfHour.format(next)
            logPrefixes.forEach {
                val file = File(logDir, "$it${suffix}.log")
                if (file.exists()) result.add(file) else result.add(File("${file.absolutePath}.zip"))
            }
            traceLogPrefixes.forEach {
                val file = File(logDir, "$it${suffix}.log")
                if (file.exists()) result.add(file)
            }
            // The .xpl path is added unconditionally; its .bak only if present.
            result.add(File(logDir, "xcast_${suffix}.xpl"))

            val bakFile = File(logDir, "xcast_${suffix}.xpl.bak")
            if (bakFile.exists()) result.add(bakFile)

            next += hourMills
        }

        // daily imsdk log files
        next = startTimeMillis
        // Steps hourly, so each day is visited many times. The `!in result` checks keep each daily
        // file to one entry.
        while (next < endMills) {
            val suffix = sdfDay.format(next)
            var file = File(logDir, "imsdk_${suffix}.xlog")
            if (file.exists() && file !in result) result.add(file)
            file = File(logDir, "imsdk_C_${suffix}.xlog")
            if (file.exists() && file !in result) result.add(file)
            next += hourMills
        }
        return result
    }
}
