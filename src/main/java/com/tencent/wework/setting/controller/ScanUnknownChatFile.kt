package com.tencent.wework.setting.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

suspend fun CoroutineScope.scanUnknownChatFile(helper:SettingStorageHelper2,scanOutDir:Boolean) {
    // The download file set is awaited before any scan starts, because every scan below reads it.
    val downloadFileSet = async { SettingStorageHelper2.getDownloadFileSetStatic(helper) }.await()
    // These jobs run in the receiver scope, so this function returns without waiting for them.
    launch { SettingStorageHelper2.scanUnknownChatFile1Static(helper,downloadFileSet) }
    launch { SettingStorageHelper2.scanUnknownChatFile2Static(helper,downloadFileSet) }
    // The out-of-directory scans run only when scanOutDir is true.
    if(scanOutDir){
        launch { SettingStorageHelper2.scanUnknownChatFile3Static(helper,downloadFileSet) }
        launch { SettingStorageHelper2.scanOtherDownloadFileStatic(helper,this,SettingStorageHelper2.getOutFileCacheDirStatic(helper),downloadFileSet) }
    }
}
