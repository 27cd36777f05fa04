/*
 * A startup task that, when the application is created, passes a Runnable to ThreadUtil.execute
 * that asks VoipManager to copy talk-room service files. The task reports taskName as its span
 * name.
 */
package unnamed

import android.app.Application

internal class VoipCopyTalkRoomFilesTask(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int) :
    BaseTask2(sceneStrategy, processStrategy, threadStrategy) {

    /**
     * The span name is this string, not the class name.
     */
    private val taskName = "IVoipCopyTalkRoomServiceFilesTask"

    override fun onApplicationCreate(application: Application) {
        ThreadUtil.execute(object : Runnable {
            override fun run() {
                VoipManager.get().copyTalkRoomServiceFiles()
            }
        })
    }

    override val spanName: String get() = taskName
}
