/*
 * A hot-patch manager in which every operation only writes a log line through LoggerHolder, with
 * placeholder file and method names, and does nothing else. Methods with a result report the
 * disabled state: getTinkerId returns an empty string, the two checks return TINKER_ENABLED
 * (false), and installTinkerWithContext and loadLibrary return false. The only state is a fixed
 * flag, so the methods can be called in any order and any number of times.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context

import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 热修复未启用时的空实现，各方法只打印日志
 */
internal object TinkerStubManager {

    /**
     * Fixed at false; isHotPatchSupported and isTinkerEnabled both return it.
     */
    private val TINKER_ENABLED = false

    private val tinkerPatchSummary = ArrayList<String>()

    fun getTinkerId(): String {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "no getTinkerId", null, "unknown_file", "unknown_method", 0)
        // Callers get an empty id, not null.
        return ""
    }

    /**
     * The package name and allowlist are only logged; nothing is registered.
     */
    fun initRestartAllowlist(application: Application, hotPatchRestartActivityAllowlist: Set<Class<out Activity>>) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "no init " + application.packageName + ", activity allow list = " + hotPatchRestartActivityAllowlist,
            null, "unknown_file", "unknown_method", 0
        )
    }

    fun rollbackIfNeeded(context: Context) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "no rollbackIfNeeded " + context.packageName,
            null, "unknown_file", "unknown_method", 0
        )
    }

    /**
     * path, md5 and force only appear in the log line; no file is touched.
     */
    fun cleanPatch(
        application: Application,
        path: String,
        md5: String,
        force: Boolean
    ) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "no cleanPatch " + application + " , " + path + " , " + md5 + ", " + force,
            null, "unknown_file", "unknown_method", 0
        )
    }

    fun isHotPatchSupported(): Boolean {
        val enabled = TINKER_ENABLED
        return enabled
    }

    fun installTinker() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "no installTinker ", null, "unknown_file", "unknown_method", 0)
    }

    fun isTinkerEnabled(): Boolean = TINKER_ENABLED

    fun installTinkerWithContext(context: Context): Boolean {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "no installTinker $context",
            null, "unknown_file", "unknown_method", 0
        )
        // Returns false without installing anything.
        return false
    }

    fun receiveUpgradePatch(application: Application, path: String, md5: String) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "no receiveUpgradePatch $application , $path, $md5",
            null, "unknown_file", "unknown_method", 0
        )
    }

    fun loadLibrary(context: Context, libName: String, baseLibraryLoader: LibraryLoader): Boolean {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "no loadLibrary" + context.packageName + " " + libName + " " + baseLibraryLoader,
            null, "unknown_file", "unknown_method", 0
        )
        // Returns false without calling baseLibraryLoader, so this call loads no library.
        return false
    }
}
