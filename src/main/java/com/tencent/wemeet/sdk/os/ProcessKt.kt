/*
 * Finds the current process's name and checks it against the package name, to tell whether code
 * runs in the app's main process or whether that process is running. On API 28 and later the
 * framework's Application.getProcessName is used. Earlier versions read the name from the internal
 * ActivityThread by reflection and fall back to searching running processes by pid through
 * ActivityManager. The lookup goes through lazy1 keyed on the Application, and
 * getCurrentProcessName turns a null result into an empty string.
 */
@file:JvmName("ProcessKt")

package com.tencent.wemeet.sdk.os

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.tencent.wemeet.sdk.util.lazy1
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.WifiAddressUtil

fun Application.getCurrentProcessName(): String {
    return getCurrentProcessName.get(this) ?: ""
}

private val getCurrentProcessName = lazy1<Application, String?> { application ->
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName().apply {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "getCurrentProcessNameBy Application.getProcessName(): $this", null, "unknown_file", "unknown_method", 0)
        }
    } else {
        application.getCurrentProcessNameByActivityThread().apply {
            // A null or empty reflection result switches to the ActivityManager search, whose
            // value is returned from the lambda directly.
            if (isNullOrEmpty()) {
                application.getCurrentProcessNameByActivityManager().let {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "getCurrentProcessNameByActivityManager: $it", null, "unknown_file", "unknown_method", 0)
                    return@lazy1 it
                }
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "getCurrentProcessNameByActivityThread: $this", null, "unknown_file", "unknown_method", 0)
            }
        }
    }
}

private fun Application.getCurrentProcessNameByActivityManager(): String {
    val pid = Process.myPid()
    val mActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Picks the entry whose pid matches this process; no match or a null list gives an empty
    // string.
    val processName = WifiAddressUtil.getRunningAppProcesses(mActivityManager)
        ?.firstOrNull { it.pid == pid }
        ?.processName
    return processName ?: ""
}


private fun Application.getCurrentProcessNameByActivityThread(): String? {
    var processName: String? = null
    // Any exception along this chain is printed and swallowed, leaving null so the caller falls
    // back.
    try {
        // Application.mLoadedApk -> LoadedApk.mActivityThread -> ActivityThread.getProcessName()
        val loadedApkField = Application::class.java.getField("mLoadedApk")
        loadedApkField.isAccessible = true
        val loadedApk = loadedApkField.get(this)
        val activityThreadField = loadedApk.javaClass.getDeclaredField("mActivityThread")
        activityThreadField.isAccessible = true
        val activityThread = activityThreadField.get(loadedApk)
        val result = activityThread.javaClass.getDeclaredMethod("getProcessName").invoke(activityThread)
        if (result is String) {
            processName = result
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return processName
}

/**
 * An empty name from a failed lookup never equals the package name, so this reports false then.
 */
fun Application.isMainProcess() = packageName == getCurrentProcessName()

/**
 * Whether the app's main process, the one named as the package, is running.
 */
fun isMainProcessAlive(context: Context): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // A null process list counts as not alive.
    return WifiAddressUtil.getRunningAppProcesses(activityManager)
        ?.any { it.processName == context.packageName } ?: false
}
