/*
 * Runnable posted when memory crosses its threshold; it logs the event through the optional
 * apmLogger.
 */
package com.tencent.wework.apm.ui

import unnamed.ApmConfig

internal object MemoryThresholdTask : Runnable {

    override fun run() {
        ApmConfig.apmLogger?.log("MemoryMonitor isOverMaxThreshold")
        if (ApmConfig.resourceCanaryConfig!!.trackActivity) {
        }
    }

}
