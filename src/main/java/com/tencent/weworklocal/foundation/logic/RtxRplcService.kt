/*
 * Forwards RTXReplaceProtocol requests to the underlying profile service and relays each reply
 * unchanged. Every method reads the current profile's service once into a local and passes the
 * request along. It then adapts the result through an anonymous callback that hands step,
 * errorCode and the raw packet to the caller's callback. Callbacks here are non-null, so no result
 * is dropped, and parsing the packet bytes is left to the caller. The constructor's native handle
 * is only stored, and finalize clears it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.RTXReplaceProtocol
import com.tencent.weworklocal.foundation.callback.ICommonResponseCallback
import com.tencent.weworklocal.foundation.common.NativeHandleHolder

class RtxRplcService internal constructor(
        profileNativeHandle: Long
) : NativeHandleHolder() {

    /**
     * Looked up on each access through the application's current profile and never cached, so a
     * profile switch is picked up by the next call.
     */
    private val saasService: com.tencent.wework.foundation.logic.RtxRplcService
        get() {
            val application =
                    com.tencent.wework.foundation.logic.Application
                            .getInstance()
            val profile = application.GetProfileManager().GetCurrentProfile()
            val serviceManager = profile.serviceManager
            return serviceManager.rtxRplcService
        }

    init {
        mNativeHandle = profileNativeHandle
    }

    fun CreateCollect(createCollectReq: RTXReplaceProtocol.CreateCollectReq?, callback: ICommonResponseCallback) {
        // Reads the getter exactly once for this call; the local takes the property's name, so the
        // lines below use this copy.
        val saasService = saasService
        saasService.CreateCollect(
                createCollectReq,
                object : com.tencent.wework.foundation.callback.ICommonResponseCallback {
                    // step, errorCode and packet reach the caller unchanged, and a null packet
                    // stays null.
                    override fun onResult(step: Int, errorCode: Int, packet: ByteArray?) {
                        callback.onResult(step, errorCode, packet)
                    }
                }
        )
    }

    /**
     * Same forwarding as CreateCollect, with rtxid passed ahead of the request object.
     */
    fun CreateMeetInvite(rtxid: Long, invitemsg: RTXReplaceProtocol.CreateMeetingReq?, callback: ICommonResponseCallback) {
        val saasService = saasService
        saasService.CreateMeetInvite(rtxid, invitemsg,
                object : com.tencent.wework.foundation.callback.ICommonResponseCallback {
                    override fun onResult(step: Int, errorCode: Int, packet: ByteArray?) {
                        callback.onResult(step, errorCode, packet)
                    }
                }
        )
    }

    /**
     * Takes a request object like CreateCollect, while GetCollect, GetCollectMetaList and
     * GetForwardFileInfo take only a numeric id.
     */
    fun FillCollect(fillCollectReq: RTXReplaceProtocol.FillCollectReq?, callback: ICommonResponseCallback) {
        val saasService = saasService
        saasService.FillCollect(fillCollectReq,
                object : com.tencent.wework.foundation.callback.ICommonResponseCallback {
                    override fun onResult(step: Int, errorCode: Int, packet: ByteArray?) {
                        callback.onResult(step, errorCode, packet)
                    }
                })
    }

    /**
     * The collectId goes to the underlying service unchecked, so zero or negative values are
     * passed along as they are.
     */
    fun GetCollect(collectId: Long, callback: ICommonResponseCallback) {
        val saasService = saasService
        saasService.GetCollect(collectId,
                object : com.tencent.wework.foundation.callback.ICommonResponseCallback {
                    override fun onResult(step: Int, errorCode: Int, packet: ByteArray?) {
                        callback.onResult(step, errorCode, packet)
                    }
                })
    }

    fun GetCollectMetaList(rtxId: Long, callback: ICommonResponseCallback) {
        val saasService = saasService
        saasService.GetCollectMetaList(rtxId,
                object : com.tencent.wework.foundation.callback.ICommonResponseCallback {
                    override fun onResult(step: Int, errorCode: Int, packet: ByteArray?) {
                        callback.onResult(step, errorCode, packet)
                    }
                })
    }

    /**
     * Keyed by the same collectId as GetCollect; the forwarding is the same.
     */
    fun GetForwardFileInfo(collectId: Long, callback: ICommonResponseCallback) {
        val saasService = saasService
        saasService.GetForwardFileInfo(collectId,
                object : com.tencent.wework.foundation.callback.ICommonResponseCallback {
                    override fun onResult(step: Int, errorCode: Int, packet: ByteArray?) {
                        callback.onResult(step, errorCode, packet)
                    }
                })
    }

    /**
     * Matches Object.finalize by signature, so the JVM may call it before collection; it only
     * resets the stored handle to 0.
     */
    fun finalize() {
        mNativeHandle = 0
    }

    companion object {
        const val TAG = "RtxRplcService"

        /**
         * Unlike ProductAlbumService.service, this lookup has no try/catch, so a failure anywhere
         * in the chain goes straight to the caller without being logged.
         */
        @JvmStatic
        val service: RtxRplcService
            get() {
                val application = Application.getInstance()
                val profile = application.GetProfileManager().GetCurrentProfile()
                val serviceManager = profile.serviceManager
                return serviceManager.rtxRplcService
            }
    }

}
