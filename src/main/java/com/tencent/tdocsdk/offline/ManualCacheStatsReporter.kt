/*
 * Reports how much space the manual offline cache takes: it walks the manual root, which holds one
 * directory per document with one directory per cache type inside, and sends one statistics event
 * per type directory. It runs as a Runnable posted to ThreadManager's sub handler.
 */
package com.tencent.tdocsdk.offline

import com.tencent.tdocsdk.stats.WebStatisticsCollector
import com.tencent.tdocsdk.utils.FileUtils
import java.io.File

object ManualCacheStatsReporter : Runnable {
    override fun run() {
        val rootDir = File(
            OfflineResourceStorageManager.instance.getManualDir()
        )
        if (!rootDir.exists() || !rootDir.isDirectory) {
            return
        }
        rootDir.listFiles().forEach {
            if (!it.exists()) {
                return@forEach
            }
            if (!it.isDirectory) {
                return@forEach
            }
            // Each child here is a type directory, and its name is what gets reported as mimeType.
            it.listFiles().forEach { cacheDir ->
                val extInfo = mutableMapOf<String, Any>().apply {
                    this["docId"] = it.name
                    this["mimeType"] = cacheDir.name
                    this["size"] = FileUtils.getDirSize(cacheDir).toString()
                    this["fileCount"] = cacheDir.listFiles().size.toString()
                }
                WebStatisticsCollector.instance.trackEvent(
                    "tdoc_sdk_manual_offline_media_stats",
                    extInfo
                )
            }
        }
    }
}
