package com.tencent.wework.launch.init

import android.app.Application
import com.tencent.wework.launch.init.task.InitFunViewTask
import com.tencent.wework.launch.init.task.main.LocalTMSDKPreloadCheckTask
import com.tencent.wework.launch.init.task.main.TMSDKPreloadCheckTask
import unnamed.AbsLaunchManager
import unnamed.AppStartLogTask
import unnamed.AutoLoginSaasTask
import unnamed.CheckSignatureTask
import unnamed.ClipEventsRegisterTask
import unnamed.CrashLogReporter
import unnamed.DarkModeTask
import unnamed.DevToolsTask
import unnamed.EnableComponentsTask
import unnamed.GesturePwdPassedTask
import unnamed.GlobalScopeLogoutInitializer
import unnamed.ActivityManagerProxyTask
import unnamed.InitAccountTask
import unnamed.InitApiTask
import unnamed.InitComponentTask
import unnamed.InitContextTask
import unnamed.InitCrashHandlerTask
import unnamed.InitLogTask
import unnamed.InitReceiverTask
import unnamed.JsExtSdkInitTask
import unnamed.LoadSwipeBackConfigTask
import unnamed.OpenccInitTask
import unnamed.RegisterActivityLifecycleTask
import unnamed.ReportBrandTask
import unnamed.SelectModeConstants
import unnamed.SelectModes
import unnamed.ShowSubmitLogNotificationTask
import unnamed.StartWwScheduledJobsTask
import unnamed.SwitchLanguageLaunchTask
import unnamed.TbsInitTask
import unnamed.TencentMapStartupTask
import unnamed.UpgradeAppTask
import unnamed.ValueConstants
import unnamed.VoipCopyTalkRoomFilesTask
import unnamed.PostGesturePwdExtraTask
import unnamed.CrashHandlerReadyTask
import unnamed.EarlyStartupTask
import unnamed.PostGesturePwdTask
import unnamed.PostLogoutInitTask
import unnamed.StartupPreloadTask
import unnamed.StartupPrepareTask
import unnamed.AccountReadyTask
import unnamed.LifecyclePrepareTask
import unnamed.TmsdkCheckFollowUpTask
import unnamed.ContextReadyTask
import unnamed.LifecycleReadyTask
import unnamed.PostUpgradeTask

/**
 * Builds the startup task list in attach through AbsLaunchManager.addTask.
 */
class LaunchManager private constructor() : AbsLaunchManager() {
    companion object {
        // Lazily created singleton
        private val instance: Lazy<LaunchManager> = lazy {
            // lazy synchronizes by default, so concurrent first calls to getInstance share one
            // instance. The private constructor keeps it the only one.
            LaunchManager()
        }

        fun getInstance(): LaunchManager = instance.value
    }

