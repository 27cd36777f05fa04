/*
 * Provides static helpers that read app facts: the label from the package manager, memory use via
 * Debug.getPss, whether every listed permission is granted, and the current process name. The
 * label and the last memory sample live in companion-object fields shared by all callers, so later
 * calls reuse them instead of querying the system again.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Debug
import android.text.TextUtils
import com.tencent.bugly.common.utils.ProcessUtil
import com.tencent.rmonitor.common.logger.Logger

/**
 * 封装获取应用信息的数据
 *
 */
class AppInfo {

    /**
     * Holds the last PSS reading in kilobytes, as Debug.getPss returns it, with the wall-clock
     * millisecond time it was taken; both start at 0.
     */
    class PssSample {
        var pss: Long = 0
        var timestamp: Long = 0
    }

    companion object {
        private var appName = ""
        private var pssCache: PssSample =
            PssSample()

        @JvmStatic
        fun getAppName(context: Context?): String {
            // Only a non-empty label is reused; a failed lookup or a null context leaves the field
            // empty, so the next call queries again.
            if (!TextUtils.isEmpty(appName)) {
                return appName
            }

            var name: CharSequence? = null
            try {
                if (context != null) {
                    val applicationInfo = context.applicationInfo
                    name = context.packageManager.getApplicationLabel(applicationInfo)
                }
            } catch (throwable: Throwable) {
                Logger.f.c("RMonitor_common_AppInfo", throwable)
            }
            appName = name?.toString() ?: ""
            Logger.f.d(
                "RMonitor_common_AppInfo",
                "getAppName, name: $appName"
            )
            return appName
        }

        @JvmStatic
        fun getPssBytes(): Long {
            try {
                val currTime = System.currentTimeMillis()
                // Readings younger than 10000 ms are reused, and the initial timestamp of 0 makes
                // the first call refresh. Example: after a refresh at t=1000, a call at t=9000
                // returns the cached value and a call at t=12000 reads anew.
                if (currTime - pssCache.timestamp < 10000) {
                    // Debug.getPss reports kilobytes, so multiplying by 1024 gives bytes.
                    return pssCache.pss * 1024
                }
                pssCache.timestamp = currTime
                pssCache.pss = Debug.getPss()
                return pssCache.pss * 1024
            } catch (e: Exception) {
                Logger.f.c("RMonitor_common_AppInfo", e)
                return 0
            }
        }

        @JvmStatic
        fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
            if (context != null) {
                val applicationContext: Context = context.applicationContext
                val packageManager = applicationContext.packageManager
                if (packageManager != null) {
                    val pkgName = applicationContext.packageName
                    synchronized(AppInfo::class.java) {
                        // Stops at the first permission that is denied or whose check throws. An
                        // empty array skips the loop and returns true, while a null context or
                        // package manager returns false.
                        for (perm in permissions) {
                            var result = false
                            try {
                                result =
                                    packageManager.checkPermission(perm, pkgName) == PackageManager.PERMISSION_GRANTED
                            } catch (throwable: Throwable) {
                                Logger.f.c(
                                    "RMonitor_common_AppInfo",
                                    throwable
                                )
                            }
                            if (!result) {
                                return false
                            }
                        }
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun getProcessName(context: Context?): String {
            return ProcessUtil.getCurrentProcessName(context)
        }
    }
}
