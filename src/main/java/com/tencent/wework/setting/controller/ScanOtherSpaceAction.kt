/*
 * Measures the folder at path with the helper's getFolderSize, which accumulates into the shared
 * size counter. Each file size it reports is also added to thirdSizeState in a coroutine on the
 * Default dispatcher.
 */
package com.tencent.wework.setting.controller

import java.io.File
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class ScanOtherSpaceAction(
        private val path: String,
        private val size: AtomicLong,
        private val helper: SettingStorageHelper2,
        private val scope: CoroutineScope
) {

    // launchScope is the scope of the coroutine running this scan
    suspend fun run(launchScope: CoroutineScope) {
        helper.getFolderSize(File(path),
                launchScope,
                size,
                { file ->
                    file == helper.weixinWorkDir ||
                            file == helper.outWeixinWorkDir
                },
                { file, fileSize ->
                    launchScope.launch(Dispatchers.Default) {
                        helper.addSize(helper.thirdSizeState,
                                fileSize
                        )
                    }
                }
        )
    }

}
