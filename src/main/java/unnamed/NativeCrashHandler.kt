/*
 * Sets up native crash capture into a crashLog directory under the app cache and, once a dump is
 * written, reports the short dump's text as a native crash. setup must run first, since it both
 * initialises capture and registers this object as the crash callback.
 */
package unnamed

import com.tencent.nativecrash.NativeCrash
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.launch.api.CrashType

object NativeCrashHandler : NativeCrash.CrashCallback {

    fun setup() {
        val crashDir: String = FileUtil.getAppCachePath("src_log/java") + "crashLog"
        Logger3.logImportant("WxCrashHandler", "setup,crashDir:$crashDir")
        NativeCrash.init(crashDir, 1871, -1, true)
        NativeCrash.crashCallback(this)
    }

    override fun onCrashDumped(status: Int, shortDumpFile: String?, fullDumpFile: String?): Boolean {
        try {
            Logger3.logImportant(
                "WxCrashHandler",
                "onCrashDumped, status: $status , short: $shortDumpFile , full: $fullDumpFile"
            )
            val nativeStack = FileUtil.readFileText(shortDumpFile)
            // A short dump that reads as null or empty is logged and not reported.
            if (nativeStack.isNullOrEmpty()) {
                Logger3.logError("WxCrashHandler", "shortDumpFile info is empty")
                return false
            }

            val reporter = CrashReporter
            reporter.reportCrash(
                CrashType.NATIVE, reporter.formatNativeStack(nativeStack)
            )
        } catch (e: Exception) {
            Logger3.logError("WxCrashHandler", e.toString())
        }
        // Returns false on every path, whether the report succeeded, was skipped or an exception
        // was caught.
        return false
    }
}
