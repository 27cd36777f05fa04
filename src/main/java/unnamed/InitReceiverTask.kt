/*
 * A launch task that registers receivers and starts a disk sync when the application is created,
 * and reports itself under the span name InitReceiverTask.
 */
package unnamed

import android.app.Application
import com.tencent.wework.launch.LocaleChangeReceiver
import com.tencent.wework.receiver.WwMainReceiver

class InitReceiverTask : LaunchTask {
    private val taskName: String = "InitReceiverTask"
    constructor(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int) : super(sceneStrategy, processStrategy, threadStrategy) {
    }

    override fun onApplicationCreate(application: Application) {
        registerReceivers()
    }

    fun registerReceivers() {
        WwMainReceiver.register()
        // Failures here are swallowed, so the later registration and DiskSyncTask.start still run.
        // WwMainReceiver.register and LocaleChangeReceiver.register are not guarded, so a throw
        // there stops the remaining steps.
        try {
            VoipManager.getInstance().registerHeadsetPlugReceiver()
        } catch (ignored: Throwable) {
        }
        LocaleChangeReceiver.register()
        try {
            DiskSyncTask.start()
        } catch (ignored: Throwable) {
        }
    }

    override val spanName: String get() {
        return taskName
    }
}
