/*
 * Logs the memory use of each running process, and their total, once a minute while the app is in
 * the background. onBackground starts a Timer. Its task moves to the UI thread and sums totalPss
 * over the running processes. onForeground cancels both the Timer and the task. startTimer calls
 * stopTimer first, so repeated background events leave at most one schedule running.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import java.util.Timer
import java.util.TimerTask
import org.wwchromium.base.ThreadUtils

class MemoryMonitorHandler : LifecycleHandler {

    companion object {
        private const val TAG = "MemoryMonitorLifeCycleHandler"

        private fun logAllProcessesMemorySize(context: Context) {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            if (activityManager != null) {
                var allMemSize = 0L
                // Running processes are fetched through SensitiveInfoHook; an empty list logs a
                // total of 0.
                val runningProcesses = SensitiveInfoHook.getRunningProcesses(activityManager)
                for (processInfo in runningProcesses) {
                    val pid = processInfo.pid
                    val memoryInfoList = activityManager.getProcessMemoryInfo(intArrayOf(pid))
                    // totalPss is in kilobytes, so multiplying by 1024 gives bytes for formatSize.
                    // Only one pid is queried per call, so index 0 holds its entry.
                    val memorySize = memoryInfoList[0].totalPss * 1024L
                    allMemSize += memorySize

                    logDebug(MemoryMonitorHandler.TAG, "pid:${pid} processName:${processInfo.processName} memSize:${FileUtil.formatSize(memorySize * 1.0)}")
                }
                logDebug(MemoryMonitorHandler.TAG, "all process memSize:${FileUtil.formatSize(allMemSize * 1.0)}")
            } else {
                // Reached only when the activity service cannot be obtained.
                logWarn(MemoryMonitorHandler.TAG, "logAllProcessesMemorySize err")
            }
        }
    }

    private var timer: Timer? = null
    private var timerTask: MemoryMonitorTask? = null

    fun startTimer() {
        logDebug(TAG, "startTimer start...")
        stopTimer()
        timer = Timer()
        val task = MemoryMonitorTask()
        timerTask = task
        // The first run is immediate (delay 0), followed by one run every 60 000 ms.
        timer?.schedule(task, 0, 1000 * 60L)
    }

    fun stopTimer() {
        // A cancelled Timer cannot be scheduled again, which is why startTimer creates a new one
        // each time.
        timer?.cancel()
        timer = null
        timerTask?.cancel()
        timerTask = null
    }

    override fun onBackground() {
        super.onBackground()
        logDebug(TAG, "onBackground")
        startTimer()
    }

    override fun onForeground() {
        super.onForeground()
        logDebug(TAG, "onForeground")
        stopTimer()
    }


    class MemoryMonitorTask : TimerTask() {
        override fun run() {
            // The timer thread only posts work; the memory query and logging run on the UI thread.
            ThreadUtils.runOnUiThread {
                logAllProcessesMemorySize(WwUtil.APPLICATION_CONTEXT)
            }
        }
    }
}
