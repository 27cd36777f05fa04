/*
 * Runs AppUpgradeUtil.handleUpgrade when the application is created, as a LaunchTask whose span
 * name is the fixed task name.
 */
package unnamed

import android.app.Application

class UpgradeAppTask(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int) :
        LaunchTask(sceneStrategy, processStrategy, threadStrategy) {
    private val taskName = "UpgradeAPPTask"

    override fun onApplicationCreate(application: Application) {
        AppUpgradeUtil.handleUpgrade()
    }

    override val spanName: String get() {
        return taskName
    }

}
