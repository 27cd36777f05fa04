/*
 * Startup task that, when the application is created, registers four activity lifecycle callbacks
 * in a fixed order; spanName reports the task's fixed name.
 */
package unnamed

import android.app.Application

class RegisterActivityLifecycleTask(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int) :
    BaseTask2(sceneStrategy, processStrategy, threadStrategy)
{
    val taskName = "RegisterActivityLifecycleTask"
    override fun onApplicationCreate(application: Application) {
        // Android calls these callbacks in registration order, so reordering these lines changes
        // which one runs first.
        registerCallback(application, ActivityLifecycleManager.INSTANCE)
        registerCallback(application, ActivityScopeTracker)
        registerCallback(application, ConfigManager2.get().gestureLifeCycle)
        registerCallback(application, ConfigManager2.get().localeLifecycle)
    }

    override val spanName: String get() {
        return taskName
    }

    private fun registerCallback(application: Application, callback: Application.ActivityLifecycleCallbacks) {
        application.registerActivityLifecycleCallbacks(callback)
    }
}
