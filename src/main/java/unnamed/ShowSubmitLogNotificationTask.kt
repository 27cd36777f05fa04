/*
 * A launch task that, on application create, shows the submit-log notification when the feature
 * flag is on and the device runs API 26 (Android 8.0) or later.
 */
package unnamed

import android.app.Application
import android.os.Build

class ShowSubmitLogNotificationTask(
    sceneStrategy: Int,
    processStrategy: Int,
    threadStrategy: Int
) : LaunchTask(
    sceneStrategy,
    processStrategy,
    threadStrategy
) {
    private val taskName = "ShowSubmitLogNotificationTask"

    override fun onApplicationCreate(application: Application) {
        if (FeatureFlags4.SHOW_SUBMIT_LOG_NOTIFICATION.get() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LogFlusher.getInstance().showSubmitLogNotification()
        }
    }

    /**
     * The span name is the fixed task name.
     */
    override val spanName: String get() {
        return taskName
    }
}
