/*
 * Startup task that prepares native libraries through ReLinker on a background coroutine.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.libraryloader.ReLinkerLibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.Task
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PrepareLibraryTask : Task("PrepareLibrary") {
    override fun run() {
        // Launched in GlobalScope, so run returns at once and the task counts as done before
        // preparation finishes; failures are only logged.
        GlobalScope.launch {
            try {
                ReLinkerLibraryLoader.prepareLibrariesIfNeeded()
            } catch (throwable: Throwable) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "prepare library failed", throwable,
                    "unknown_file", "unknown_method", 0
                )
            }
        }
    }
}
