/*
 * Starts UiKitManager initialization on the main thread and blocks the calling thread until the
 * init listener reports completion or LOCK_TIMEOUT passes.
 */
package com.tencent.wemeet.sdk.launch

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.UiKitImageLoader
import com.tencent.wemeet.sdk.wmlaunch.Task
import com.tencent.wemeet.uikit.theme.UiKitManager

/**
 * 主题系统初始化任务
 */
internal class InitThemeTask(name: String = "InitThemesTask") : Task(name) {

    companion object {
        const val LOCK_TIMEOUT = 2000L
    }

    private val mLock = Object()

    /**
     * Guarded by mLock; it lets run skip waiting if completion was signalled before the wait
     * began.
     */
    private var mInitDone = false

    override fun run() {
        // 在主线程初始化UiKitManager
        Handler(Looper.getMainLooper()).post {
            UiKitManager.init(
                AppGlobals.application, UiKitImageLoader(),
                object : UiKitManager.IUiKitInitListener {
                    override fun onUiKitInitComplete() {
                        synchronized(mLock) {
                            mInitDone = true
                            mLock.notify()
                        }
                    }
                })
        }

        try {
            synchronized(mLock) {
                if (!mInitDone) {
                    // Waits at most 2000 ms. On timeout run returns even though initialization may
                    // still be pending, and the later notify finds no waiter.
                    mLock.wait(LOCK_TIMEOUT)
                }
            }
        } catch (e: InterruptedException) {
            Log.e("InitThemeTask", Log.getStackTraceString(e))
        }
    }
}
