/*
 * Accounts for one file from the cache-directory scan, the same way OutDirFileSizeJob does. It
 * adds the size to secondSizeState, records the file, and then requests a UI refresh with this
 * scope.
 */
package com.tencent.wework.setting.controller

import java.io.File
import kotlinx.coroutines.CoroutineScope
import unnamed.Logger3

internal fun CoroutineScope.ScanCacheFileSizeJob(
    helper: SettingStorageHelper2,
    file: File,
    size: Long
) {
    helper.addSize(helper.secondSizeState, size)
    helper.recordFileSize(file, size)
    // files larger than 10 MB are logged
    if (size > 10 * 1024 * 1024) {
        // The division is in Float, so 15728640 bytes logs as 15.0.
        val sizeMB = size / 1024F / 1024F
        Logger3.log("SettingStorageHelper", "scan cache - big file:" + sizeMB + "M " + file.path + " ")
    }
    helper.callUpdateUI(this)
}
