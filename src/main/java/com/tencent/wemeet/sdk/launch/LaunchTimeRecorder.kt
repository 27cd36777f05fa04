/*
 * Gathers launch timings into a concurrent map and reports them as statistics. Entries come from
 * setLaunchMap and addTask, addFinishTime stores elapsed milliseconds since launchStartTime under
 * the launch time key, and reportLaunchFinish sends the whole map as one event.
 */
package com.tencent.wemeet.sdk.launch

import android.os.SystemClock
import com.tencent.wemeet.sdk.appcommon.Statistics
import unnamed.QapmConfig
import java.util.concurrent.ConcurrentHashMap

object LaunchTimeRecorder {
    private val mapLaunch: ConcurrentHashMap<String, String> = ConcurrentHashMap()
    /**
     * Elapsed-realtime baseline; if left at 0, both elapsed values equal time since boot.
     */
    var launchStartTime: Long = 0
    private const val LAUNCH = "launch"
    private const val LAUNCH_TIME = "launch_time"
    const val PREVIEW_WINDOW = "preview_window_time"

    fun setLaunchMap(map: Map<String, String>) {
        mapLaunch.putAll(map)
    }

    fun addFinishTime() {
        QapmConfig.reset()
        val launchFinishTime = SystemClock.elapsedRealtime() - launchStartTime
        mapLaunch[LAUNCH_TIME] = launchFinishTime.toString()
    }

    fun addTask(taskName:String,time:String){
        mapLaunch[taskName] = time
    }

    fun reportLaunchFinish() {
        Statistics.stat(LAUNCH, mapLaunch)
    }

    fun reportLaunchTime() {
        val appStartupUpTime = SystemClock.elapsedRealtime() - launchStartTime
        val map = mutableMapOf("star_up_time" to appStartupUpTime.toString())
        Statistics.stat("start_up_over", map)
    }

}
