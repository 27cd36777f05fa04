/*
 * Launch task that, when the application is created, sets WwApplication.sIsBackProcess to true and
 * then initializes LogoutMonitor.
 */
package unnamed

import android.app.Application
import com.tencent.wework.launch.WwApplication

class EnableComponentsTask(
    sceneStrategy: Int,
    processStrategy: Int,
    threadStrategy: Int
) : LaunchTask(
    sceneStrategy,
    processStrategy,
    threadStrategy
) {
    override val spanName = "EnabelComponentsTask"
    override fun onApplicationCreate(application: Application) {
        WwApplication.sIsBackProcess = true
        LogoutMonitor.init()
    }
}
