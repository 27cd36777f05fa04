/*
 * Wraps another LibraryLoader: installation always goes to the base loader, while each load
 * chooses between TinkerStubManager's loading path and the base loader. The base loader is also
 * handed to TinkerStubManager.loadLibrary.
 */
package com.tencent.wemeet.sdk.rdm

import android.content.Context
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.TinkerStubManager

internal class HotPatchLibraryLoader(private val context: Context, private val baseLibraryLoader: LibraryLoader): LibraryLoader {
    override fun installLibrary(library: String): String {
        return baseLibraryLoader.installLibrary(library)
    }

    override fun loadLibrary(library: String) {
        // installTinkerWithContext runs on every load, and isHotPatchSupported is checked only
        // when it returns true; the stub path is taken only when the first is true and the second
        // false.
        if (TinkerStubManager.installTinkerWithContext(context) && !TinkerStubManager.isHotPatchSupported()) {
            TinkerStubManager.loadLibrary(context, library, baseLibraryLoader)
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "load library $library with baseLibraryLoader", null, "unknown_file", "unknown_method", 0)
            baseLibraryLoader.loadLibrary(library)
        }
    }
}
