/*
 * Builds ResourceCanaryConfig objects, hands them to ApmConfig, and registers the listener classes
 * of this package with it. initApm or initWithBlockInterval calls init and then install. startApm
 * then starts monitoring. updateConfig and applyRemoteConfig later replace the config with a
 * freshly built one. The oomHappened flag is shared with MemoryListener: it reads the flag through
 * isOomHappened and sets it after its detailed report, so later memory callbacks in the same
 * process are dropped. saveReportZip writes the files that IssueReportListener uploads and that
 * ReportResultCallback deletes afterwards.
 */
package com.tencent.wework.launch.init.util

import android.app.Application
import com.google.gson.Gson
import com.tencent.matrix.resource.config.ResourceConfig
import com.tencent.wework.apm.model.ReportIssue
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.IJsonData
import unnamed.AccountProvider
import unnamed.ApmConfig
import unnamed.AppConfig
import unnamed.AppFileUtils
import unnamed.ConfigManager2
import unnamed.ConfigValueStore
import unnamed.Logger
import unnamed.ResourceCanaryConfig
import unnamed.ZipUtil
import java.io.File
import java.io.FileWriter

/**
 * Apm配置
 */
object ApmStarter {
    /**
     * Held only in memory, so it starts false in every new process.
     */
    private var oomHappened = false

    /**
     * Full startup configuration built from build-type flags and stored switches, followed by
     * init, install and a logger, in that order.
     */
    @JvmStatic
    fun initApm(context: Application) {
        Logger.debug("ApmStarter", "wework apm config")
        val config = ResourceCanaryConfig.Builder().apply {
            setTrackAnimation(true)
            setTrackNative(true)
            setTrackLooper(false)
            setTrackWindow(true)
            // Fragment tracking is on only in debug-all-network or internal builds.
            setTrackFragments(AppConfig.isDebugAllNetwork || AppConfig.isInternalBuild())
            setIgnoreSystem(true)
            setTrackThreads(true)
            setAnalyseIntervalMs(700L)
            setTrackSwitch(true)
            setDumpEnabled(true)
            setTrackSystem(false)
            // The debugger is ignored everywhere except on the release channel.
            setIgnoreDebugger(!AppConfig.isReleaseChannel())
            // 300000 ms is five minutes.
            setFileTimeoutMs(300000L)
            // MANUAL_DUMP_SWITCH selects manual dumps; otherwise LAZY_FORK_ANALYZE is used.
            setDumpMode(if (AppConfig.MANUAL_DUMP_SWITCH.isOn()) ResourceConfig.DumpMode.MANUAL_DUMP else ResourceConfig.DumpMode.LAZY_FORK_ANALYZE)
            setTrackProvider(true)
            setTrackReceiver(true)
            setTrackProcess(ConfigValueStore.getValue("apm_bitmap_thread_track_debug_switch", false))
            setTrackBinder(ConfigValueStore.getValue("apm_fopen_track_debug_switch", false))
            setTrackService(true)
            setReportPath(WwUtil.getAppVersion())
            // This simplifies to (ANALYSE_ON_START_SWITCH on or internal build) and not domestic.
            // For example, an internal domestic build gets false and an internal non-domestic
            // build gets true.
            setAnalyseOnStart(
                !((!AppConfig.ANALYSE_ON_START_SWITCH.isOn() && !AppConfig.isInternalBuild()) || AppConfig.isDomestic()));
        }
        ApmConfig.init(config.build(), context)
        ApmConfig.install()
        ApmConfig.setLogger(object : ApmConfig.ApmLogger {
            override fun onLog(log: String) {
                Logger.debug("ApmLog", log)
            }
        })
    }

    /**
     * Does nothing until ApmConfig returns a non-null reporter, so a call made before then skips
     * start silently.
     */
    @JvmStatic
    fun startApm() {
        if (ApmConfig.getReporter() != null) {
            Logger.debug("ApmStarter", "wework apm start")
            ApmConfig.start()
        }
    }

    /**
     * 设置Apm block信息回收的时间间隔
     */
    fun initWithBlockInterval(context: Application, blockIntervalMs: Int) {
        Logger.debug("ApmStarter", "wework apm config")
        // A smaller alternative to initApm with only six options. blockIntervalMs becomes the
        // analyse interval (500 becomes 500L); the same init and install follow, with
        // ApmLogListener as the logger.
        val config = ResourceCanaryConfig.Builder().apply {
            setTrackNative(true)
            setIgnoreSystem(false)
            setAnalyseIntervalMs(blockIntervalMs.toLong())
            setTrackSwitch(true)
            setFileTimeoutMs(300000L)
            setTrackActivity(true)
        }
        ApmConfig.init(config.build(), context)
        ApmConfig.install()
        ApmConfig.setLogger(ApmLogListener())
    }

