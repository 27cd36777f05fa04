/*
 * Builds the startup task list: one LaunchManager, created lazily through getInstance, gets the
 * Application in attach, hands it to the AbsLaunchManager base, then constructs and registers 46
 * tasks through addTask in a fixed sequence. Every task takes SelectModes.getModeNone(), a
 * ValueConstants value (zero, three, four or five) and a SelectModeConstants mode (single, none or
 * multi). How addTask stores, orders and runs tasks, and what the arguments control, is left to
 * the base class; this file fixes which tasks exist, their order and their arguments.
 */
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
 * The private constructor means the only instance is the one made by the companion's lazy holder.
 */
class LaunchManager private constructor() : AbsLaunchManager() {
    companion object {
        // Lazily created singleton
        private val instance: Lazy<LaunchManager> = lazy {
            LaunchManager()
        }

        fun getInstance(): LaunchManager = instance.value
    }

    /**
     * Nothing here checks for an earlier call, so each call to attach builds and adds a new set of
     * all 46 tasks.
     */
    override fun attach(application: Application) {
        // The base attach runs before any addTask call, so the Application reaches the base class
        // ahead of the first task.
        super.attach(application)

        // The first five registrations all use value five with single mode; the first argument is
        // fetched with a fresh getModeNone() call for every task.
        addTask(InitComponentTask(
                SelectModes.getModeNone(),
                ValueConstants.getValueFive(),
                SelectModeConstants.getModeSingle()
        ))
        addTask(InitContextTask(SelectModes.getModeNone(), ValueConstants.getValueFive(), SelectModeConstants.getModeSingle()))

        addTask(ContextReadyTask(SelectModes.getModeNone(), ValueConstants.getValueFive(), SelectModeConstants.getModeSingle()))
        addTask(InitLogTask(SelectModes.getModeNone(), ValueConstants.getValueFive(), SelectModeConstants.getModeSingle()))
        addTask(AppStartLogTask(SelectModes.getModeNone(), ValueConstants.getValueFive(), SelectModeConstants.getModeSingle()))

        // Here the second argument starts to vary: InitCrashHandlerTask keeps five,
        // CrashHandlerReadyTask takes four, and the next three take zero, with StartupPreloadTask
        // the first to use none mode.
        addTask(InitCrashHandlerTask(SelectModes.getModeNone(), ValueConstants.getValueFive(), SelectModeConstants.getModeSingle()))
        addTask(CrashHandlerReadyTask(SelectModes.getModeNone(), ValueConstants.getValueFour(), SelectModeConstants.getModeSingle()))
        addTask(EarlyStartupTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeSingle()))
        addTask(StartupPrepareTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeSingle()))
        addTask(StartupPreloadTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeNone()))

        // Of these three, only LifecycleReadyTask, registered last, uses value five; all three use
        // single mode.
        addTask(LifecyclePrepareTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeSingle()))
        addTask(RegisterActivityLifecycleTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeSingle()))
        addTask(LifecycleReadyTask(SelectModes.getModeNone(), ValueConstants.getValueFive(), SelectModeConstants.getModeSingle()))

        // All nine tasks here take value zero and single mode; LocalTMSDKPreloadCheckTask and
        // TmsdkCheckFollowUpTask come after the account tasks, not beside TMSDKPreloadCheckTask.
        addTask(TMSDKPreloadCheckTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeSingle()))
        addTask(InitFunViewTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeSingle()))
        addTask(SwitchLanguageLaunchTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeSingle()))
        addTask(DarkModeTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeSingle()))
        addTask(InitAccountTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeSingle()))
        addTask(AccountReadyTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeSingle()))
        addTask(DevToolsTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeSingle()))
        addTask(LocalTMSDKPreloadCheckTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeSingle()))
        addTask(TmsdkCheckFollowUpTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeSingle()))

        // In this block, PostGesturePwdTask, PostGesturePwdExtraTask and the four from
        // StartWwScheduledJobsTask to PostUpgradeTask use none mode; JsExtSdkInitTask is the only
        // one with value five.
        addTask(GesturePwdPassedTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeSingle()))
        addTask(PostGesturePwdTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeNone()))
        addTask(PostGesturePwdExtraTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeNone()))
        addTask(ClipEventsRegisterTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeSingle()))
        addTask(StartWwScheduledJobsTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeNone()))
        addTask(ShowSubmitLogNotificationTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeNone()))
        addTask(UpgradeAppTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeNone()))
        addTask(PostUpgradeTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeNone()))
        addTask(JsExtSdkInitTask(SelectModes.getModeNone(), ValueConstants.getValueFive(), SelectModeConstants.getModeSingle()))

        // The six tasks from VoipCopyTalkRoomFilesTask to ReportBrandTask use multi mode with
        // value zero; OpenccInitTask is the only other task with multi mode.
        addTask(VoipCopyTalkRoomFilesTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeMulti()))
        addTask(InitReceiverTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeMulti()))
        addTask(CheckSignatureTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeMulti()))
        addTask(AutoLoginSaasTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeMulti()))
        addTask(CrashLogReporter(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeMulti()))
        addTask(ReportBrandTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeMulti()))

        // EnableComponentsTask is the only task built with value three; InitApiTask returns to
        // five.
        addTask(EnableComponentsTask(SelectModes.getModeNone(), ValueConstants.getValueThree(), SelectModeConstants.getModeSingle()))
        addTask(InitApiTask(SelectModes.getModeNone(), ValueConstants.getValueFive(), SelectModeConstants.getModeSingle()))

        // Value four appears only here and on CrashHandlerReadyTask; ActivityManagerProxyTask is
        // the last task with none mode.
        addTask(LoadSwipeBackConfigTask(SelectModes.getModeNone(), ValueConstants.getValueFour(), SelectModeConstants.getModeSingle()))
        addTask(ActivityManagerProxyTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeNone()))
        addTask(GlobalScopeLogoutInitializer(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeSingle()))
        addTask(PostLogoutInitTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeSingle()))
        addTask(TbsInitTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeSingle()))
        addTask(OpenccInitTask(SelectModes.getModeNone(), ValueConstants.getValueZero(), SelectModeConstants.getModeMulti()))
        // TencentMapStartupTask is registered last, with value five and single mode.
        addTask(TencentMapStartupTask(SelectModes.getModeNone(), ValueConstants.getValueFive(), SelectModeConstants.getModeSingle()))
    }
}
