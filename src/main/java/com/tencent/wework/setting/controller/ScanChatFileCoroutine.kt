/*
 * Passes file1 and coroutineScope straight to scanAllChatFile and does nothing else.
 */
package com.tencent.wework.setting.controller

import java.io.File
import kotlinx.coroutines.CoroutineScope

fun SettingStorageHelper2.scanChatFile(
    file1: File,
    coroutineScope: CoroutineScope
) {
    scanAllChatFile(file1, coroutineScope)
}
