/*
 * Asks FileRegisterService for registered files to clear and feeds the answer into the shared
 * manager state. On success, it stores maxSequence as lastCheckTime, adds each file's length to
 * successCounter and records its absolute path in pendingKeys. The continuation is resumed with 0
 * in every case, so a suspended caller continues even when the service reports an error.
 */
package com.tencent.wework.setting.controller

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.callback.ICommonLongAndStringsCallback
import com.tencent.wework.foundation.logic.FileRegisterService
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.CacheManager
import unnamed.Logger3

class ScanRegisteredFileDownloadedAction(
    private val continuation: Continuation<Int>,
    private val cacheManager: CacheManager,
    private val scope: CoroutineScope
) {

    fun run() {
        FileRegisterService.getService()
            .getRegisterHomeworkFileToClear(object : ICommonLongAndStringsCallback {
                override fun onResult(
                    errorCode: Int,
                    maxSequence: Long,
                    filePaths: Array<out String>?
                ) {
                    // This log is written at error level on every result, including successful
                    // ones.
                    Logger3.error(
                        "SettingStorageHelper",
                        "scanRegisteredFileDownloaded ", errorCode, filePaths?.size
                    )
                    // Any nonzero code skips all state changes, leaving lastCheckTime,
                    // successCounter and pendingKeys as they were.
                    if (errorCode == 0) {
                        cacheManager.lastCheckTime = maxSequence
                        filePaths?.forEach {
                            File(it).also {
                                // File.length() returns 0 for a missing path, so such an entry
                                // adds nothing to the size but its path is still queued.
                                cacheManager.successCounter.addAndGet(it.length())
                                Logger3.debug(
                                    "SettingStorageHelper",
                                    "scanRegisteredFileDownloaded ", it.absolutePath
                                )
                                cacheManager.pendingKeys.add(it.absolutePath)
                            }
                        }
                    }
                    // The resumed value is always 0 and carries no count or error information.
                    continuation.safeResume(0)
                }
            })
    }

}
