/*
 * Hands each APM report string to ThreadUtil.post, and the posted task turns it into a forced
 * debug record whose type depends on the report type.
 */
package com.tencent.wework.launch.init.util

import com.tencent.wework.launch.api.PerformanceMonitor
import com.tencent.weworklocal.launch.LaunchApiImpl
import unnamed.ApmConfig
import unnamed.Logger
import unnamed.ThreadUtil

class PerformanceInfoListener : ApmConfig.ApmReporter {

    override fun onReport(jsonString: String, type: Int) {
        ThreadUtil.post(PerformanceInfoTask(type, jsonString))
    }

    class PerformanceInfoTask(private val type: Int, private val message: String) : Runnable {

        override fun run() {
            Logger.debug("ApmLog", "onPerformanceInfoReport, type:${type}")
            var info = PerformanceMonitor.CustomDebugInfo()
            // Type 0 maps to debugType 12 and type 1 to debugType 14, the same value
            // ThreadStallListener uses. Type 2 sends the message without setting debugType, and
            // any other type sends nothing.
            when (type) {
                0 -> {
                    info.debugType = 12
                    try {
                        info.message1 = message
                        LaunchApiImpl.doReportDebugDataForce(info)
                    } catch (e: Exception) {
                    }
                }
                1 -> {
                    info.debugType = 14
                    try {
                        info.message1 = message
                        LaunchApiImpl.doReportDebugDataForce(info)
                    } catch (e: Exception) {
                    }
                }
                2 -> {
                    try {
                        info.message1 = message
                        LaunchApiImpl.doReportDebugDataForce(info)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
