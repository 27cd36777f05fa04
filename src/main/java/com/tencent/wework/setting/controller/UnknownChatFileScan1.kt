/*
 * Scans the helper's imageCacheDir with scanOtherDownloadFileImpl in the caller's scope, passing
 * the given path set through unchanged.
 */
package com.tencent.wework.setting.controller

import kotlinx.coroutines.CoroutineScope

internal class UnknownChatFileScan1(
        private val helper: SettingStorageHelper2,
        private val set: Set<String>
) {

    suspend fun run(scope: CoroutineScope) {
        helper.scanOtherDownloadFileImpl(scope,
                helper.imageCacheDir,
                set
        )
    }

}
