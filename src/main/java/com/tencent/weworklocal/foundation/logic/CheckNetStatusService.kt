/*
 * Wraps the network-status checks for local callers, keeping a native handle from its constructor
 * and sending every call to the SaaS service. getService returns the local instance from the
 * current profile.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.INetworkStatusCallBack
import com.tencent.weworklocal.foundation.common.NativeHandleHolder

class CheckNetStatusService(profileNativeHandle: Long) : NativeHandleHolder() {
    companion object {
        const val TAG = "CheckNetStatusService"
        @JvmStatic
        fun getService(): CheckNetStatusService {
            val profile = Application.getInstance().GetProfileManager().GetCurrentProfile()
            val serviceManager = profile.serviceManager
            return serviceManager.checkNetStatusService
        }
    }

    init {
        mNativeHandle = profileNativeHandle
    }
    /**
     * Looked up again on every access, so each call goes to the service of whichever profile is
     * current at that moment.
     */
    private val saasService: com.tencent.wework.foundation.logic.CheckNetStatusService
        get() {
            val profile = com.tencent.wework.foundation.logic.Application.getInstance()
                    .GetProfileManager()
                    .GetCurrentProfile()
            val serviceManager = profile.serviceManager
            return serviceManager.checkNetStatusService
        }

    fun CheckNetworkStatus(callBack:INetworkStatusCallBack) {
        // The lambda relays resultCode, netStatusLevel and data to the caller unchanged.
        saasService.CheckNetworkStatus { resultCode, netStatusLevel, data ->
            callBack.onResult(resultCode,netStatusLevel,data)
        }
    }

    fun EnableCheckNetwork() {
        saasService.EnableCheckNetwork()
    }

    fun StopCheckNetworkStatus() {
        saasService.StopCheckNetworkStatus()
    }

    fun finalize() {
        // Clears the handle so that this wrapper no longer refers to native memory.
        mNativeHandle = 0
    }
}
