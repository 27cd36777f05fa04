/*
 * Reports the list of reused file descriptors when any entry contains Info.db; lists with no such
 * entry are ignored.
 */
package com.tencent.wework.launch.init.util

import com.tencent.wework.launch.api.PerformanceMonitor
import unnamed.ActivityStackManager2
import unnamed.ApmConfig
import unnamed.Logger

class DbFdCheckListener : ApmConfig.DbFdChecker {

    override fun onDbFdCheck(reuseFds: List<String>) {
        var data = reuseFds.firstOrNull { it.contains("Info.db") }
        data?.apply {
            Logger.debug("ApmStarter", "setDBFdChecker onDBFdCheck", this)
            // The whole list goes into message1, not just the matching entry.
            val performanceData = PerformanceMonitor.CustomDebugInfo().apply {
                debugType = 20
                message1 = reuseFds.toString()
            }
            ActivityStackManager2.get()
                .reportPerformanceData(5, performanceData)
        }
    }
}
