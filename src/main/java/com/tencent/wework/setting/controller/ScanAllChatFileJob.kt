/*
 * Function object that takes a total scan time and logs and reports scan metrics against the entry
 * count of SettingStorageHelper2.fileSizeCache.
 */
package com.tencent.wework.setting.controller

import com.tencent.wework.statistics.SS
import unnamed.Logger3
import kotlin.math.roundToInt

object ScanAllChatFileJob : (Long) -> Unit {
    override fun invoke(time: Long) {
        val files = SettingStorageHelper2.fileSizeCache
        val size = files.size
        // An empty cache reports nothing, and this check also keeps the per-thousand figure from
        // dividing by zero.
        if (size > 0) {
            // For example, a time of 500 over 2000 files gives 500 / 2000 * 1000 = 250.0, which is
            // rounded for the int report.
            var costPerThousandFiles = time * 1.0 / size * 1000
            Logger3.log(
                "SettingStorageHelper",
                "scan all chat files total time",
                time,
                "files count",
                size,
                "costPerThousandFiles",
                costPerThousandFiles
            )
            SS.reportLong(79506487, "android_storage_file_scan_total_time", time)
            SS.reportInt(79506487, "android_storage_file_scan_average_time_per_thousand", costPerThousandFiles.roundToInt())
        }
    }
}
