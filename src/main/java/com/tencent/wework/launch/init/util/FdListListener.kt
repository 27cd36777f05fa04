/*
 * Reports every file descriptor list it receives, with the count in value1 and the entries, joined
 * by comma and space, in message1.
 */
package com.tencent.wework.launch.init.util

import com.tencent.wework.launch.api.PerformanceMonitor
import com.tencent.weworklocal.launch.LaunchApiImpl
import unnamed.ApmConfig

class FdListListener : ApmConfig.FdListener {

    override fun onFdList(fdList: List<String>) {
        var info = PerformanceMonitor.CustomDebugInfo()
        info.debugType = 10
        try {
            info.value1 = fdList.size.toLong()
            info.message1 = fdList.joinToString()
            LaunchApiImpl.doReportDebugData(info)
        } catch (e: Exception) {
        }
    }
}
