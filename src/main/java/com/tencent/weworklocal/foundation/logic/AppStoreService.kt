/*
 * Exposes app-store operations (app info, hardware details and lists, third-party app orders,
 * hardware messages, device login and the market recommend page) by handing each call to a
 * foundation-layer app store service and relaying its results. Some methods reach that service
 * through the saasService property. Others call the foundation AppStoreService.getService() with a
 * safe call, so when it yields null the request is skipped and the caller's callback never fires.
 * Each result is forwarded unchanged by an anonymous object, lambda or bound reference, and a null
 * caller callback simply discards it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.HardwareMeeting
import com.tencent.weworklocal.foundation.callback.ICommonCallback
import com.tencent.weworklocal.foundation.callback.ICommonCallback3
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import com.tencent.weworklocal.foundation.common.NativeHandleHolder
import unnamed.DeviceInfo2
import unnamed.HardwareDetailInfo
import unnamed.Logger
import unnamed.MarketRecommendPage
import unnamed.MarketRecommendRequest
import unnamed.ThirdAppOrderRequest

/**
 * The profile's native handle goes into the inherited mNativeHandle, which no method here reads;
 * only finalize writes it again.
 */
class AppStoreService constructor(profileNativeHandle: Long): NativeHandleHolder() {
    init {
        mNativeHandle = profileNativeHandle
    }

    /**
     * Has the same parameters as the foundation GetHardwareDetailInfoCallback, so
     * GetHardwareDetailInfo can copy each argument across one for one.
     */
    interface GetHardwareDetailInfoCallback {

        fun onResult(code: Int, text: String?, flag: Boolean, detail: HardwareDetailInfo?)
    }

    /**
     * The getter looks up the current profile on every access instead of caching it, so each call
     * goes to whichever profile is current at that moment.
     */
    private val saasService: com.tencent.wework.foundation.logic.api.IAppStoreService
        get() {
            val profile = com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile()
            return profile.getServiceManager().GetAppStoreService()
    }

    fun GetAppInfo(appId: String?, callback: com.tencent.weworklocal.foundation.logic.api.IAppStoreService.GetAppInfoCallBack) {
        // The bound reference callback::callback is passed directly as the foundation callback, so
        // no adapter object is built.
        saasService.GetAppInfo(appId, callback::callback)
    }

    fun GetHardwareDetailInfo(type: Int, deviceInfo: DeviceInfo2?, text: String?, callback: GetHardwareDetailInfoCallback?) {
        saasService.GetHardwareDetailInfo(type,deviceInfo,text,object :com.tencent.wework.foundation.logic.AppStoreService.GetHardwareDetailInfoCallback{
            override fun onResult(code: Int, text: String?, flag: Boolean, detail: HardwareDetailInfo?) {
                callback?.onResult(code, text ,flag , detail)
            }
        })
    }

    fun GetSpecificHardwareList(modelType: Int, callback: ICommonCallback3?) {
        saasService.GetSpecificHardwareList(modelType,object :com.tencent.wework.foundation.callback.ICommonCallback3{
            override fun call(code: Int, first: Long, second: Long, text: String?, data: Array<ByteArray>?) {
                callback?.call(code , first, second, text, data)
            }
        })
    }

    fun GetThirdAppOrderList(request: ThirdAppOrderRequest?, callback: ICommonResultDataISBsCallback?) {
        // Unlike the methods above, this one goes through getService() with a safe call, so a null
        // service means the request is never sent.
        com.tencent.wework.foundation.logic.AppStoreService.getService()?.GetThirdAppOrderList(request , object :com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback{
            override fun onResult(code: Int, text: String?, data: ByteArray?) {
               callback?.onResult(code , text , data)
            }
        })
    }

    fun SendHardwareMessage(hardwareMeetingMessage: HardwareMeeting.HardwareMeetingMessage?, vid: Long, timeout_ms: Int, callback: ICommonCallback?) {
        com.tencent.wework.foundation.logic.AppStoreService.getService()?.SendHardwareMessage(hardwareMeetingMessage ,vid , timeout_ms, object : com.tencent.wework.foundation.callback.ICommonCallback{
            override fun call(code: Int, first: Long, second: Long, data: ByteArray?) {
                callback?.call(code, first  , second , data )
            }
        })
    }
    /**
     * Returns null, not an empty array, when the foundation service is unavailable.
     */
    fun getCachedHardwareList():Array<ByteArray>?{
        return com.tencent.wework.foundation.logic.AppStoreService.getService()?.getCachedHardwareList()
    }

    fun DeviceLogin(sn:String? , deviceVid:Long , randomkey:Long , callback:ICommonCallback?){
        val service = com.tencent.wework.foundation.logic.AppStoreService.getService()
        service?.DeviceLogin(sn , deviceVid , randomkey) { code: Int, first: Long, second: Long, data: ByteArray? ->
            callback?.call(code, first, second, data )
        }
    }

    fun fetchHardwareList(callback: ICommonResultArrayDataCallback?){
        com.tencent.wework.foundation.logic.AppStoreService.getService()?.fetchHardwareList { code: Int, data: Array<ByteArray>? ->
            callback?.onResult(code , data)
        }
    }


    /**
     * This only sets the handle to 0 during finalization; it does not release anything itself.
     */
    fun finalize() {
        this.mNativeHandle = 0L
    }

    companion object {
        const val TAG = "ProductAlbumService"
        /**
         * Any Throwable from the lookup chain is logged and turned into null, and the trailing !!
         * then throws NullPointerException, so this returns a non-null service or throws.
         */
        @JvmStatic
        fun getService(): AppStoreService {
           return try {
                Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getAppStoreService()
            } catch (tr: Throwable) {
                Logger.j("ProductAlbumService", "B2BService.getService", tr)
                null
            }!!
        }
    }


    /**
     * 获取应用广场首页数据
     */
    fun getMarketRecommendPageData(request: MarketRecommendRequest?, callback: ICommonPbParsedDataCallback<MarketRecommendPage>) {
        // The bound reference callback::onResult passes parsed page data straight to the caller.
        saasService.getMarketRecommendPageData(request, callback::onResult)
    }

}
