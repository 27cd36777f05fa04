/*
 * Reports a thread stall as a forced debug record with debugType 14.
 */
package com.tencent.wework.launch.init.util

import com.tencent.wework.launch.api.PerformanceMonitor
import com.tencent.weworklocal.launch.LaunchApiImpl
import unnamed.ApmConfig

class ThreadStallListener : ApmConfig.ApmReportListener {

    override fun onThreadStall(count: String, threads: LinkedHashSet<String>) {
        var info = PerformanceMonitor.CustomDebugInfo()
        info.debugType = 14
        try {
            // A non-numeric count is skipped and leaves value1 unset, but the record is still
            // sent, with the thread names one per line in set order.
            info.value1 = count.toLong()
        } catch (exception: Exception) {
        }
        info.message1 = threads.toList().joinToString("\n")
        LaunchApiImpl.doReportDebugDataForce(info)
    }
}
