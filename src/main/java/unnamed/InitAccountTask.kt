/*
 * Runs account setup as a launch step during application creation. When both login checks pass,
 * the account is initialised, the domain refreshed, the idle state set and system settings
 * requested; otherwise only local setting and config are loaded from feature switches. Either way
 * it then records OS, device and device id, runs the extra account init for supported accounts of
 * that kind, starts the push manager and hands disk sync to TaskExecutor2.
 */
package unnamed

import android.app.Application
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.launch.api.ILaunch
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS

class InitAccountTask(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int): LaunchTask(sceneStrategy, processStrategy, threadStrategy) {
    private val taskName = "InitAccountTask"
    override val spanName: String get() = taskName

    override fun onApplicationCreate(application: Application) {
        if (MK.service<IAccount>(IAccount::class.java).isGrandLogin() && MK.service<IAccount>(IAccount::class.java).isCurrentProfileLogin()) {
            // Being logged in without the privacy agreement flag is treated as a lost flag: the
            // post-agreement init is handed to ThreadUtil.execute before account setup goes on.
            if (!SharedPreferenceUtil.hasAgreedPrivacy()) {
                Logger7.w(taskName, "有登录态但没有同意隐私政策，可能是丢失了，补回来")
                ThreadUtil.execute(PrivacyAgreedRunnable)
            }
            LaunchLog.log(LaunchLog.TAG, "AccountHelper.initAppAccount() start")
            SS.report("enter_enterprise")
            AccountProvider.get().initAppAccount()
            // Set only after initAppAccount returns, so readers of launchInfo see true once the
            // account is initialised.
            ILaunch.launchInfo.isAccountInitialized = true
            LaunchLog.log(LaunchLog.TAG, "AccountHelper.initAppAccount() end")
            AccountProvider.get().refreshDomain()
            AccountProvider.get().setCorpIdleState()

            updateAppGlobalSettingOnCreate()
        } else {
            WwUtil.localSetting = FeatureSwitch.getLocalSetting()
            WwUtil.localConfig = FeatureSwitch.getLocalConfig()
        }
        WwUtil.os = com.tencent.wework.foundation.logic.Application.getOs()
        WwUtil.device = com.tencent.weworklocal.foundation.logic.Application.getDevice()
        WwUtil.deviceId = com.tencent.wework.foundation.logic.Application.getDeviceId()

        if (FeatureSwitch.isSaasSupported() && FeatureSwitch.isSaasAccount()) {
            LaunchLog.log(LaunchLog.TAG, "AccountHelper.initAppAccount_Saas() start")
            AccountProvider.get().initAppAccount_Saas()
            LaunchLog.log(LaunchLog.TAG, "AccountHelper.initAppAccount_Saas() end")
        }
        NotificationFactory.get().initWwPushManager()

        TaskExecutor2.execute(MainProcessInitRunnable)
        Logger7.log(4, this.taskName,
                "initMainProcess done, serverVersion: " + WwUtil.getServerVersion() + ", logined: " + WwUtil.isLogined())
    }

    private fun updateAppGlobalSettingOnCreate() {
        try {
            Logger7.v(taskName, "updateAppGlobalSettingOnCreate")
            // Any throwable from the settings request is logged and swallowed so launch continues.
            com.tencent.weworklocal.foundation.logic.Application.getInstance().GetSettingManager().getSystemInfo(null, true)
        } catch (throwable: Throwable) {
            Logger7.v(taskName, "updateAppGlobalSettingOnCreate err: ", throwable)
        }
    }

    private object PrivacyAgreedRunnable: Runnable {
        override fun run() {
            AccountProvider.get().initAfterAgreedPrivacy()
        }
    }

    private object MainProcessInitRunnable: Runnable {
        override fun run() {
            DiskSyncTask.start()
        }
    }
}
