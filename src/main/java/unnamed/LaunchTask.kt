/*
 * Base for startup steps run from Application.onCreate. run2 wraps the subclass's
 * onApplicationCreate in an AppLaunchMonitor span named spanName, then stores the start time and
 * duration and hands the task to TaskLogger.
 */
package unnamed

import android.app.Application

import com.tencent.rmonitor.launch.AppLaunchMonitor

abstract class LaunchTask(
    val sceneStrategy: Int,
    val processStrategy: Int,
    val threadStrategy: Int
) {
    /**
     * 该 task 的 application.onCreate 耗时
     */
    var durationMs: Long = 0

    /** 该 task 的开始时间 */
    var startTimeMs: Long = 0

    /** 该 task 的 spanName */
    abstract val spanName: String

    /**
     * 启动的代码调用时机
     */
    abstract fun onApplicationCreate(application: Application)

    /**
     * 启动的入口方法，用于统计耗时
     */
    fun run2(application: Application) {
        startTimeMs = System.currentTimeMillis()
        AppLaunchMonitor.getInstance().spanStart(spanName, "applicationCreate")
        // If this throws, spanEnd, the duration and logging are all skipped.
        onApplicationCreate(application)
        //application结束
        AppLaunchMonitor.getInstance().spanEnd(spanName)
        durationMs = System.currentTimeMillis() - startTimeMs
        // Logged after durationMs is set, so the logger sees both timing fields.
        TaskLogger.logTask(this@LaunchTask)
    }
}
