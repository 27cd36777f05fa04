/*
 * A launch task that, when the application is created, registers clip events with the
 * MessageManager singleton and reports under the span name RegisterClipEventsTask.
 */
package unnamed

import android.app.Application

class ClipEventsRegisterTask(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int) :
    LaunchTask(sceneStrategy, processStrategy, threadStrategy) {

    private val taskName: String = "RegisterClipEventsTask"

    override fun onApplicationCreate(application: Application) {
        MessageManager.getInstance().registerClipEvents_ClipboardHelper()
    }

    override val spanName: String get() {
        return taskName
    }
}
