/*
 * Sends one detailed memory report per process when the APM library delivers memory info, and
 * counts those reports in the common config. The first successful report sets ApmStarter's
 * oomHappened flag, and from then on this listener returns early. After enough counted reports it
 * turns on ENABLE_APM_MONITOR, which ApmStarter.applyRemoteConfig reads.
 */
package com.tencent.wework.launch.init.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tencent.wework.apm.sample.memory.ProcessMemoryInfo
import com.tencent.wework.launch.api.PerformanceMonitor
import com.tencent.weworklocal.launch.LaunchApiImpl
import unnamed.ApmConfig
import unnamed.AppConfig
import unnamed.ConfigFactory
import unnamed.Logger

class MemoryListener : ApmConfig.MemoryInfoCallback {

    override fun onMemoryInfo(processMemoryInfo: ProcessMemoryInfo) {
        if (ApmStarter.isOomHappened()) {
            return
        }
        var info = PerformanceMonitor.CustomDebugInfo()
        // 目的上报内存
        try {
            // A non-numeric javaHeap gives 0. A non-numeric nativeHeap throws, which leaves value2
            // unset while value1 keeps its value.
            info.value1 = processMemoryInfo.javaHeap.toFloatOrNull()?.toLong() ?: 0L
            info.value2 = processMemoryInfo.nativeHeap.toFloat().toLong()
        } catch (e: Exception) {
        }
        // 详细内存上报
        try {
            val hasDumpOOMHeap = JsonObject().apply {
                addProperty("hasHprof", processMemoryInfo.hasDumpOOMHeap)
                addProperty("hprofSize", processMemoryInfo.hprofSize)
            }
            info.message1 =
                Gson().toJson(processMemoryInfo.pssMemInfo).plus("\n").plus(Gson().toJson(processMemoryInfo.systemStatus)).plus("\n")
                    .plus(Gson().toJson(processMemoryInfo.javaOOMStatus)).plus("\n").plus(hasDumpOOMHeap)
            LaunchApiImpl.doReportDebugDataForce(info)
            // Set only after the forced report returns; an exception before this leaves the flag
            // false, so the next callback tries again.
            ApmStarter.setOomHappened(true)

            val oomTimes = ConfigFactory.getInstance().getCommonConfig()
                .getInt("oom_happened_times_key", 0)
            ConfigFactory.getInstance().getCommonConfig()
                .setInt("oom_happened_times_key", oomTimes + 1)
            Logger.debug("ApmStarter", "oom happened, oomTimes ${oomTimes}")
            // The check uses the count read before the increment, so the switch turns on at the
            // fourth counted report: stored counts 0, 1, 2 and 3 are read in turn, and only 3
            // passes.
            if (oomTimes >= 3) {
                Logger.debug("ApmStarter", "enable local apm switch")
                AppConfig.ENABLE_APM_MONITOR.set(true)
            }
        } catch (e: Exception) {
        }
    }
}
