/*
 * Hands the application context to each holder that needs it at launch, then configures the
 * service endpoints from AppConfig and initialises the permission request hook.
 */
package unnamed

import android.app.Application
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.permissionutil.IPermission

class InitContextTask(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int): LaunchTask(sceneStrategy, processStrategy,  threadStrategy) {
    private val taskName = "InitContextTask"
    override val spanName: String get() = taskName

    override fun onApplicationCreate(application: Application) {
        WwUtil.appContext = application.applicationContext
        PermissionHelper.appContext = application.applicationContext
        ActivityPresenter.appContext = application.applicationContext
        // ContextInitializer and the foundation Application read WwUtil.appContext, so the
        // assignment above must come first or they would receive whatever value it held before.
        ContextInitializer.init(WwUtil.appContext)
        com.tencent.weworklocal.foundation.logic.Application.setApplicationContext(WwUtil.appContext);
        ServiceConfigManager.get().initServiceConfig(AppConfig.appId, AppConfig.appVersion,
                false, AppConfig.serverHost,
                AppConfig.serverPort, AppConfig.backupServerHost,
                AppConfig.backupServerPort, AppConfig.cdnHost,
                AppConfig.reportHost, AppConfig.reportPort, AppConfig.channel, AppConfig.buildNumber, AppConfig.getDeviceType());
        IPermission.get().RequestPermissionHook_init()

    }
}
