package com.tencent.wework.setting.controller

import kotlinx.coroutines.CoroutineScope

private class UnknownChatFileScan3(
        private val helper: SettingStorageHelper2,
        private val set: Set<*>
) {

    suspend fun run(scope: CoroutineScope) {
        // Same as the other scans but over the out image cache dir, with the same set.
        SettingStorageHelper2.scanOtherDownloadFileStatic(
                helper,
                scope,
                SettingStorageHelper2.getOutImageCacheDirStatic(helper),
                set
        )
    }

}
