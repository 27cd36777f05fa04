/*
 * Drives application start-up through VmLaunchManager's task graph. initMainProcessOnAppCreate
 * does synchronous main-process setup: it preloads the launch executor, starts ROM and crash
 * detection, initialises the main service and registers three web element factories. startUp runs
 * once. It installs the module managers, creates the record and account runtimes directly, and
 * builds one Project of start-up tasks ordered by after() dependencies. It then attaches a
 * ProjectExecuteListener, queues a second project of web launch and lazy library loading through
 * executeAfterStartup, and starts VmLaunchManager.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.components.webview.embedded.elements.WebTmLiveVideoElement
import com.tencent.wemeet.components.webview.embedded.elements.WebTmVideoElement
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.remote.MainServiceController
import com.tencent.wemeet.sdk.appcommon.tools.CrashGuard
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.module.ModuleManager
import com.tencent.wemeet.sdk.modules.common.DynamicModuleManagerImpl
import com.tencent.wemeet.sdk.modules.common.InternalModuleManagerImpl
import com.tencent.wemeet.sdk.os.ROMs
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.Project
import com.tencent.wemeet.sdk.wmlaunch.Task
import com.tencent.wemeet.sdk.wmlaunch.VmLaunchManager

import unnamed.WebTmAudioElement
import unnamed.ElementFactoryRegistry
import unnamed.getAccountRuntime
import unnamed.getRecordRuntime

object LaunchManager {
    /**
     * Builds the project that runs after start-up; its log line is written while the builder runs,
     * which is when startUp calls this, not when the project finishes.
     */
    private fun createAfterLaunchProject() = Project.Builder().apply {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onTaskFinish: afterLaunchProject", null, "unknown_file", "unknown_method", 0)
        // launch web
        add(LaunchWebTask())
        // lazy load library
        add(LazyLoadLibraryTask())

    }.create()

    fun initMainProcessOnAppCreate() {
        LaunchManager.preLoadExecutor()

        // 启动ROM检测
        ROMs.startDetection()

        // 启动应用奔溃检测
        val app = AppGlobals.getApplication()
        CrashGuard.startCrashCheck(
            AppDirManager.getAppDirPath(app, 12),
            AppDirManager.getAppDirPath(app, 0),
            AppDirManager.getAppDirPath(app, 8)
        )
        // 启动 Service
        MainServiceController.init()
        // 注册 WebElement 元素
        ElementFactoryRegistry.register("tm-live-video-internal") { _, attrs -> WebTmLiveVideoElement(attrs) }
        // Each factory ignores its first argument and builds the element from the attributes
        // alone.
        ElementFactoryRegistry.register("tm-video-internal") { _, attrs -> WebTmVideoElement(attrs) }
        ElementFactoryRegistry.register("tm-audio-internal") { _, attrs -> WebTmAudioElement(attrs) }

    }

    fun preLoadExecutor() {
        // The non-null assertion throws if VmLaunchManager cannot provide an instance.
        VmLaunchManager.getInstance(AppGlobals.getApplication())!!.preLoadExecutor()
    }

    /**
     * Synchronized on the LaunchManager object, so concurrent callers cannot both pass the
     * hasStartUp check.
     */
    @Synchronized
    fun startUp() {
        if (hasStartUp) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "VmLaunch：App has Start Up!", null, "unknown_file", "unknown_method", 0)
            return
        }

        // Set before any task is built, so if building or starting throws later, a retry returns
        // early instead of rebuilding.
        hasStartUp = true

        val qapmInitTask = QAPMInitTask()
        val createVMTask = CreateApplicationVmTask()
        val initLogTask = InitLogTask()
        val libPrepareTask: Task = PrepareLibraryTask()
        val libLoadTask = LoadLibraryTask()
        val initAppTask = WeMeetInitTask()
        val privacyDataInitTask = PrivacyDataInitTask()
        val initImageEngineTask = ImageEngineTask()
        val last = LastTask()
        val copyRawTask = CopyRawTask()
        val copyStringResource = CopyStringResourceTask()
        val initWebDrawerTask = CopyDebugWebViewTask()
        val initLocaleTask = InitLocaleTask()
        // The module manager implementations are installed before the runtimes below are created
        // and before ModuleInstallTask can run.
        ModuleManager.setDynamicInstance(DynamicModuleManagerImpl())
        ModuleManager.setInternalInstance(InternalModuleManagerImpl())
        // The record and account runtimes register their module views when made, before any
        // meeting view inflates one by name.
        ModuleRuntime.getRecordRuntime()
        ModuleRuntime.getAccountRuntime()
        val initModuleTask = ModuleInstallTask()
        val initThemeTask = InitThemeTask()
        val setCommonStateTask = SetCommonStateTask()

        // Tasks added without after have no ordering stated here. The stated chain is libLoadTask,
        // then module install and log init, then VM creation, then theme and common state, then
        // LastTask.
        val start = Project.Builder().apply {
            add(initLocaleTask)
            add(privacyDataInitTask)
            add(qapmInitTask)
            add(initAppTask)
            add(libPrepareTask)
            add(libLoadTask)
            add(initModuleTask).after(libLoadTask)
            add(initLogTask).after(libLoadTask)
            add(copyStringResource)
            // initWebDrawerTask is added only for builds that are not public releases; no task
            // depends on it, so leaving it out keeps the graph valid.
            if (!VersionInfo.isPublicReleaseVersion()) {
                add(initWebDrawerTask)
            }
            add(initImageEngineTask)
            add(copyRawTask)
            // VM creation waits on six tasks, including module install and log init, which in turn
            // wait on libLoadTask.
            add(createVMTask).after(
                initAppTask,
                copyStringResource,
                libLoadTask,
                initModuleTask,
                copyRawTask,
                initLogTask
            )
            add(initThemeTask).after(createVMTask)
            add(setCommonStateTask).after(createVMTask)
            // LastTask is the final node, and it is the only task that waits on initLocaleTask.
            add(last).after(initThemeTask, initLocaleTask, setCommonStateTask)
        }.create().apply {
            // The listener is given the project it observes.
            addOnProjectExecuteListener(ProjectExecuteListener(this))
        }

        // Both projects are registered before start is called, so the after-launch project is
        // already queued when start begins the run.
        VmLaunchManager.getInstance(AppGlobals.getApplication())!!.apply {
            addProject(start)
            executeAfterStartup(createAfterLaunchProject())
        }.start()
    }

    var projectStartTime: Long = 0

    /**
     * Once startUp sets this, later startUp calls return early.
     */
    var hasStartUp = false
}
