/*
 * Empties the cache: each entry directly under weixinWorkDir and then outWeixinWorkDir goes to
 * FileUtil.deleteRecursiveCollecting unless cacheDirs contains it, and each path in
 * registeredFiles is deleted before that set is cleared. Afterwards secondSizeState gets 0,
 * cacheFinish is set, a copy of settingsConfig is emitted to settingsFlow, and clearCacheFinish
 * runs last.
 */
package com.tencent.wework.setting.controller

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.FileUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import unnamed.Logger3

suspend fun SettingStorageHelper2.clearCacheCoroutine(
    activity: SuperActivity,
    s: Long
): Unit = coroutineScope {
        // listFiles gives null when the directory is missing or cannot be read, and then this pass
        // is skipped.
        val files: Array<File>? = weixinWorkDir.listFiles()
        if (files != null) {
            files.forEach { file: File ->
                if (cacheDirs
                    .contains(file)
                ) {
                    // 白名单，跳过
                    Logger3.debug("SettingStorageHelper", "white list，skip $file")
                } else {
                    // 删除该文件夹
                    FileUtil.deleteRecursiveCollecting(file, null as MutableSet<String>?)
                    Logger3.info("SettingStorageHelper", "delete dir:$file")
                }
            }
        }
        val files2: Array<File>? = outWeixinWorkDir.listFiles()
        if (files2 != null) {
            files2.forEach { file2: File ->
                if (cacheDirs
                    .contains(file2)
                ) {
                    // 排除
                    Logger3.debug("SettingStorageHelper", "white list，skip$file2")
                } else {
                    // 删除该文件夹
                    FileUtil.deleteRecursiveCollecting(file2, null as MutableSet<String>?)
                    Logger3.info("SettingStorageHelper", "delete dir:$file2")
                }
            }
        }

        // 删除下载缓存中记录的文件
        val registeredFiles: MutableSet<String> = this@clearCacheCoroutine.registeredFiles
        registeredFiles.forEach { path: String ->
            Logger3.info("SettingStorageHelper", "delete:$path")
            File(path).delete()
        }
        // Every path is dropped here, including ones whose delete returned false.
        this@clearCacheCoroutine.registeredFiles.clear()
        secondSizeState.emit(0L)
        settingsConfig.cacheFinish = true
        settingsFlow.emit(settingsConfig.copy())

        // clearCacheFinish dismisses progress and shows a toast, so it runs on Main, and
        // coroutineScope returns only after it has finished.
        launch(Dispatchers.Main) {
            clearCacheFinish(activity, s)
        }
    }
