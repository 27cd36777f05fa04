/*
 * A launch task that, during application creation, posts the scheduled-jobs start to the task
 * executor with an 8 second delay. The runnable is a singleton that marks the start as coming from
 * main start-up. The span name is the fixed task name.
 */
package unnamed

import android.app.Application
import android.os.Bundle
import com.tencent.wework.timer.WwScheduledJobs

class StartWwScheduledJobsTask(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int) : LaunchTask(sceneStrategy, processStrategy, threadStrategy) {

    override fun onApplicationCreate(application: Application) {
        TaskExecutor2.postDelayed(StartUpJobRunnable,  8 * 1000L)
    }

    override val spanName: String get() {
        return taskName
    }

    companion object {
        private const val taskName: String = "StartWwScheduledJobsTask"
    }


    object StartUpJobRunnable : Runnable {
        override fun run() {
            val args = Bundle()
            args.putSerializable("from", WwScheduledJobs.FromType.MAIN_START_UP)
            WwScheduledJobs.start(args)
        }
    }
}
