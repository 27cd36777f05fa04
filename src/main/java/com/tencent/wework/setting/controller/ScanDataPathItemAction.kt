/*
 * Runs a single restoreFile pass of the manager over one given file, using the supplied coroutine
 * scope.
 */
package com.tencent.wework.setting.controller

import java.io.File
import kotlinx.coroutines.CoroutineScope
import unnamed.CacheManager

class ScanDataPathItemAction(
    private val file: File,
    private val cacheManager: CacheManager,
    private val scope: CoroutineScope
) {

    fun run() {
        cacheManager.restoreFile(file, scope)
    }

}
