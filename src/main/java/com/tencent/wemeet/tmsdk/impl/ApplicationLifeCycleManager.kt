/*
 * Counts started and resumed activities, fed either by Android activity lifecycle callbacks
 * registered in attachMainApplication or by integer codes passed to handleEvent, and turns those
 * counts into app-wide status calls on the internal service and foreground changes for an optional
 * listener. When the resumed count reaches zero nothing is reported at once: a runnable is posted
 * on the main looper, and a resume that arrives first cancels it, so quick page switches cause no
 * pause/stop flicker. The two allowed flags let each start and resume status go out once until the
 * matching stop or pause has been dispatched.
 */
package com.tencent.wemeet.tmsdk.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import com.tencent.wemeet.sdk.app.SimpleActivityLifecycleCallbacks
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import unnamed.EventObserver
import unnamed.InternalService
import unnamed.ServiceManager2

/**
 * 管理App生命周期
 * 防止页面快速跳转引起的前后台间隙抖动需要处理删除handle时要检查count
 * 主进程里切换页面会产生一个明显的进入app间隙
 */


@MainThread
class ApplicationLifeCycleManager {

    /**
     * Lazily creates one shared manager on the first call; later calls return the same object.
     */
    companion object{
        private var instance: ApplicationLifeCycleManager?=null
        fun getInstance():ApplicationLifeCycleManager?{
            if(instance==null)
                instance= ApplicationLifeCycleManager()
            return instance
        }

        /** The manager if one was made, without making one. */
        fun peekInstance(): ApplicationLifeCycleManager? = instance
    }


    /**
     * Delay in milliseconds before stopRunnable checks whether the app really went idle.
     */
    private val STOP_DELAY_MILL: Long = 700

    /**
     * Moves in step with startedWindowCount; only this one drives isForeground, while
     * startedWindowCount gates the stop dispatch.
     */
    private var startedCount: Int = 0


    // 记录已启动窗口的计数，为0时才派发onStop
    private var startedWindowCount: Int = 0
    private var resumedCount: Int = 0
    /**
     * True means the next first resume sends a status; only dispatchPauseIfIdle sets it back to
     * true, so dispatchStopIfIdle also waits on it.
     */
    private var resumeAllowed: Boolean = true
    private var startAllowed: Boolean = true
    private var handler: Handler = Handler(Looper.getMainLooper())

    private var foregroundListener: EventObserver? = null

    private var service: InternalService? = null





    // 延迟触发onPause和onStop
    private val stopRunnable: Runnable = Runnable {
        // Pause must run before stop, because the stop check needs resumeAllowed, which the pause
        // check restores.
        dispatchPauseIfIdle()
        dispatchStopIfIdle()
    }

    fun attachMainApplication(application: Application) {
        service = ServiceManager2.getServiceProxy(0) as InternalService
        application.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                SDKLogUtils.logWarning { "mainProcess:onActivityCreated:${activity.javaClass.simpleName}" }
                service?.handlePipActivityTask(0, activity.toString())
            }
            override fun onActivityDestroyed(activity: Activity) {
                SDKLogUtils.logWarning { "mainProcess:onActivityDestroyed:${activity.javaClass.simpleName}" }
                service?.handlePipActivityTask(5, activity.toString())
            }

            override fun onActivityPaused(activity: Activity) {
                SDKLogUtils.logWarning { "mainProcess:onActivityPaused:${activity.javaClass.simpleName}" }
                decrementResumed()
            }

            override fun onActivityResumed(activity: Activity) {
                SDKLogUtils.logWarning { "mainProcess:onActivityResumed:${activity.javaClass.simpleName}" }
                service?.handlePipActivityTask(2, activity.toString())
                incrementResumed()
            }

            override fun onActivityStarted(activity: Activity) {
                SDKLogUtils.logWarning { "mainProcess:onActivityStarted:${activity.javaClass.simpleName}" }
                incrementStarted()
            }

            override fun onActivityStopped(activity: Activity) {
                SDKLogUtils.logWarning { "mainProcess:onActivityStopped:${activity.javaClass.simpleName}" }
                decrementStarted()
            }
        })
    }

    private fun dispatchPauseIfIdle() {
        if (resumedCount == 0) {
            resumeAllowed = true
            // 发送onPause事件
            service?.setApplicationStatus(3)
        }
    }

    private fun dispatchStopIfIdle() {
        // When called from decrementStarted this passes only if the delayed pause already ran;
        // otherwise resumeAllowed is still false and the stop waits for stopRunnable.
        if (startedWindowCount == 0 && resumeAllowed) {
            // 发送onStop事件
            service?.setApplicationStatus(4)
            startAllowed = true
        }
    }

    /**
     * Maps external codes onto the same counters as the callbacks: 2 and 3 lower and raise
     * resumed, 4 and 6 raise and lower started, and other codes are ignored.
     */
    fun handleEvent(event: Int) {
        when (event) {
            2 -> {
                decrementResumed()

            }
            3 -> {
                incrementResumed()
            }
            4 -> {
                incrementStarted()
            }
            6->{
                decrementStarted()
            }
            else -> {
            }
        }
    }

    private fun decrementResumed() {
        // Example: page A pauses, so the count goes from 1 to 0 and the runnable is posted; page B
        // resumes, the count is back to 1 with resumeAllowed false, so the runnable is removed and
        // no status is sent.
        --resumedCount
        if (resumedCount == 0) {
            handler.postDelayed(stopRunnable, STOP_DELAY_MILL)
        }
    }

    private fun incrementResumed() {
        ++resumedCount
        if (resumedCount == 1) {
            if (resumeAllowed) {
                SDKLogUtils.logDebug { "handleResume" }
                // 发送onResume事件，直到延迟的停止处理执行前不再重复发送
                service?.setApplicationStatus(2)
                resumeAllowed = false
            } else {
                handler.removeCallbacks(stopRunnable)
            }
        }
    }

    private fun incrementStarted() {
        ++startedCount
        ++startedWindowCount
        // Only the step from 0 to 1 can send a start; a start while startAllowed is false just
        // counts.
        if (startedWindowCount == 1) {
            if (startAllowed) {
                SDKLogUtils.logDebug { "handleStart" }
                // 发送onStart事件，直到派发onStop前不再重复发送
                service?.setApplicationStatus(1)
                startAllowed = false
            }
        }
        updateForegroundState()
    }

    private fun decrementStarted() {
        --startedCount
        --startedWindowCount
        dispatchStopIfIdle()
        updateForegroundState()
    }

    fun attachApplication(application: Application) {
        // Unlike attachMainApplication, this hands callback registration to the service
        // implementation instead of counting here.
        val service = ServiceManager2.getServiceImpl(0) as InternalServiceImpl
        service.registerLifecycleCallbacks(application)
    }

    fun isForeground(): Boolean {
        return startedCount > 0
    }

    private var lastForeground = false
    private fun updateForegroundState() {
        // Compares with the last reported value so the listener fires only on real transitions.
        if (lastForeground == isForeground()) return // 避免频繁调用
        if (isForeground()) foregroundListener?.onResume()
        else foregroundListener?.onStop()
        lastForeground = isForeground()
    }

    fun setForegroundListener(listener: EventObserver?) {
        foregroundListener = listener
    }
}
