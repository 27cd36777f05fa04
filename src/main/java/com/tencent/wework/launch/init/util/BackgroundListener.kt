/*
 * Resets the ReportStats counters each time the app returns to the foreground. When a background
 * stretch lasted more than 30 minutes on a non-release channel, it reports those counters,
 * including the OSS log and HTTP report counts, as a debug record.
 */
package com.tencent.wework.launch.init.util

import com.tencent.wework.launch.api.PerformanceMonitor
import com.tencent.weworklocal.launch.LaunchApiImpl
import unnamed.ApmConfig
import unnamed.AppConfig
import unnamed.Logger
import unnamed.ReportStats

class BackgroundListener : ApmConfig.BackgroundListener {

    override fun onForeground() {
        ReportStats.instance.reset()
    }

    override fun onBackground(ms: Long) {
        try {
            // Integer division: 1,860,000 ms gives 31 and is reported, while 1,859,999 ms gives 30
            // and is not.
            val mins = ms / 1000 / 60
            val instance = ReportStats.instance
            Logger.debug("ApmLog", "last background time: ${mins} min, ${instance}")
            if (mins > 30 && !AppConfig.isReleaseChannel()) {
                var data = PerformanceMonitor.CustomDebugInfo()
                data.debugType = 3
                data.value1 = instance.ossLogReportCount.toLong()
                data.value2 = instance.httpReportCount.toLong()
                data.message1 = instance.toString()
                LaunchApiImpl.doReportDebugData(data)
            }
        } catch (e: Exception) {
        }
    }
}
