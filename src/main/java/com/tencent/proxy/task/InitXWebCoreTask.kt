/*
 * Tracks whether the XWeb web view core has initialised, either by reading ICore's current status
 * or by being told through notifyXWebInited, and notifies dependents only on success.
 */
package com.tencent.proxy.task

import com.tencent.wework.launch.api.ICore
import com.tencent.wework.launch.api.WebViewCoreStatus
import unnamed.Logger

class InitXWebCoreTask: ProxyTask() {
    companion object {
        const val TAG = "ProxyTask_InitXWebProxyTask"
    }

    fun notifyXWebInited(ret: Boolean) {
        Logger.log(4, TAG, "xweb have init $ret  $this")
        isCompleted = true
        isSucceed = ret
        // A failed init marks the task completed without notifying, so dependents are not woken.
        if (isSucceed) {
            notifyObservers()
        }
    }

    fun tryInitWebViewCore() {
        Logger.log(4, TAG, "try Init XWEB $this")

        val currentXWebStatus = ICore.get().xWebStatus
        if (currentXWebStatus == WebViewCoreStatus.INIT_SUCCESS) {
            Logger.log(4, TAG, "hasCoreInited  $this")
            isCompleted = true
            isSucceed = true
            notifyObservers()
        } else if (ICore.get().xWebStatus == WebViewCoreStatus.INIT_FAILED) {
            Logger.log(4, TAG, "has core init failed  $this")
            isCompleted = true
            isSucceed = false
        }
    }
}
