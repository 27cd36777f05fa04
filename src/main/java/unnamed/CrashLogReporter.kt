/*
 * Launch task that, when the application is created, posts a crash-log report through
 * ConversationManager2 onto TaskExecutor2 with a delay of 8000.
 */
package unnamed

import android.app.Application

class CrashLogReporter(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int) : LaunchTask(sceneStrategy, processStrategy, threadStrategy) {
    override val spanName: String
        get() = "reportCrashLog"

    override fun onApplicationCreate(application: Application) {
        TaskExecutor2.postDelayed(ReportCrashTask, 8_000L)
    }

    /**
     * Holds no state, so every posting reuses this single instance.
     */
    private object ReportCrashTask : Runnable {
        override fun run() {
            ConversationManager2.get().reportCrashLog()
        }
    }
}
