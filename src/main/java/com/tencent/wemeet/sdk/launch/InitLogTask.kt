/*
 * Initializes logging into an app log directory, installs a ServiceLogger and subscribes
 * DisableAssertListener to app settings, timing the whole block with measureTime.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appSettings
import com.tencent.wemeet.sdk.appcommon.ServiceLogger
import com.tencent.wemeet.sdk.appcommon.tools.LoggerInitializer
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.os.isMainProcess
import com.tencent.wemeet.sdk.os.isWemeetMainProcess
import com.tencent.wemeet.sdk.time.measureTime
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.Task

/**
 * 日志初始化任务
 */
class InitLogTask : Task("InitLogTask", true) {
    override fun run() {
        val consume = measureTime {
            // Processes other than the wemeet main process pass an extra android_web argument to
            // initLog.
            if (isWemeetMainProcess(AppGlobals.application)) {
                LoggerInitializer.initLog(
                    AppDirManager.getAppDirPath(
                        AppGlobals.application,
                        12
                    )
                )
            } else {
                LoggerInitializer.initLog(
                    AppDirManager.getAppDirPath(
                        AppGlobals.application,
                        12
                    ), "android_web"
                )
            }
            // Assertions start off in the main process and on elsewhere. This uses isMainProcess,
            // a different check from the one above.
            LoggerHolder.setLogger(if (AppGlobals.application.isMainProcess()) {
                ServiceLogger().also {
                    it.assertionEnabled = false
                }
            } else {
                ServiceLogger().also {
                    it.assertionEnabled = true
                }
            })
            // The listener reacts only to later changes of disable_log_assert; the value already
            // stored is not applied here.
            AppGlobals.application.appSettings.registerOnSharedPreferenceChangeListener(DisableAssertListener)
        }
        // Logged only after the logger is replaced.
        LoggerHolder.d { "init log: ${consume}ms" }
    }
}
