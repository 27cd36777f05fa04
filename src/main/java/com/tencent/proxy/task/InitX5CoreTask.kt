/*
 * Tracks whether the X5 web view core has initialised, either by reading ICore's current status or
 * by being told through notifyX5Inited, and notifies dependents only on success.
 */
package com.tencent.proxy.task

import com.tencent.wework.launch.api.ICore
import com.tencent.wework.launch.api.WebViewCoreStatus
import unnamed.Logger

class InitX5CoreTask: ProxyTask() {
    companion object {
        const val TAG = "ProxyTask_InitX5CoreTask"
    }

    fun notifyX5Inited(ret: Boolean) {
        Logger.log(4, TAG, "x5 have init $ret  $this")
        isCompleted = true
        isSucceed = ret
        // A failed init marks the task completed without notifying, so dependents are not woken.
        if (isSucceed) {
            notifyObservers()
        }
    }

    fun tryInitWebViewCore() {
        Logger.log(4, TAG, "try Init X5  $this")
        val currentX5Status = ICore.get().x5Status
        if (currentX5Status == WebViewCoreStatus.INIT_SUCCESS) {
            Logger.log(4, TAG, "hasCoreInited");
            isCompleted = true
            isSucceed = true
            notifyObservers()
        } else if (ICore.get().getX5Status() == WebViewCoreStatus.INIT_FAILED) {
            Logger.log(4, TAG, "core have init failed");
            isCompleted = true
            isSucceed = false
        }
    }
}
