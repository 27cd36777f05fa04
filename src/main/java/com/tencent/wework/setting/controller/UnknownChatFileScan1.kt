package com.tencent.wework.setting.controller

import kotlinx.coroutines.CoroutineScope

private class UnknownChatFileScan1(
        private val helper: SettingStorageHelper2,
        private val set: Set<*>
) {

    suspend fun run(scope: CoroutineScope) {
        // Only the directory differs from the other two scans; set is passed through unchanged.
        SettingStorageHelper2.scanOtherDownloadFileStatic(
                helper,
                scope,
                SettingStorageHelper2.getImageCacheDirStatic(helper),
                set
        )
    }

}
