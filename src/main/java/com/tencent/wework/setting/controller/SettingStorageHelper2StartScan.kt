/*
 * Runs the whole storage scan as one timed job in the given scope and waits for it. It then marks
 * the scan finished, publishes a copy of the settings config and refreshes the UI. Only after that
 * does it start a separate app storage query.
 */
package com.tencent.wework.setting.controller

import android.os.Build
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.launchWithTimeLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppLog

internal suspend fun SettingStorageHelper2.startScanBody(
    scope: CoroutineScope,
    scanOutDir: Boolean,
    enterpriseCount: Int
) {
    AppLog.info("SettingStorageHelper", "start scan")
    val job = scope.launchWithTimeLog(
        "SettingStorageHelper",
        "all scan task"
    ) {
        scanAllTask(scanOutDir, enterpriseCount)
    }
    // Suspends until scanAllTask completes, so totalFinish and the emitted copy come after every
    // scan result.
    job.join()
    AppLog.info("SettingStorageHelper", "all join ok")
    settingsConfig.totalFinish = true
    settingsFlow.emit(settingsConfig.copy())
    callUpdateUI(scope, true)

    // This job is not joined, so startScanBody returns without waiting for the query.
    scope.launch {
        // App storage stats are only queried on Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appContext = WwUtil.APPLICATION_CONTEXT
            queryAppStorageInfo(appContext)
        }
    }
}
