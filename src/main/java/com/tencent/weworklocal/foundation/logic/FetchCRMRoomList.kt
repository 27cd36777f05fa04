/*
 * Fetches a page of service rooms from the SaaS service. The request's vids are first converted to
 * SaaS form. The returned bytes are then parsed, converted back to local vids and re-serialized
 * before they reach the caller's callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.utils.VidConverter
import unnamed.Logger

suspend fun CrmRoomService.fetchCRMRoomList(
    request: WwCrmRoom.GetServiceRoomByPageReq,
    callback: ICommonResultDataCallback?,
    scene: Int
) {
    val req = VidConverter.convertVidToSaasForFetchCRMRoomListReq(request)
    Logger.d("LocalCrmRoomService", "[FetchCRMRoomList] vid", req?.range?.vids.toString())
    CrmRoomService.getSaasService().FetchCRMRoomList(
        req,
        object : com.tencent.wework.foundation.callback.ICommonResultDataCallback {
            override fun onResult(errCode: Int, data: ByteArray?) {
                // The conversion runs in a coroutine launched from the receiving CrmRoomService
                // instead of inside the SaaS callback itself.
                this@fetchCRMRoomList.launch {
                    // on failure the original data is passed on unchanged
                    var result = data
                    try {
                        val rsp =
                            WwCrmRoom.GetServiceRoomByPageRsp.parseFrom(data)
                        result = MessageNano.toByteArray(
                            VidConverter.convertVidToLocalForGetServiceRoomByPageRsp(rsp)
                        )
                    } catch (ignore: Exception) {
                        // A parse or conversion failure is only logged, and the callback still
                        // fires with the same error code.
                        Logger.error("LocalCrmRoomService", ignore.printStackTrace())
                    }
                    callback?.onResult(errCode, result)
                }
            }
        },
        scene
    )
}
