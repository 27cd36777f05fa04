/*
 * Logs each native library request at level 6 under the default tag and then hands the name to
 * SoLoadProxy. It implements both ILibraryLoader and NativeLibraryLoader.
 */
package com.tencent.wework.tencent_meeting

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wework.soload.SoLoadProxy
import com.tencent.wework.tencent_meeting.api.ILibraryLoader

import unnamed.NativeLibraryLoader

class LibraryLoaderImpl : ILibraryLoader, NativeLibraryLoader {
    override fun loadLibrary(library: String) {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, "loadLibrary $library", null, "unknown_file", "unknown_method", 0)
        SoLoadProxy.loadLibrary(library)
    }
}
