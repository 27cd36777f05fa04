/*
 * Runs a storage scan as concurrent coroutines launched in the given scope, using join calls to
 * order the dependent steps. Cache, homework, recursive chat-directory and native chat scans start
 * independently. The unknown-chat and other-space scans wait on chat scans, and a final job waits
 * on the cache, homework and unknown scans. Progress is published as copies of finishState on
 * _storageData.
 */
package com.tencent.wework.setting.controller

import com.tencent.wework.common.utils.launchWithTimeLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.Logger

class StartScanAction(private val helper: SettingStorageHelper2, private val scanOutDir: Boolean, private val enterpriseCount: Int) {
    suspend fun invoke(scope: CoroutineScope) {
        val scanCacheJob = scope.launchWithTimeLog("SettingStorageHelper", "scan cache files") {
            helper.scanCacheJob(this)
        }

        // Reset before the recursive scan starts, so finishScan stays false until that scan and
        // the home-chat job after it have both finished.
        SettingStorageHelper2.finishScan.set(false)
        val scanAllChatFileJob = scope.launchWithTimeLog("SettingStorageHelper", "scan all chat files", { }) {
            helper.scanDirRecursive(helper.pathN50, this)
            helper.scanDirRecursive(helper.pathN50D1024, this)

            // The O50 directories are scanned only when scanOutDir is true; the N50 ones always
            // are.
            if (scanOutDir) {
                helper.scanDirRecursive(helper.pathO50, this)
                helper.scanDirRecursive(helper.pathO50D1024, this)
            }
        }

        scope.launch {
            scanAllChatFileJob.join()

            Logger.s("SettingStorageHelper", "scanAllChatFileJob finish")

            helper.startScanHomeChatNoNativeUserJob(this)

            SettingStorageHelper2.finishScan.set(true)
        }

        val scanChatFileJob = scope.launchWithTimeLog("SettingStorageHelper", "scan chat files by native") {
            helper.scanChatFiles()
            helper.finishState.scanChat = true
            helper._storageData.emit(helper.finishState.copy())
        }

        val scanUnknownChatFileJob = scope.launchWithTimeLog("SettingStorageHelper", "scan unknown chat files") {
            Logger.s("SettingStorageHelper", "enterpriseCount:$enterpriseCount")

            // Unknown chat files are only scanned with a single enterprise
            if (enterpriseCount > 1) {
                // An early return still completes this job, so the final job's join goes through
                // and scanUnknown is set even when the scan is skipped.
                return@launchWithTimeLog
            }

            scanAllChatFileJob.join()
            scanChatFileJob.join()
            helper.scanUnknownChatFile(scanOutDir)
        }

        val scanRegisteredFile = scope.launchWithTimeLog("SettingStorageHelper", "scan homework files") {
            helper.scanHomeWorkFile(this)
        }

        scope.launchWithTimeLog("SettingStorageHelper", "scan other space") {
            scanChatFileJob.join()
            helper.scanOther(this)
        }

        scope.launchWithTimeLog("SettingStorageHelper", "scan all cache") {
            scanCacheJob.join()
            scanRegisteredFile.join()
            scanUnknownChatFileJob.join()
            helper.finishState.scanUnknown = true
            helper._storageData.emit(helper.finishState.copy())

            // Runs only after the final state has been emitted.
            helper.clearScanConfigs()
        }
    }
}
