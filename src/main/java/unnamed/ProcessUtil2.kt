/*
 * Tells which app process the code runs in by the suffix of the current process name: ':wemeet'
 * counts as main and ':wemeet.web' as web. The require functions throw IllegalStateException with
 * the given message when their check fails. The rest answer with ids, classes or booleans.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.util.Log
import com.tencent.wemeet.ipc.RemoteCommunicateService
import com.tencent.wemeet.ipc.WebCommunicateService
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.getCurrentProcessName

object ProcessUtil2 {
    /**
     * 必须在 :wemeet 进程中执行
     */
    fun requireMainProcess(msg: String) {
        // Logs the process name at error level on every call, even when the check passes.
        Log.e("app", "current ProcessName:" + getCurrentProcessName(AppGlobals.getApplication()))
        if (AppGlobals.getApplication().isMainProcess()) {
            return
        }
        throw IllegalStateException("$msg must running on main process!")
    }

    /**
     * 必须在 非 :wemeet 进程中执行
     */
    fun requireRemoteProcess(msg: String) {
        // Any process whose name lacks the ':wemeet' suffix passes; for example, 'pkg:wemeet.web'
        // ends in '.web', not ':wemeet'.
        if (AppGlobals.getApplication().isMainProcess()) {
            throw IllegalStateException("$msg must running on remote process!")
        }
    }

    fun requireRemoteRuntimeEnabled(msg: String) {
        if (!RemoteRuntime.isEnabled()) {
            throw IllegalStateException("$msg require RemoteRuntime.enable = true")
        }
    }

    /**
     * 必须在 :wemeet.web 进程中执行
     */
    fun requireWebProcess(msg: String) {
        if (isWebProcess(AppGlobals.getApplication())) {
            return
        }
        throw IllegalStateException("$msg must running on web process!")
    }

    /**
     * The web process gives 1, and every other process gives 0.
     */
    fun getRemoteId(): Int {
        return if (isWebProcess(AppGlobals.getApplication())) {
            1
        } else {
            0
        }
    }

    /**
     * Only id 1 maps to a class, so the 0 that getRemoteId returns outside the web process throws
     * IllegalArgumentException here.
     */
    fun getRemoteServiceClass(remoteId: Int): Class<out RemoteCommunicateService> {
        return when (remoteId) {
            1 -> WebCommunicateService::class.java
            else -> throw IllegalArgumentException("Invalid remoteId = $remoteId")
        }
    }

    /**
     * True only if a running process is named exactly the package name, with no ':' suffix; a null
     * list gives false.
     */
    fun isAppProcessRunning(): Boolean {
        val activityManager = AppGlobals.getApplication()
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.getRunningProcessesCompat()?.any {
            it.processName == AppGlobals.getApplication().packageName
        } == true
    }

    private fun isWemeetProcess(application: Application): Boolean {
        return getCurrentProcessName(application).endsWith(":wemeet")
    }

    fun isWebProcess(application: Application): Boolean {
        return getCurrentProcessName(application).endsWith(":wemeet.web")
    }

    fun Application.isMainProcess(): Boolean {
        return isWemeetProcess(this)
    }
}

/** The running app processes; null when the system gives none. */
private fun ActivityManager.getRunningProcessesCompat(): List<ActivityManager.RunningAppProcessInfo>? = runningAppProcesses
