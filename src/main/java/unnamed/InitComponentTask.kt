/*
 * Launch task that, when the application is created, registers the app's components, providers,
 * injectors, JS APIs and setting items in a fixed order. The whole sequence runs inside one
 * launch-monitor span, and the task reports taskName as its span name.
 */
package unnamed

import android.app.Application
import com.tencent.rmonitor.launch.AppLaunchMonitor
import com.tencent.wework.api.SettingItemManagerImpl

class InitComponentTask(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int)
    : LaunchTask(sceneStrategy, processStrategy, threadStrategy) {

    val taskName = "InitComponentTask"

    override fun onApplicationCreate(application: Application) {
        initComponents()
    }

    override val spanName: String get() {
        return taskName
    }

    fun initComponents() {
        //启动耗时监控
        AppLaunchMonitor.getInstance().spanStart("Injector", "applicationCreate")
        ComponentRegistry.register(ComponentProviderImpl())
        EmojiCollectionManager.setProvider(EmojiCollectionProviderImpl())
        UserManagerInjector.install()
        ServiceInjector.registerInjectors()
        JsApiRegistry.registerJsApi()
        SettingItemManagerImpl.inject()
        // Closes the span opened under the same "Injector" name, so the measured time covers every
        // registration step above.
        AppLaunchMonitor.getInstance().spanEnd("Injector")
    }
}
