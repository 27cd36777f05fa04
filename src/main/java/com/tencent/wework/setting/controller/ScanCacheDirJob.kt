/*
 * Sizes the tree under weixinWorkDir through getFolderSize, using a filter based on cacheDirs
 * membership. Each reported file and its byte length go to ScanCacheFileCallback.
 */
package com.tencent.wework.setting.controller

import java.io.File
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.ScanCacheDirJob(helper: SettingStorageHelper2) {
    with(helper) {
        val fileFilter = { file: File -> cacheDirs.contains(file) }
        getFolderSize(weixinWorkDir, this@ScanCacheDirJob, fileFilter) { file, byteLength ->
            ScanCacheFileCallback(helper, file, byteLength)
        }
    }
}
