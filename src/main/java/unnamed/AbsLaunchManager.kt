/*
 * Collects launch tasks and runs them at two points in app startup. addTask keeps a task only if
 * its process strategy fits the current launch phase, and attach stores the Application and
 * listens for activity resumes. dispatchAppInit runs the kept tasks whose scene strategy is
 * SelectModes.MODE_NONE, and the first resumed activity triggers dispatchAppResumed for tasks
 * marked SelectModes.MODE_ALL. attach must come before either dispatch, because every task run
 * dereferences the stored application with !!.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.tencent.wework.common.utils.WwUtil

/**
 * APP启动关键路径
 */
abstract class AbsLaunchManager {

    protected val tag = "AbsLaunchManager"

    protected var application: Application? = null
    private val tasks = mutableListOf<LaunchTask>()

    /**
     * Recomputed on each read from ApiContext.provider. The checks go in order zero, two, three,
     * so the first phase that matches wins, and the value-none constant is returned when none
     * match.
     */
    val launchPhase: Int
        get() {
            val info = ApiContext.provider
            return if (info.isPhaseZero()) {
                ValueConstants.getValueZero()
            } else if (info.isPhaseTwo()) {
                ValueConstants.getValueTwo()
            } else if (info.isPhaseThree()) {
                ValueConstants.getValueThree()
            } else
                ValueConstants.getValueNone()
        }

    fun addTask(task: LaunchTask) {

        val phase = task.processStrategy

        // A task is kept if its strategy is the value-five constant, if it equals the current
        // phase, or if it is the value-four constant and the process is not in phase three.
        // Anything else is silently dropped.
        if (phase == ValueConstants.getValueFive() ||
            phase == launchPhase || // 本阶段需要执行
            (task.processStrategy == ValueConstants.getValueFour() && !ApiContext.provider.isPhaseThree())) {
            tasks.add(task)
        }
    }

    /**
     * Open for subclasses; an override has to keep this registration or dispatchAppResumed is
     * never triggered.
     */
    open fun attach(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * 有一些任务 切换到前台的时候关联进行
     */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        // shouldRunOnActivity returns false, so the first resumed activity unregisters this
        // callback and dispatches once. Later resumes never reach it.
        override fun onActivityResumed(activity: Activity) {
            if (!shouldRunOnActivity(activity)) {
                application?.unregisterActivityLifecycleCallbacks(this)
                dispatchAppResumed()
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
    }

    private fun shouldRunOnActivity(activity: Activity): Boolean {
        return false
    }

    /**
     * Tasks are run in insertion order. A threadStrategy outside the three handled modes matches
     * no branch, so that task does nothing.
     */
    fun dispatchAppInit() {
        Logger3.log(tag, "onAppInit", WwUtil.launchTimestamp)
        // 遍历数据，对不同类型的任务执行不同动作
        for (task in tasks) {
            if (task.sceneStrategy != SelectModes.MODE_NONE) continue
            when (task.threadStrategy) { // 线程 多次 单次
                SelectModeConstants.MODE_NONE -> { // 多线程
                    // The task is handed to ThreadUtil.execute, so it may finish after this loop
                    // returns.
                    ThreadUtil.execute { task.run2(application!!) }
                }
                SelectModeConstants.MODE_SINGLE -> { // 单次
                    // Runs on the calling thread and blocks the loop until it returns.
                    task.run2(application!!)
                }
                SelectModeConstants.MODE_MULTI -> { // 主线程空闲时执行
                    // The handler is added to the calling thread's Looper queue, so this must be
                    // called on a thread that has a Looper. Returning false removes the handler
                    // after its first run.
                    Looper.myQueue().addIdleHandler {
                        task.run2(application!!)
                        // 返回 false，只执行一次
                        false
                    }
                }
            }
        }
    }

    /**
     * Same dispatch as dispatchAppInit, but it picks tasks whose scene strategy is
     * SelectModes.MODE_ALL.
     */
    fun dispatchAppResumed() {
        for (task in tasks) {
            if (task.sceneStrategy == SelectModes.MODE_ALL) {
                when (task.threadStrategy) {
                    SelectModeConstants.MODE_NONE -> { // 多线程
                        ThreadUtil.execute { task.run2(application!!) }
                    }
                    SelectModeConstants.MODE_SINGLE -> { // 单次
                        task.run2(application!!)
                    }
                    SelectModeConstants.MODE_MULTI -> { // 主线程空闲时执行
                        Looper.myQueue().addIdleHandler {
                            task.run2(application!!)
                            // 返回 false，只执行一次
                            false
                        }
                    }
                }
            }
        }
    }
}
