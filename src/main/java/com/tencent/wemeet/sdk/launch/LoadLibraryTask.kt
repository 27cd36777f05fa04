/*
 * Startup task that loads the core native libraries one by one through the global library loader,
 * logging each name first.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.Task

class LoadLibraryTask(name: String = "LoadLibraryTask") : Task(name, true) {
    override fun run() {
        // Loaded in this order; nothing here catches a failing load, so an exception ends the loop
        // and skips the remaining libraries.
        val libs = listOf (
            "xcast",
            "TencentSM",
            "wemeet_base",
            "wemeet_plugins",
            "wemeet_sdk",
            "wemeet_framework",
            "wemeet_module_api",
            "wemeet_app_sdk",
            "pere"
        )
        for (lib in libs) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "loadLibrary: $lib", null, "unknown_file", "unknown_method", 0)
            LibraryLoader.global.loadLibrary(lib)
        }
    }
}
