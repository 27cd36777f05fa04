/*
 * Sizes the tree under outWeixinWorkDir through getFolderSize. It passes a filter that matches a
 * File contained in cacheDirs and routes each reported file to OutDirFileCallback.
 */
package com.tencent.wework.setting.controller

import kotlinx.coroutines.CoroutineScope
import java.io.File

internal fun CoroutineScope.OutDirScanJob(helper: SettingStorageHelper2) {
    with(helper) {
        val file = outWeixinWorkDir
        val fileFilter = { it: File -> cacheDirs.contains(it) }

        getFolderSize(file, this@OutDirScanJob, fileFilter) { f, s ->
            OutDirFileCallback(helper, f, s)
        }
    }
}