    /**
     * Payload serialized by Gson into the report file. Gson reads the private fields reflectively
     * and, with its default settings, leaves null fields out of the JSON.
     */
    data class ApmReport(
        private val reportIssue: ReportIssue?,
        private var vid: String?,
        private var version: String?,
        private var manufaturer: String?,
        private var corpId: String?
    ) : IJsonData

    /**
     * 生成ApmReport文件并压缩
     */
    suspend fun saveReportZip(report: ApmReport): String {
        // Any exception in this block is swallowed, and the method then returns an empty string,
        // which IssueReportListener treats as no file. There is no suspension point, so the caller
        // chooses the thread; IssueReportListener uses Dispatchers.IO.
        try {
            Logger.debug("ApmStart", "generateLogAndReport")
            Gson().toJson(report)
            // Files go into an apm folder under the app cache; mkdir creates only that last level.
            val cacheDir = AppFileUtils.buildCacheFile(WwUtil.APPLICATION_CONTEXT, "apm")
            // 判断目录是否存在,不存在则新建
            if (!cacheDir.exists()) {
                cacheDir.mkdir()
            }
            // 生成 report 日志
            val savePath = "${cacheDir.absolutePath}${File.separator}apm_report_${
                AppFileUtils.formatTimestamp(
                    System.currentTimeMillis()
                )
            }.json"
            Logger.debug("ApmStart", "generateLogAndReport, save path ${savePath}")

            // use closes the writer even when serialization throws; the exception then reaches the
            // catch below.
            FileWriter(savePath).use {
                Gson().toJson(report, it)
                it.flush()
                it.close()
            }

            return if (savePath.isNotEmpty()) {
                // For example, .../apm/apm_report_<time>.json becomes
                // .../apm/apm_report_<time>.zip. The json file stays beside the zip until
                // ReportResultCallback deletes both after a successful upload.
                val zipPath = savePath.replace(".json", ".zip")
                ZipUtil.zip(savePath, zipPath)
                return zipPath
            } else {
                return ""
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * MemoryListener checks this before handling each memory callback.
     */
    fun isOomHappened() = oomHappened

    fun addBackgroundListener() {
        ApmConfig.addBackgroundListener(BackgroundListener())
    }

    fun setDbFdChecker() {
        ApmConfig.setDbFdChecker(DbFdCheckListener())
    }

    fun setFdListener() {
        ApmConfig.setFdListener(FdListListener())
    }

    fun addBlockListener(listener: ApmConfig.BlockListener) {
        ApmConfig.addBlockListener(listener)
    }

    /**
     * IssueReportListener writes report files through saveReportZip and uploads them.
     */
    fun setIssueReportListener() {
        ApmConfig.setReportListener(IssueReportListener())
    }

    /**
     * MemoryListener calls this with true after its forced detailed report.
     */
    fun setOomHappened(hasOom: Boolean) {
        oomHappened = hasOom
    }

    fun setMemoryListener() {
        ApmConfig.setMemoryListener(MemoryListener())
    }

    fun setPerformanceInfoListener() {
        ApmConfig.setPerformanceInfoListener(PerformanceInfoListener())
    }

    fun addMonitorListener(listener: ApmConfig.FrameListener) {
        ApmConfig.addMonitorListener(listener)
    }

    fun setThreadStallListener() {
        ApmConfig.setThreadStallListener(ThreadStallListener())
    }

    /**
     * Rebuilds the full config and replaces the running one. Compared with initApm, it adds
     * maxRefCount 250, ignoreAnalysis for debug-all-network or internal builds, and an idle delay
     * taken from the current vid, and it limits fragment tracking to even vids.
     */
    fun updateConfig() {
        val config = ResourceCanaryConfig.Builder().apply {
            setTrackAnimation(true)
            setTrackNative(true)
            setTrackLooper(false)
            setTrackWindow(true)
            // For example, in an internal build vid 1002 enables fragment tracking and vid 1003
            // does not.
            setTrackFragments((AppConfig.isDebugAllNetwork || AppConfig.isInternalBuild()) && isEvenVid())
            setIgnoreSystem(true)
            setTrackThreads(true)
            setAnalyseIntervalMs(700L)
            setTrackSwitch(true)
            setDumpEnabled(true)
            setTrackSystem(false)
            setTrackProvider(true)
            setTrackReceiver(true)
            setIgnoreDebugger(!AppConfig.isReleaseChannel())
            setTrackService(true)
            setFileTimeoutMs(300000L)
            setMaxRefCount(250)
            setIgnoreAnalysis(AppConfig.isDebugAllNetwork || AppConfig.isInternalBuild())
            setDumpMode(
                if (AppConfig.MANUAL_DUMP_SWITCH.isOn()) ResourceConfig.DumpMode.MANUAL_DUMP else ResourceConfig.DumpMode.LAZY_FORK_ANALYZE
            )
            setIdleDelayMs(AccountProvider.get().getCurrentVid())
            setReportPath(WwUtil.getAppVersion())
            setTrackProcess(ConfigValueStore.getValue("apm_bitmap_thread_track_debug_switch", false))
            setTrackBinder(ConfigValueStore.getValue("apm_fopen_track_debug_switch", false))
            // Same rule as in initApm: (switch on or internal build) and not domestic.
            setAnalyseOnStart(
                !((!AppConfig.ANALYSE_ON_START_SWITCH.isOn() && !AppConfig.isInternalBuild()) || AppConfig.isDomestic()))
        }
        ApmConfig.updateConfig(config.build())
    }

    /**
     * Builds a config from remote integer options, where a value above 0 means on, and replaces
     * the current one. ENABLE_APM_MONITOR, which MemoryListener can switch on, forces stack
     * collection, provider, window and animation tracking on whatever the remote values are.
     */
    fun applyRemoteConfig(context: Application) {
        val analyseIntervalMs = ConfigManager2.get().getConfigOptionIntValue("frame_rate_report_cost_android")
        Logger.debug("ApmStarter", "config block time $analyseIntervalMs")
        val disableBatteryMonitor = ConfigManager2.get().getConfigOptionIntValue("disable_battery_monitor_android")
        Logger.debug("ApmStarter", "disableBatteryMonitor $disableBatteryMonitor")
        val openBlockStackCollect = ConfigManager2.get().getConfigOptionIntValue("open_block_stack_collect_android")
        // The combined result is kept in AppConfig.openBlockStackCollect and also drives
        // setIgnoreSystem below.
        AppConfig.openBlockStackCollect = (openBlockStackCollect > 0 || AppConfig.ENABLE_APM_MONITOR.isOn())
        Logger.debug("ApmStarter", "openBlockStackCollect $openBlockStackCollect, ${AppConfig.openBlockStackCollect}")
        val monitorProvider = ConfigManager2.get().getConfigOptionIntValue("open_thread_monitor_android")
        Logger.debug("ApmStarter", "openThreadMonitor $monitorProvider")
        val monitorMemory = ConfigManager2.get().getConfigOptionIntValue("open_memory_monitor_android")
        Logger.debug("ApmStarter", "openMemoryMonitor $monitorMemory")
        val monitorFinish = ConfigManager2.get().getConfigOptionIntValue("open_cpu_monitor_android")
        Logger.debug("ApmStarter", "openCpuMonitor $monitorFinish")

        Logger.debug("ApmStarter", "ENABLE_WEWORK_APM_MONITOR ${AppConfig.ENABLE_APM_MONITOR.isOn()}")
        val config = ResourceCanaryConfig.Builder().apply {
            // One remote value serves as both switch and interval. 0 or less turns native tracking
            // off and sets a 0 ms interval, while 700 turns it on with a 700 ms interval.
            setTrackNative(analyseIntervalMs > 0)
            setIgnoreSystem(openBlockStackCollect > 0 || AppConfig.ENABLE_APM_MONITOR.isOn())
            setAnalyseIntervalMs(analyseIntervalMs.toLong())
            // Inverted: a value of 0 or less keeps track switch on, and 1 turns it off.
            setTrackSwitch(disableBatteryMonitor <= 0)
            setFileTimeoutMs(300000L)
            setTrackProvider(monitorProvider > 0 || AppConfig.ENABLE_APM_MONITOR.isOn())
            setTrackWindow(monitorMemory > 0 || AppConfig.ENABLE_APM_MONITOR.isOn())
            setTrackAnimation(monitorFinish > 0 || AppConfig.ENABLE_APM_MONITOR.isOn())
            setMaxRefCount(350)
            // 600 * 12 = 7200 seconds, which is two hours.
            setDumpIntervalSec(600 * 12)
            setTrackActivity(true)
        }
        ApmConfig.updateConfig(config.build())
    }

    /**
     * Checks the parity of the current vid; a negative odd vid gives -1 and counts as odd.
     */
    fun isEvenVid(): Boolean {
        val vid = AccountProvider.get().getCurrentVid()
        return vid % 2 == 0L
    }
}
