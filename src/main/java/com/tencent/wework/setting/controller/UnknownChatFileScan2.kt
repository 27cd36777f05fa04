package com.tencent.wework.setting.controller

import kotlinx.coroutines.CoroutineScope

private class UnknownChatFileScan2(
        private val helper: SettingStorageHelper2,
        private val set: Set<*>
) {

    suspend fun run(scope: CoroutineScope) {
        // Same as the image-cache scan but over the file cache dir, with the same set.
        SettingStorageHelper2.scanOtherDownloadFileStatic(
                helper,
                scope,
                SettingStorageHelper2.getFileCacheDirStatic(helper),
                set
        )
    }

}
