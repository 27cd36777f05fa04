/*
 * Holds a profile's native handle and forwards scene-based report calls to the wework-side
 * service, converting the caller's callback into that service's callback type.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ReportBuffWithSceneCallback
import com.tencent.weworklocal.foundation.common.NativeHandleHolder

class WcsecurityService(profileNativeHandle: Long) :
    NativeHandleHolder() {

    companion object {
        const val TAG: String = "WcsecurityService"

        @JvmStatic
        fun getWcsecurityService(): WcsecurityService? {
            // Resolves through whichever profile is current at call time, not through a stored
            // handle.
            return Application.getInstance().GetProfileManager().GetCurrentProfile().serviceManager.wcsecurityService
        }
    }

    // The wework-side service of the current profile that calls are forwarded to
    private val saasService
        /**
         * The getter runs again on each access, so a profile switch takes effect on the next call.
         */
        private get() = com.tencent.wework.foundation.logic.Application.getInstance()
            .GetProfileManager().GetCurrentProfile().serviceManager.wcsecurityService

    init {
        mNativeHandle = profileNativeHandle
    }

    fun finalize() {
        mNativeHandle = 0
    }

    fun reportBuffWithScene(scence: Int, clentCheck: ByteArray?, callback: ReportBuffWithSceneCallback) {
        // Adapter relays the result unchanged to the caller's callback.
        saasService.reportBuffWithScene(scence, clentCheck, com.tencent.wework.foundation.callback.ReportBuffWithSceneCallback {
            callback.onResult(it)
        });
    }
}
