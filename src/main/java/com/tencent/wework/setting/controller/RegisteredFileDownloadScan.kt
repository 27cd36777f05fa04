/*
 * Asks the file register service for registered homework files to clear and adds them to the
 * shared helper's storage totals. The result arrives through a callback. On status 0 the helper
 * keeps the returned id. Each path is then added to registeredFiles, and its length is measured in
 * a coroutine on the given scope, added to secondSizeState and recorded. The waiting continuation
 * is resumed once the callback has looped over the list, so the launched size coroutines may still
 * be running.
 */
package com.tencent.wework.setting.controller

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.callback.ICommonLongAndStringsCallback
import com.tencent.wework.foundation.logic.FileRegisterService
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.Logger3

private class RegisteredFileDownloadScan(
        private val continuation: Continuation<Int>,
        private val helper: SettingStorageHelper2,
        private val scope: CoroutineScope
) {

    suspend fun run() {
        FileRegisterService.getService().getRegisterHomeworkFileToClear(object : ICommonLongAndStringsCallback {
            override fun onResult(status: Int, id: Long, fileList: Array<String?>?) {
                Logger3.report("SettingStorageHelper", "scanRegisteredFileDownloaded ", status, fileList?.size)
                if (status == 0) {
                    // The id is stored only on status 0, so a failed call leaves the previous
                    // homeworkFileId in place.
                    helper.homeworkFileId = id
                    if (fileList != null) {
                        for (filePath in fileList) {
                            val file = File(filePath)
                            scope.launch {
                                // File.length() returns 0 for a missing file, so a path that no
                                // longer exists adds nothing to the total.
                                val size = file.length()
                                helper.addSize(helper.secondSizeState,
                                        size
                                )
                                helper.recordFileSize(file, size)
                            }
                            Logger3.trace(
                                    "SettingStorageHelper",
                                    "scanRegisteredFileDownloaded ",
                                    file.absolutePath
                            )
                            // The path is recorded right away, while its size may not have been
                            // added yet.
                            helper.registeredFiles.add(file.absolutePath)
                        }
                    }
                }
                // resumes with 0 whatever the result status
                continuation.safeResume(0)
            }
        })
    }

}
