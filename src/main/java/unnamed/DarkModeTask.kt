/*
 * Launch task that initializes dark mode through ConfigManager2 when the application is created,
 * passing its three strategies straight to LaunchTask.
 */
package unnamed

import android.app.Application

class DarkModeTask(
    sceneStrategy: Int,
    processStrategy: Int,
    threadStrategy: Int
) : LaunchTask(
    sceneStrategy,
    processStrategy,
    threadStrategy
) {
    override val spanName = "DarkModeTask"
    override fun onApplicationCreate(application: Application) {
        ConfigManager2.getInstance().initDarkMode()
    }

}
