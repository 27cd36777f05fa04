/*
 * Clears the cache on disk and then reports the result on the main thread. It deletes every direct
 * child of baseDir and tempDir unless that exact File is in cacheManager.files. It then deletes
 * each path collected in pendingKeys and zeroes successCounter. A coroutine on the main dispatcher
 * dismisses the progress dialog, clears the manager, shows a toast and invokes the callback with
 * finish set to true.
 */
package com.tencent.wework.setting.controller

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.FileUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CacheManager
import unnamed.Logger3
import unnamed.StringRes7
import unnamed.ToastUtil2

class ClearCacheAction(
    private val cacheManager: CacheManager,
    private val activity: SuperActivity,
) {

    fun run(scope: CoroutineScope) {

        // listFiles() returns null when baseDir is not a directory or cannot be read, so the safe
        // call skips the whole loop.
        cacheManager.baseDir.listFiles()
            ?.forEach {
                // File equality compares path strings, so an entry is skipped only if its path
                // matches the listed child's path exactly.
                if (cacheManager.files.contains(it)) {
                    // 白名单内的不删除
                    Logger3.info(
                        "SettingStorageHelper",
                        "white list，skip $it"
                    )
                } else {
                    FileUtil.deleteRecursiveCollecting(it, null)
                    Logger3.debug(
                        "SettingStorageHelper",
                        "delete dir:$it"
                    )
                }
            }

        cacheManager.tempDir.listFiles()
            ?.forEach {
                if (cacheManager.files.contains(it)) {
                    // 白名单内的不删除
                    Logger3.info(
                        "SettingStorageHelper",
                        "white list，skip$it"
                    )
                } else {
                    FileUtil.deleteRecursiveCollecting(it, null)
                    Logger3.debug(
                        "SettingStorageHelper",
                        "delete dir:$it"
                    )
                }
            }

        cacheManager.pendingKeys.forEach {
            Logger3.debug(
                "SettingStorageHelper",
                "delete:$it"
            )
            // Each entry is deleted on its own; File.delete() returns false without throwing when
            // the path is missing or is a non-empty directory, and that result is ignored.
            File(it).delete()
        }
        // The counter is reset here on the calling thread, before the main-thread block reads it
        // for the callback.
        cacheManager.successCounter.set(0L)

        scope.launch(Dispatchers.Main) {
            activity.dismissProgress()

            cacheManager.clearAll()
            ToastUtil2.show(StringRes7.clearCacheSuccess, 0)

            cacheManager.callback.invoke(
                cacheManager.requestCounter.get(), cacheManager.successCounter.get(), true
            )
        }
    }
}
