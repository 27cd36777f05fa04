/*
 * Scans the helper's fileCacheDir with scanOtherDownloadFileImpl in the caller's scope, passing
 * the given path set through unchanged.
 */
package com.tencent.wework.setting.controller

import kotlinx.coroutines.CoroutineScope

internal class UnknownChatFileScan2(
        private val helper: SettingStorageHelper2,
        private val set: Set<String>
) {

    suspend fun run(scope: CoroutineScope) {
        helper.scanOtherDownloadFileImpl(scope,
                helper.fileCacheDir,
                set
        )
    }

}
