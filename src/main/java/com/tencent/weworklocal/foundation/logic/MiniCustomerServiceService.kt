/*
 * Forwards FetchOpenIMKefuContactScene requests from this local layer to the
 * miniCustomerServiceService of the current SaaS profile. The typed response is relayed through a
 * local callback interface. The constructor stores the given native handle and finalize zeroes it;
 * the forwarding call does not use it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.MiniCustomerService
import com.tencent.weworklocal.foundation.common.NativeHandleHolder
import unnamed.Logger

class MiniCustomerServiceService(profileNativeHandle: Long) : NativeHandleHolder() {
    companion object {
        const val TAG = "MiniCustomerServiceService"

        /**
         * If the lookup throws, the throwable is logged and the !! turns the resulting null into a
         * NullPointerException for the caller.
         */
        @JvmStatic
        fun getService(): MiniCustomerServiceService = try {
            Application.getInstance().GetProfileManager().GetCurrentProfile().serviceManager.miniCustomerServiceService
        } catch (throwable: Throwable) {
            Logger.log(TAG, "MiniCustomerServiceService.getService", throwable)
            null
        }!!
    }

    init {
        this.mNativeHandle = profileNativeHandle
    }

    // The SaaS-side service that every call here is forwarded to.
    private fun getSaasService() =
        com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile()
            .serviceManager.miniCustomerServiceService

    interface FetchOpenIMKefuContactSceneCallback {
        /**
         * 获取联系方式回调
         * @param errorCode 错误码
         * @param errMsg 错误描述
         * @param resp 返回的结果
         */
        public fun onResult(
            errorCode: Int,
            errMsg: String?,
            resp: MiniCustomerService.GetWxKfSingleSessionRsp?
        )
    }

    /**
     * The trailing lambda becomes the SaaS callback and passes errorCode, errMsg and resp through
     * unchanged. The request message is forwarded as given, null included.
     */
    public fun FetchOpenIMKefuContactScene(
        req: MiniCustomerService.GetWxKfSingleSessionReq?,
        callback: FetchOpenIMKefuContactSceneCallback
    ) {
        getSaasService().FetchOpenIMKefuContactScene(
            req
        ) { errorCode, errMsg, resp ->
            callback.onResult(errorCode, errMsg, resp)
        }
    }

    /**
     * Uses the JVM finalizer signature and only clears the inherited handle.
     */
    fun finalize() {
        this.mNativeHandle = 0
    }
}
