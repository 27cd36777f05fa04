/*
 * Starts the cache-directory scan on Dispatchers.IO. Only when scanOutDir is true does it also
 * start the outer-directory scan, and both run as children of the receiver scope.
 */
package com.tencent.wework.setting.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.ScanCacheJob(
    helper: SettingStorageHelper2,
    scanOutDir: Boolean
) {
    with(helper) {
        launch(Dispatchers.IO) {
            ScanCacheDirJob(helper)
        }

        if (scanOutDir) {
            // This launch takes no dispatcher argument, so it inherits the receiver scope's
            // context.
            launch {
                OutDirScanJob(helper)
            }
        }
    }
}
