/*
 * Runs a bound service whose binder is the shared WeMeetBinder singleton, and every bind or rebind
 * calls initSdk on it before it is handed out. The first start command that carries an intent
 * passes its start_source extra to the binder's onIdle once, guarded by the started flag.
 * Unbinding stops the binder and then checks the main process. If that process is gone and
 * rebinding is not supported, the death time is recorded and this process stops and kills itself.
 * Removing the task kills it unconditionally.
 */
package com.tencent.wemeet.tmsdk.ipc

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Process
import com.tencent.wemeet.sdk.os.isMainProcessAlive
import com.tencent.wemeet.sdk.util.TMKV
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.tmsdk.util.logger.SdkFileLogger
import unnamed.MeetingInitParamsStore

/**
 * wemeet 进程service
 * 主进程解绑后若已死亡，除非需要保活，否则该进程kill掉自己
 */
class WeMeetService : Service() {
    /**
     * Set after the first onIdle call and never cleared here, so later start commands only log.
     */
    private var started = false
    override fun onBind(intent: Intent): IBinder {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wemeet Service Binded", null, "unknown_file", "unknown_method", 0)
        return WeMeetBinder.getInstance().apply {
            initSdk()
        }
    }

    override fun onCreate() {
        super.onCreate()
        SdkFileLogger.start()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wemeet Service Created", null, "unknown_file", "unknown_method", 0)
    }

    override fun onDestroy() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wemeet Service Destroyed", null, "unknown_file", "unknown_method", 0)
        super.onDestroy()
    }

    override fun onRebind(intent: Intent) {
        // Delegates so that initSdk runs again on rebind; the returned binder is discarded because
        // onRebind returns nothing.
        onBind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // A missing extra is passed on to onIdle as -1.
            val startSource = intent.getIntExtra("start_source", -1)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "wemeet Service Started , start source=$startSource, started=$started", null, "unknown_file", "unknown_method", 0)
            if (!started) {
                WeMeetBinder.getInstance().onIdle(startSource)
                started = true
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wemeet service removed", null, "unknown_file", "unknown_method", 0)
        stopAndKillProcess()
    }

    override fun onUnbind(intent: Intent): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wemeet Service UnBinded", null, "unknown_file", "unknown_method", 0)
        WeMeetBinder.getInstance().stop()
        if (!isMainProcessAlive(this)) {
            if (MeetingInitParamsStore.isRebindSupported()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "main process died but keep wemeet process alive", null, "unknown_file", "unknown_method", 0)
            } else {
                // Recorded before the kill, since nothing after killProcess runs.
                TMKV.setWeworkProcessDiedTime(System.currentTimeMillis())
                LoggerHolder.log(6, LogTag.DEFAULT.name, "mainProcess died, kill self", null, "unknown_file", "unknown_method", 0)
                stopAndKillProcess()
            }
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "mainProcess normal unbind,do nothing", null, "unknown_file", "unknown_method", 0)
        }

        // Returning true asks Android to call onRebind, rather than onBind, when clients bind
        // again.
        return true
    }

    fun stopAndKillProcess() {
        stopSelf()
        // Kills this process at once; stopSelf is issued first so the service is also told to stop
        // before the process ends.
        Process.killProcess(Process.myPid())
    }

    /******************************************* CONST *******************************************/

    companion object {
        private const val TAG = "WeMeetService"
    }
}
