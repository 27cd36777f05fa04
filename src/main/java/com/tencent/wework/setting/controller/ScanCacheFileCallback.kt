/*
 * Launches a child coroutine in the receiver scope that passes one file and its size to
 * ScanCacheFileSizeJob.
 */
package com.tencent.wework.setting.controller

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.ScanCacheFileCallback(
    helper: SettingStorageHelper2,
    file: File,
    size: Long
) {
    launch {
        with(helper) {
            ScanCacheFileSizeJob(helper, file, size)
        }
    }
}
