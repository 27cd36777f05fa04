/*
 * Adds size to secondSizeState through addSize, then records the file and its size with
 * recordFileSize.
 */
package com.tencent.wework.setting.controller

import java.io.File
import kotlinx.coroutines.CoroutineScope

fun SettingStorageHelper2.scanOtherDownloadFile(
    size: Long,
    file: File,
    mutableSet: MutableSet<String>,
    coroutineScope: CoroutineScope,
    file1: File
) {
    addSize(secondSizeState, size)
    recordFileSize(file, size)
}
