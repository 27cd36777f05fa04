/*
 * Keeps a service reachable through a Toggleable2 handler, where isEnabled is the start or check
 * call and toggle restarts it. scheduleReconnect counts reconnects, persists the count and queues
 * a delayed check on its own monitor thread. startServiceMayRetry loops over start attempts and
 * toggles when the service reports enabled but the caller's action keeps failing.
 */
package com.tencent.wemeet.tmsdk.ipc

import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import unnamed.SdkPreferences
import unnamed.TimeoutMonitorThread
import unnamed.Toggleable2

class WeMeetServiceDeamon(val serviceHandler: Toggleable2) {
    var reconnectCount = 0
    val timeoutMonitor: TimeoutMonitorThread =
            TimeoutMonitorThread("Wemeet.Timeout.Monitor", true, 0);

    fun scheduleReconnect() {
        // Pre-increment means the first call stores 1. The queued task reads the count when it
        // runs, so it only calls isEnabled while fewer than three reconnects have been scheduled.
        SdkPreferences.putIntPref("reconnect_time", ++reconnectCount);
        timeoutMonitor.handler.postAtFrontOfQueue {
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
            }
            if (reconnectCount < 3) {
                try {
                    serviceHandler.isEnabled()
                } catch (e: Exception) {
                    SDKLogUtils.logError(e)
                }
            }
        }
    }

    fun startServiceMayRetry(startSuccessAction: (Boolean) -> Boolean): Boolean {
        var retriedTimes = 1
        var retryWaiting = 1
        var phoneServiceEnabled = false
        var startSucceeded = false
        for (actionCount in 0 until 5) {
            if (startSucceeded) break
            // service started but action failed: toggle the service after waiting a number of rounds
            if (phoneServiceEnabled && --retryWaiting <= 0) {
                SDKLogUtils.logVerbose { "start service retry, retriedTimes=$retriedTimes" }
                serviceHandler.toggle()
                retryWaiting = ++retriedTimes
                if (retriedTimes > 3) {
                    SDKLogUtils.logVerbose { "start service give up" }
                    break
                }
                phoneServiceEnabled = false
            }
            if (!phoneServiceEnabled) {
                try {
                    phoneServiceEnabled = serviceHandler.isEnabled();
                } catch (e: Exception) {
                    // When isEnabled throws, the flag stays false, so it is queried again next
                    // round and the action receives false.
                    SDKLogUtils.logError(e) { "start service failed, retriedTimes=$retriedTimes" }
                }
            }
            startSucceeded = startSuccessAction(phoneServiceEnabled)
        }
        return startSucceeded
    }

}
