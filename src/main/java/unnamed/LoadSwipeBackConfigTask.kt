/*
 * Launch task that loads the swipe-back configuration when the application is created. Only when
 * that configuration reports it is enabled does it register a new SwipeBackLifecycleCallbacks,
 * which Android then calls for every activity of the application.
 */
package unnamed

import android.app.Application

class LoadSwipeBackConfigTask(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int) : LaunchTask(sceneStrategy, processStrategy, threadStrategy) {

    private val taskName: String = "LoadSwipeBackGlobalConfigTask"
    override fun onApplicationCreate(app: Application) {
        SwipeBackConfig.load()
        if (SwipeBackConfig.isEnabled()) {
            registerLifecycleCallbacks(app, SwipeBackLifecycleCallbacks())
        }
    }

    override val spanName: String get() {
        return taskName
    }


    private fun registerLifecycleCallbacks(application: Application, swipeBackLifecycleCallbacks: Application.ActivityLifecycleCallbacks) {
        application.registerActivityLifecycleCallbacks(swipeBackLifecycleCallbacks)
    }
}