    override fun attach(application: Application) {
        // Base setup from application runs before any task is added.
        super.attach(application)

        // Every task takes the same three arguments: always SelectModes.MODE_NONE, then a
        // ValueConstants value (zero, three, four or five), then a SelectModeConstants mode
        // (single, none or multi). Tasks are added in the order listed.
        addTask(InitComponentTask(
                SelectModes.MODE_NONE,
                ValueConstants.getValueFive(),
                SelectModeConstants.MODE_SINGLE
        ))
        addTask(InitContextTask(SelectModes.MODE_NONE, ValueConstants.getValueFive(), SelectModeConstants.MODE_SINGLE))

        // Added directly after InitContextTask. The Ready and Post tasks below likewise sit right
        // after the task whose name they share, so move them as pairs.
        addTask(ContextReadyTask(SelectModes.MODE_NONE, ValueConstants.getValueFive(), SelectModeConstants.MODE_SINGLE))
        addTask(InitLogTask(SelectModes.MODE_NONE, ValueConstants.getValueFive(), SelectModeConstants.MODE_SINGLE))
        addTask(AppStartLogTask(SelectModes.MODE_NONE, ValueConstants.getValueFive(), SelectModeConstants.MODE_SINGLE))

        addTask(InitCrashHandlerTask(SelectModes.MODE_NONE, ValueConstants.getValueFive(), SelectModeConstants.MODE_SINGLE))
        // Value four appears only here and on LoadSwipeBackConfigTask.
        addTask(CrashHandlerReadyTask(SelectModes.MODE_NONE, ValueConstants.getValueFour(), SelectModeConstants.MODE_SINGLE))
        addTask(EarlyStartupTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_SINGLE))
        addTask(StartupPrepareTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_SINGLE))
        addTask(StartupPreloadTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_NONE))

        addTask(LifecyclePrepareTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_SINGLE))
        addTask(RegisterActivityLifecycleTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_SINGLE))
        addTask(LifecycleReadyTask(SelectModes.MODE_NONE, ValueConstants.getValueFive(), SelectModeConstants.MODE_SINGLE))

        addTask(TMSDKPreloadCheckTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_SINGLE))
        addTask(InitFunViewTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_SINGLE))
        addTask(SwitchLanguageLaunchTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_SINGLE))
        addTask(DarkModeTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_SINGLE))
        addTask(InitAccountTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_SINGLE))
        addTask(AccountReadyTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_SINGLE))
        addTask(DevToolsTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_SINGLE))
        addTask(LocalTMSDKPreloadCheckTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_SINGLE))
        addTask(TmsdkCheckFollowUpTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_SINGLE))

        addTask(GesturePwdPassedTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_SINGLE))
        // Both post-gesture tasks take mode none, as do the scheduled-jobs, log-notification and
        // upgrade tasks that follow.
        addTask(PostGesturePwdTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_NONE))
        addTask(PostGesturePwdExtraTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_NONE))
        addTask(ClipEventsRegisterTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_SINGLE))
        addTask(StartWwScheduledJobsTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_NONE))
        addTask(ShowSubmitLogNotificationTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_NONE))
        addTask(UpgradeAppTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_NONE))
        addTask(PostUpgradeTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_NONE))
        addTask(JsExtSdkInitTask(SelectModes.MODE_NONE, ValueConstants.getValueFive(), SelectModeConstants.MODE_SINGLE))

        // The multi-mode tasks are grouped here; OpenccInitTask is the only other one.
        addTask(VoipCopyTalkRoomFilesTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_MULTI))
        addTask(InitReceiverTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_MULTI))
        addTask(CheckSignatureTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_MULTI))
        addTask(AutoLoginSaasTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_MULTI))
        addTask(CrashLogReporter(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_MULTI))
        addTask(ReportBrandTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_MULTI))

        // EnableComponentsTask is the only task given value three.
        addTask(EnableComponentsTask(SelectModes.MODE_NONE, ValueConstants.getValueThree(), SelectModeConstants.MODE_SINGLE))
        addTask(InitApiTask(SelectModes.MODE_NONE, ValueConstants.getValueFive(), SelectModeConstants.MODE_SINGLE))

        addTask(LoadSwipeBackConfigTask(SelectModes.MODE_NONE, ValueConstants.getValueFour(), SelectModeConstants.MODE_SINGLE))
        addTask(ActivityManagerProxyTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_NONE))
        addTask(GlobalScopeLogoutInitializer(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_SINGLE))
        addTask(PostLogoutInitTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_SINGLE))
        addTask(TbsInitTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_SINGLE))
        addTask(OpenccInitTask(SelectModes.MODE_NONE, ValueConstants.getValueZero(), SelectModeConstants.MODE_MULTI))
        // This is the last task added. Outside the opening group, value five is used only here and
        // on LifecycleReadyTask, JsExtSdkInitTask and InitApiTask.
        addTask(TencentMapStartupTask(SelectModes.MODE_NONE, ValueConstants.getValueFive(), SelectModeConstants.MODE_SINGLE))
    }
}
