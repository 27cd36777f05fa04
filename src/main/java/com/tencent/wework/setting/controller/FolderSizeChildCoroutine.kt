/*
 * Forwards every argument unchanged to getFolderSizeWithCounter, and nullable atomicLong and
 * function2 are passed through as they are.
 */
package com.tencent.wework.setting.controller

import java.io.File
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope

fun SettingStorageHelper2.folderSizeChild(
    file: File,
    coroutineScope: CoroutineScope,
    atomicLong: AtomicLong?,
    function1: (File?) -> Boolean,
    function2: ((File?, Long) -> Unit)?
) {
    getFolderSizeWithCounter(file, coroutineScope, atomicLong, function1, function2)
}
