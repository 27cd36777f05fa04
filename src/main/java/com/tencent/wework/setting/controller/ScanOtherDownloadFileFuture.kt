/*
 * Suspends on the manager's loadPendingKeys for the given scope and returns its result.
 */
package com.tencent.wework.setting.controller

import kotlinx.coroutines.CoroutineScope
import unnamed.CacheManager

class ScanOtherDownloadFileFuture(
    private val cacheManager: CacheManager,
    private val scope: CoroutineScope
) {
    suspend fun run() = cacheManager.loadPendingKeys(scope)
}
