/*
 * A startup task that sets up crash reporting when the application is created, but only if the
 * crash-init skip flag is off and the user has agreed to the privacy terms. initCrashHandler runs
 * a fixed sequence: a process-name check that stops everything for some processes, then setup of
 * the crash and ANR reporter, then the RMonitor setup, and finally CrashExtraMonitor and
 * NativeCrashHandler. In debug builds the reporter setup is skipped unless a setting turns it on.
 * Any error during that setup is logged, not rethrown, so the steps after it still run.
 */
package unnamed

import android.app.Application

import com.tencent.feedback.anr.ANRReport
import com.tencent.feedback.eup.CrashReport
import com.tencent.feedback.eup.CrashStrategyBean
import com.tencent.feedback.upload.UploadHandleListener
import com.tencent.rmonitor.RMonitor
import com.tencent.rmonitor.RMonitorConstants
import com.tencent.wework.common.build.BuildConfig
import com.tencent.wework.common.utils.WwUtil

class InitCrashHandlerTask(
    sceneStrategy: Int,
    processStrategy: Int,
    threadStrategy: Int
) : BaseTask2(sceneStrategy, processStrategy, threadStrategy) {

    override fun onApplicationCreate(app: Application) {
        if (!WwUtil.SKIP_CRASH_INIT && SharedPreferenceUtil.hasAgreedPrivacy()) {
            initCrashHandler()
        }
    }

    override val spanName: String get() {
        return TAG
    }

    companion object CrashHelper {
        private val TAG: String = "InitCrashHandlerTask"

        @JvmStatic
        fun initCrashHandler() {
            // A skipped process gets none of the later steps, including the native crash handler.
            if (shouldSkipProcess()) {
                Logger7.info(
                    TAG,
                    "initCrashHandler skipProc"
                )
                return
            }
            // The Boolean passed here is WwUtil.ANR_MONITOR_ENABLED; inside initBuglyReport it
            // decides whether ANR monitoring is switched on.
            initBuglyReport(WwUtil.ANR_MONITOR_ENABLED)
            initRMonitor()

            CrashExtraMonitor.start()
            NativeCrashHandler.setup()
        }

        private fun initBuglyReport(buildNumber: Boolean) {

            // debug 环境下由开关决定是否初始化 crash 上报
            if (BuildConfig.DEBUG && !WwSetting.INIT_CRASH_REPORT_IN_DEBUG.get()) {
                Logger7.info(
                    TAG,
                    "initRDMCrashReport not init",
                    BuildConfig.DEBUG,
                    WwSetting.INIT_CRASH_REPORT_IN_DEBUG.get()
                )
                return
            }

            try {
                // Device id and model are set before initCrashReport; null values are turned into
                // non-null strings first.
                CrashReport.setDeviceId(WwUtil.appContext, StringUtils3.toNonNullString(WwUtil.getDeviceId()))
                CrashReport.setDeviceModel(
                    WwUtil.appContext, StringUtils3.toNonNullString(WwUtil.getDeviceModel())
                )

                CrashReport.setAllThreadStackEnable(WwUtil.appContext, true, true)
                CrashReport.setRdmUuid(BuildConfig.BUGLY_BUILD_NO)

                // The strategy collects native-crash monitoring, the crash callback and the upload
                // listener, and is passed to initCrashReport below.
                val strategy = CrashStrategyBean()
                strategy.setEnableNativeCrashMonitor(true)
                strategy.crashHandler =
                    CrashReportListener()
                strategy.uploadHandler =
                    BuglyUploadListener()

                // When the flag is true, the three ANR options are set on the strategy and ANR
                // monitoring starts before the reporter itself is initialised.
                if (buildNumber) {
                    strategy.setEnableANRCrashMonitor(true)
                    strategy.setEnableCatchAnrTrace(true)
                    strategy.setEnableRecordAnrMainStack(true)
                    ANRReport.startANRMonitor() // 开启应用ANR监控
                    Logger7.info(
                        TAG,
                        "initRDMCrashReport startANRMonitor"
                    )
                }

                // Debug mode is on in every debug build, and in release builds only when the
                // OPEN_BUGLY_DEBUG_MODE setting is on; initRMonitor computes the same value again.
                val isEnableBugly = BuildConfig.DEBUG || WwSetting.OPEN_BUGLY_DEBUG_MODE.get()

                CrashReport.initCrashReport(
                    WwUtil.appContext,
                    BuildConfig.BUGLY_APPID,
                    isEnableBugly,
                    strategy
                )

                Logger7.info(
                    TAG,
                    "initRDMCrashReport bugly appid = ${BuildConfig.BUGLY_APPID}",
                    "buildno = ${BuildConfig.BUGLY_BUILD_NO}",
                    isEnableBugly,
                    buildNumber
                )

            } catch (tr: Throwable) {
                Logger7.warn(
                    TAG,
                    "initRDMCrashReport ",
                    tr
                )
            }
        }

        /**
         * Matches by substring: for example, a process named "pkg:appbrand1" contains "appbrand"
         * and returns true. If reading the name fails, the result is false, so crash setup goes
         * ahead.
         */
        private fun shouldSkipProcess(): Boolean {
            try {
                val curProcName =
                    WwUtil.getProcessName(WwUtil.appContext)
                if (curProcName.contains("appbrand")
                    || curProcName.contains("com.tencent.ilink")
                    || curProcName.contains("wxa_container")
                ) {
                    Logger7.info(
                        TAG,
                        "skipProc",
                        curProcName
                    )
                    return true
                }
                Logger7.info(TAG, "skipProc: false")
            } catch (tr: Throwable) {
                // skip exception
                try {
                    Logger7.info(TAG, "skipProc: fail, default fasle")
                } catch (tr1: Throwable) {
                    // ignore
                }
            }
            return false
        }

        private fun initRMonitor() {
            // All properties are set before any startMonitors call below.
            RMonitor.setProperty(107, WwUtil.appContext) // 设置application
            RMonitor.setProperty(100, BuildConfig.BUGLY_APPKEY) // 设置appKey
            RMonitor.setProperty(101, BuildConfig.BUGLY_APPID) // 设置appId
            RMonitor.setProperty(
                103,
                BuildConfig.VERSION_NAME
            ) // 设置应用版本号
            RMonitor.setProperty(
                109, BuildConfig.VERSION_CODE
            ) // 设置应用构建版本名
            RMonitor.setProperty(106, WwUtil.getDeviceId()) // 设置设备id
            RMonitor.setProperty(
                104, RMonitorConstants.a
            )
            RMonitor.setProperty(112, "Debug")

            // 开启默认监控项
            RMonitor.startMonitors(4)
            RMonitor.startMonitors(64)
            RMonitor.startMonitors(131072)
            RMonitor.startMonitors(64)
            val isEnableBugly = BuildConfig.DEBUG || WwSetting.OPEN_BUGLY_DEBUG_MODE.get()
            // The last three monitors start only under the same debug condition used for the crash
            // reporter.
            if (isEnableBugly) {
                RMonitor.startMonitors(1048576)
                RMonitor.startMonitors(1)
                RMonitor.startMonitors(2)
            }
        }

        /**
         * Only logs the requestKey at warning level when an upload starts and ends; the result and
         * byte counts are not logged.
         */
        class BuglyUploadListener : UploadHandleListener {
            override fun onUploadEnd(
                requestKey: Int,
                responseKey: Int,
                sended: Long,
                recevied: Long,
                result: Boolean,
                exMsg: String
            ) {
                Logger7.warn(
                    TAG,
                    "RdmCrashReport onUploadEnd, requestKey = $requestKey"
                )
            }

            override fun onUploadStart(requestKey: Int) {
                Logger7.warn(
                    TAG,
                    "RdmCrashReport onUploadStart, requestKey = $requestKey"
                )
            }
        }
    }
}
