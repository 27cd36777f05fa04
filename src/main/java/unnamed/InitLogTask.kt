/*
 * Startup task that sets log switches when the application is created and can start the xlog file
 * appender. onApplicationCreate sets DebugLogger switches, fixed for debug builds and taken from
 * AppConfig otherwise. It then returns early unless BuildConfig.isEnableXlog or the local
 * LOCAL_XLOG_ENABLE setting allows xlog. initXlog loads the native libraries and opens the
 * appender; if it throws, the error is logged and BuildConfig.isEnableXlog is turned off.
 */
package unnamed

import android.app.Application
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import com.tencent.wework.common.FeatureFlags
import com.tencent.wework.common.build.BuildConfig
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.soload.SoLoadProxy

class InitLogTask(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int) : LaunchTask(sceneStrategy, processStrategy, threadStrategy) {

    override val spanName: String get() {
        return "InitLogSwitchTask"
    }
    override fun onApplicationCreate(application: Application) {
        // debug 包使用固定的日志开关，其余按配置设置
        if (BuildConfig.DEBUG) {
            // Arguments follow the order used in the release branch (debug, info, file, remote),
            // so debug builds leave remote logging off.
            DebugLogger.setSwitches(true, true, true, false)
        } else {
            DebugLogger.setSwitches(
                AppConfig.debugLogEnabled,
                AppConfig.infoLogEnabled,
                AppConfig.fileLogEnabled,
                AppConfig.remoteLogEnabled
            )
        }
        Logger7.info("InitLogSwitchTask", "FeatureFlags.xlogEnabled", FeatureFlags.xlogEnabled)
        // 未默认开启 xlog 时，由本地开关决定是否初始化
        if (!BuildConfig.isEnableXlog) {
            val xlogEnabled = WwSetting.LOCAL_XLOG_ENABLE.get()
            if (!xlogEnabled) {
                return
            }
        }
        try {
            initXlog()
        } catch (ex: java.lang.Exception) {
            Logger7.error("InitLogSwitchTask", "initXlog error", ex.message)
            // 初始化失败则关闭 xlog 开关
            BuildConfig.isEnableXlog = false
        }
    }

    fun initXlog() {
        val logFilePath = FileUtil.getAppCachePath("src_log/java/xlog")
        val logFileCachePath = FileUtil.getFilesDirPath() + "/xlogCache"
        // The process name ends up in the log file prefix. A null name becomes "null" and colons
        // become dots, so "app:push" gives wwxlog_app.push.
        var uid = WwUtil.getProcessName()
        if (uid == null){
            uid = "null"
        }
        uid = uid.replace(":", ".")
        // The native libraries are loaded before the Xlog calls that use them, with c++_shared
        // ahead of marsxlog.
        SoLoadProxy.loadLibrary("c++_shared")
        SoLoadProxy.loadLibrary("marsxlog")
        // 单个日志文件上限 4MB，保留 5 天
        Xlog.setMaxFileSize(4 * 1024 * 1024L)
        Xlog.setMaxAliveTime(3600 * 24 * 5L)
        // Plain and encrypted logging differ only in the file prefix; the level, mode, paths and
        // key argument are the same.
        if (!AppConfig.isEncryptLog()) {
            Xlog.appenderOpen(Xlog.LEVEL_DEBUG, Xlog.AppednerModeAsync, logFileCachePath, logFilePath, "wwxlog_$uid", 0, "56406d78fe5864f5ad19746ff070417b92b67fea7afab8b70fdded1c62c87c7159b2e1540d549632f832d60e3e49267058c3b7eb314db793de46bf874b0ad387")
        } else {
            Xlog.appenderOpen(Xlog.LEVEL_DEBUG, Xlog.AppednerModeAsync, logFileCachePath, logFilePath, "encrypt_wwxlog_$uid", 0, "56406d78fe5864f5ad19746ff070417b92b67fea7afab8b70fdded1c62c87c7159b2e1540d549632f832d60e3e49267058c3b7eb314db793de46bf874b0ad387")
        }
        Xlog.setConsoleLogOpen(false)
        // Log is routed to Xlog only after the appender is open, and DebugLogger then reapplies
        // its level.
        Log.setLogImp(Xlog())
        DebugLogger.applyLevel()
    }
}
