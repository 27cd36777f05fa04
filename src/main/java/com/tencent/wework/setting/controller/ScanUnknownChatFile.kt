/*
 * Loads the downloaded-file set once and shares it across concurrent unknown-chat-file scans,
 * starting two more, one over outFileCacheDir, only when scanOutDir is true.
 */
package com.tencent.wework.setting.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

suspend fun CoroutineScope.scanUnknownChatFile(helper:SettingStorageHelper2,scanOutDir:Boolean) {
    // Awaiting at once means no scan starts before the set exists.
    val downloadFileSet = async { helper.getDownloadFileSet() }.await()
    launch { UnknownChatFileScan1(helper,downloadFileSet).run(this) }
    launch { UnknownChatFileScan2(helper,downloadFileSet).run(this) }
    if(scanOutDir){
        launch { UnknownChatFileScan3(helper,downloadFileSet).run(this) }
        launch { helper.scanOtherDownloadFileImpl(this,helper.outFileCacheDir,downloadFileSet) }
    }
}
