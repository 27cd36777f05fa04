/*
 * Module loader that loads a module's native library through a supplied LibraryLoader factory and
 * reports progress as a state code.
 */
package unnamed

import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.module.ModuleLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class LibraryModuleLoader(private val libLoader: () -> LibraryLoader) : ModuleLoader {
    // 当前加载状态, 由 currentState() 返回
    private var state = 60
    override fun loaderType(): Int {
        return 2
    }

    override fun currentState(): Int {
        return state
    }

    override fun load(name: String, path: String): Boolean {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, "load internal module lib: $name", null, "unknown_file", "unknown_method", 0)
        state = 60
        // The factory is called on every load; the library name is the module name plus "_module",
        // e.g. "chat" loads "chat_module". If loadLibrary throws, state stays 60 and the exception
        // propagates.
        libLoader().loadLibrary("${name}_module")
        state = 70
        return true
    }


}
