/*
 * Exposes B2B banner operations by forwarding each call to the B2B service of the current profile
 * in the wework foundation Application. Fetch and Operate methods pass requests through and wrap
 * the caller's callback in an adapter of the foundation callback type, which relays error code,
 * message and data unchanged. Get methods return their result synchronously. The native handle
 * given at construction is stored, but none of the methods here read it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.B2BService as WWB2BService
import com.tencent.wework.foundation.model.pb.B2BCgi
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.common.NativeHandleHolder
import unnamed.Logger

/**
 * The handle goes into the inherited mNativeHandle field.
 */
class B2BService(profileNativeHandle: Long) : NativeHandleHolder() {
    init {
        mNativeHandle = profileNativeHandle
    }

    /**
     * Looked up again on every access and never held, so a profile switch between calls sends
     * later calls to the new profile's service.
     */
    private val saasService: WWB2BService
        get() {
            val profile = com.tencent.wework.foundation.logic.Application.getInstance()
                .GetProfileManager().GetCurrentProfile()
            return profile.serviceManager.b2BService
        }

    /**
     * A null callback is allowed, and the result is then dropped.
     */
    fun FetchCorpBannerList(callback: ICommonPbParsedDataCallback<WwCustomer.RightBannerList>?) {
        saasService.FetchCorpBannerList(object :
            com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback<WwCustomer.RightBannerList> {
            override fun onResult(errCode: Int, errMsg: String?, data: WwCustomer.RightBannerList?) {
                callback?.onResult(
                    errCode,
                    errMsg,
                    data
                )
            }
        })
    }

    /**
     * Unlike the corp variant, the callback is non-null here, so the relay always invokes it.
     */
    fun FetchPersonalBannerList(callback: ICommonPbParsedDataCallback<WwCustomer.RightBannerList>) {
        saasService.FetchPersonalBannerList(object :
            com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback<WwCustomer.RightBannerList> {
            override fun onResult(errCode: Int, errMsg: String?, data: WwCustomer.RightBannerList?) {
                callback.onResult(
                    errCode,
                    errMsg,
                    data
                )
            }
        })
    }

    fun GetCorpBannerList(): WwCustomer.RightBannerList {
        return saasService.GetCorpBannerList()
    }

    /**
     * Returns raw bytes rather than a parsed RightBannerList, so the caller must parse them.
     */
    fun GetPersonalBannerList(): ByteArray? {
        return saasService.GetPersonalBannerList()
    }

    /**
     * req is forwarded as given, including null.
     */
    fun OperateCorpBannerList(
        req: B2BCgi.OperB2BBannerListReq?,
        callback: ICommonStringCallback?
    ) {
        saasService.OperateCorpBannerList(
            req,
            object : com.tencent.wework.foundation.callback.ICommonStringCallback {
                override fun onResult(errCode: Int, errMsg: String?) {
                    callback?.onResult(errCode, errMsg)
                }
            })
    }

    fun OperatePersonalBannerList(
        req: B2BCgi.OperateB2BPersonalBannerReq?,
        callback: ICommonStringCallback?
    ) {
        saasService.OperatePersonalBannerList(
            req,
            object : com.tencent.wework.foundation.callback.ICommonStringCallback {
                override fun onResult(errCode: Int, errMsg: String?) {
                    callback?.onResult(errCode, errMsg)
                }
            })
    }

    /**
     * Clears the stored handle to 0 when the object is finalized.
     */
    fun finalize() {
        mNativeHandle = 0
    }

    companion object {
        const val TAG = "B2BService"

        @JvmStatic
        fun getService(): B2BService {
            // If the lookup throws, the error is logged under TAG and the !! below then throws
            // NullPointerException, so callers never receive null.
            var b2BService: B2BService? = null
            try {
                b2BService = Application.getInstance().GetProfileManager()
                    .GetCurrentProfile().serviceManager.b2BService
            } catch (th: Throwable) {
                Logger.error(
                    TAG, "B2BService.getService", th
                )
            }
            return b2BService!!
        }
    }
}
