/*
 * Forwards external pay requests from this local layer to the SaaS-side ExternalPayService of the
 * current profile. Most calls take a serialized request as a byte array and an optional
 * ICommonPbDataCallback. Each of those wraps the callback in a SaaS callback that passes the error
 * code, message and response bytes through unchanged. OperUserMerchantInfo takes and returns typed
 * protobuf messages instead, and IsERPBusinessManage answers synchronously. The SaaS service is
 * looked up again on every call, while the native handle given at construction is only stored and
 * later zeroed.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.Externalpay
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.common.NativeHandleHolder
import unnamed.Logger

/**
 * profileNativeHandle is stored as-is in the inherited mNativeHandle; none of the forwarding
 * methods in this class read it.
 */
class ExternalPayService(profileNativeHandle: Long) : NativeHandleHolder() {
    companion object {
        const val TAG = "ExternalPayService"

        /**
         * Reads the instance from the current profile's service manager through this package's
         * Application. If that lookup throws, the throwable is logged and null is produced, so the
         * trailing !! throws a NullPointerException to the caller instead of returning null.
         */
        @JvmStatic
        fun getService(): ExternalPayService = try {
            Application.getInstance().GetProfileManager().GetCurrentProfile().serviceManager.externalPayService
        } catch (throwable: Throwable) {
            Logger.log(TAG, "ExternalPayService.getService", throwable)
            null
        }!!
    }

    init {
        mNativeHandle = profileNativeHandle
    }

    // The SaaS-side service that every call here is forwarded to.
    private fun getSaasService() =
        com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile()
            .serviceManager.GetExternalPayService()

    /**
     * Same pattern as every byte-array method below: req goes to the SaaS method untouched, and an
     * anonymous adapter relays onResult back to the local callback.
     */
    fun CheckAbility(
        req: ByteArray?,
        callback: ICommonPbDataCallback?) {
        return getSaasService().CheckAbility(req, object : com.tencent.wework.foundation.callback.ICommonPbDataCallback {
            override fun onResult(
                errorCode: Int,
                errMsg: String?,
                data: ByteArray?
            ) {
                // A null callback makes the call fire-and-forget; no field is checked or
                // translated here, so handling of a non-zero errorCode is left entirely to the
                // caller's callback.
                callback?.onResult(errorCode, errMsg, data)
            }
        })
    }

    fun CreateSpPayProjectInfo(
        req: ByteArray?,
        callback: ICommonPbDataCallback?) {
        return getSaasService().CreateSpPayProjectInfo(req, object : com.tencent.wework.foundation.callback.ICommonPbDataCallback {
            override fun onResult(
                errorCode: Int,
                errMsg: String?,
                data: ByteArray?
            ) {
                callback?.onResult(errorCode, errMsg, data)
            }
        })
    }

    fun CreateSpPayRefund(
        req: ByteArray?,
        callback: ICommonPbDataCallback?) {
        return getSaasService().CreateSpPayRefund(req, object : com.tencent.wework.foundation.callback.ICommonPbDataCallback {
            override fun onResult(
                errorCode: Int,
                errMsg: String?,
                data: ByteArray?
            ) {
                callback?.onResult(errorCode, errMsg, data)
            }
        })
    }

    fun GetHisSpPayInfo(
        req: ByteArray?,
        callback: ICommonPbDataCallback?) {
        return getSaasService().GetHisSpPayInfo(req, object : com.tencent.wework.foundation.callback.ICommonPbDataCallback {
            override fun onResult(
                errorCode: Int,
                errMsg: String?,
                data: ByteArray?
            ) {
                callback?.onResult(errorCode, errMsg, data)
            }
        })
    }

    fun GetMerchantStauts(
        req: ByteArray?,
        callback: ICommonPbDataCallback?) {
        return getSaasService().GetMerchantStauts(req, object : com.tencent.wework.foundation.callback.ICommonPbDataCallback {
            override fun onResult(
                errorCode: Int,
                errMsg: String?,
                data: ByteArray?
            ) {
                callback?.onResult(errorCode, errMsg, data)
            }
        })
    }

    fun GetPayBusinessManage(
        req: ByteArray?,
        callback: ICommonPbDataCallback?) {
        return getSaasService().GetPayBusinessManage(req, object : com.tencent.wework.foundation.callback.ICommonPbDataCallback {
            override fun onResult(
                errorCode: Int,
                errMsg: String?,
                data: ByteArray?
            ) {
                callback?.onResult(errorCode, errMsg, data)
            }
        })
    }

    fun GetQrPayImage(
        req: ByteArray?,
        callback: ICommonPbDataCallback?) {
        return getSaasService().GetQrPayImage(req, object : com.tencent.wework.foundation.callback.ICommonPbDataCallback {
            override fun onResult(
                errorCode: Int,
                errMsg: String?,
                data: ByteArray?
            ) {
                callback?.onResult(errorCode, errMsg, data)
            }
        })
    }

    fun GetTodaySpPayInfo(
        req: ByteArray?,
        callback: ICommonPbDataCallback?) {
        return getSaasService().GetTodaySpPayInfo(req, object : com.tencent.wework.foundation.callback.ICommonPbDataCallback {
            override fun onResult(
                errorCode: Int,
                errMsg: String?,
                data: ByteArray?
            ) {
                callback?.onResult(errorCode, errMsg, data)
            }
        })
    }

    /**
     * Synchronous pass-through: the answer comes from the SaaS service of whichever profile is
     * current at call time, with no caching in this class.
     */
    fun IsERPBusinessManage(): Boolean = getSaasService().IsERPBusinessManage()

    /**
     * Has the same shape as the SaaS OperUserMerchantInfoCallback that OperUserMerchantInfo adapts
     * to; calMap carries the typed response message.
     */
    interface OperUserMerchantInfoCallback {
        fun onResult(
            errorCode: Int,
            errMsg: String?,
            calMap: Externalpay.OperUserMerchantInfoRsp?
        )
    }

    fun OperUserMerchantInfo(
        req: Externalpay.OperUserMerchantInfoReq?,
        callback: OperUserMerchantInfoCallback
    ) {
        // The lambda is SAM-converted into the SaaS callback interface; unlike the byte-array
        // methods, callback is non-null here, so every result reaches it without a null check.
        return getSaasService().OperUserMerchantInfo(req, com.tencent.wework.foundation.logic.ExternalPayService.OperUserMerchantInfoCallback { errorCode, errMsg, calMap ->
            callback.onResult(errorCode, errMsg, calMap)
        })
    }

    fun QuerySpPayOrderResultInfo(
        req: ByteArray?,
        callback: ICommonPbDataCallback?) {
        return getSaasService().QuerySpPayOrderResultInfo(req, object : com.tencent.wework.foundation.callback.ICommonPbDataCallback {
            override fun onResult(
                errorCode: Int,
                errMsg: String?,
                data: ByteArray?
            ) {
                callback?.onResult(errorCode, errMsg, data)
            }
        })
    }

    fun QuerySpPayRefundResult(
        req: ByteArray?,
        callback: ICommonPbDataCallback?) {
        return getSaasService().QuerySpPayRefundResult(req, object : com.tencent.wework.foundation.callback.ICommonPbDataCallback {
            override fun onResult(
                errorCode: Int,
                errMsg: String?,
                data: ByteArray?
            ) {
                callback?.onResult(errorCode, errMsg, data)
            }
        })
    }

    /**
     * Declared with the JVM finalizer signature, so the garbage collector may call it before
     * reclaiming the object; it only zeroes the inherited handle and releases nothing through the
     * SaaS service.
     */
    fun finalize() {
        mNativeHandle = 0
    }
}
