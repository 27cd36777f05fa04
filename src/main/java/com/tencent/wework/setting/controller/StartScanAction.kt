/*
 * Runs the full storage scan as parallel child coroutines of the given scope and waits for them
 * before refreshing the manager. The data-dir, cache, full-download and registered-file scans
 * start at once. The downloaded-file pass waits for the full-download scan, and the
 * unknown-download pass waits for the downloaded-file pass. When scanOutDir is false, tempDir,
 * logDir and backupDir are left out.
 */
package com.tencent.wework.setting.controller

import com.tencent.wework.login.api.IAccount
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AccountProvider
import unnamed.CacheManager
import unnamed.Logger3

class StartScanAction(
    private val cacheManager: CacheManager,
    private val scanOutDir: Boolean
) {

    suspend fun run(scope: CoroutineScope) {
        val startTime = System.currentTimeMillis()

        // This job is joined only after refresh, so refresh can run while the data directory is
        // still being scanned.
        val scanDataJob = scope.launch {
            // Each job passes its own coroutine as the scope, so if the manager launches work on
            // it, join also waits for that nested work.
            cacheManager.restoreFile(File("/data/data/com.tencent.wework"), this)
        }

        val scanCacheJob = scope.launch {
            val fileTime = System.currentTimeMillis()
            cacheManager.deleteFile(cacheManager.baseDir, this)
            if (scanOutDir) {
                cacheManager.deleteFile(cacheManager.tempDir, this)
            }
            Logger3.info(
                "SettingStorageHelper", "scan cache cost:${(System.currentTimeMillis() - fileTime) / 1000.0f}s"
            )
        }

        val scanAllDownloadFileJob = scope.launch {
            val fileTime = System.currentTimeMillis()
            cacheManager.archiveFile(cacheManager.dataDir, this)
            cacheManager.archiveFile(cacheManager.archiveDir, this)
            if (scanOutDir) {
                cacheManager.archiveFile(cacheManager.logDir, this)
                cacheManager.archiveFile(cacheManager.backupDir, this)
            }
            Logger3.info(
                "SettingStorageHelper", "scan all download cost:${(System.currentTimeMillis() - fileTime) / 1000.0f}s"
            )
        }

        // 等全部下载文件扫描完成后再扫描已下载文件
        val scanDownloadFileJob = scope.launch {
            val fileTime = System.currentTimeMillis()
            // Ordering rule: uploadPending must not start until the full-download scan has
            // finished, because this job and the unknown-download job depend on that result.
            scanAllDownloadFileJob.join()
            Logger3.info(
                "SettingStorageHelper", "scan all downloaded files cost:${(System.currentTimeMillis() - fileTime) / 1000.0f}s"
            )
            val fileTime2 = System.currentTimeMillis()
            cacheManager.uploadPending(this)
            Logger3.info(
                "SettingStorageHelper", "scan downloaded files cost:${(System.currentTimeMillis() - fileTime2) / 1000.0f}s"
            )
        }

        val scanOtherDownloadFileJob = scope.launch {
            val id: IAccount = AccountProvider.get()
            // With 0 or 1 enterprises the scan continues; with 2 or more the job returns at once
            // and downloadPending never runs.
            val enterpriseCount = id.getMyEnterpriseList().size
            Logger3.info("SettingStorageHelper", "enterpriseCount:${enterpriseCount}")
            // 多企业时不扫描
            if (enterpriseCount > 1) {
                return@launch
            }
            // Waiting here keeps downloadPending after uploadPending, so the two passes never
            // overlap.
            scanDownloadFileJob.join()
            val fileTime = System.currentTimeMillis()
            cacheManager.downloadPending(this)
            Logger3.info(
                "SettingStorageHelper", "scan unknown downloaded files cost:${(System.currentTimeMillis() - fileTime) / 1000.0f}s"
            )
        }

        val scanRegisteredJob = scope.launch {
            val fileTime = System.currentTimeMillis()
            cacheManager.cleanExpired(this)
            Logger3.info(
                "SettingStorageHelper", "scan RegisteredFile cost:${(System.currentTimeMillis() - fileTime) / 1000.0f}s"
            )
        }

        scanCacheJob.join()
        Logger3.info(
            "SettingStorageHelper", "scanCacheJob done"
        )
        scanDownloadFileJob.join()
        Logger3.info(
            "SettingStorageHelper", "scanDownloadFileJob done"
        )
        scanOtherDownloadFileJob.join()
        Logger3.info(
            "SettingStorageHelper", "scanOtherDownloadFileJob done"
        )
        scanRegisteredJob.join()
        // Durations are milliseconds divided by 1000.0f; for example 1500 ms logs as 1.5s.
        Logger3.info(
            "SettingStorageHelper", "scan total cost:${(System.currentTimeMillis() - startTime) / 1000.0f}s"
        )
        Logger3.info(
            "SettingStorageHelper", "unknown files as cache count:${cacheManager.pendingKeys.size}"
        )
        // Runs only after the cache, download and registered scans are done, so pendingKeys and
        // the counters hold their final values.
        cacheManager.refresh(scope, true)
        scanDataJob.join()
        // Bytes are divided twice by 1024; for example 5242880 logs as 5.0M.
        Logger3.info(
            "SettingStorageHelper", "scan Data,total size:${cacheManager.failureCounter.get() / 1024.0f / 1024.0f}M"
        )
    }


}
