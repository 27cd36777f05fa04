/*
 * Fetches room statistic detail data. The request's vids are converted to SaaS form, the call goes
 * to the CRM room service of the current profile, and the response is forwarded to the local
 * callback without vid conversion.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.Application
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.utils.VidConverter
import unnamed.Logger

suspend fun fetchCRMRoomStatisticDetailData(
    request: WwCrmRoom.GetServiceRoomDataStatisticDataDetailReq,
    callback: CrmRoomService.IGetCRMRoomStatisticDetailDataCallback
) {
    val req = VidConverter.convertVidToSaasForFetchCRMRoomStatisticDetailData(request)
    Logger.d("LocalCrmRoomService", "[FetchCRMRoomStatisticDetailData] vid", req?.vids.toString())
    // The service is looked up on every call from the application's current profile, not through
    // getSaasService.
    val serviceManager = Application.getInstance().GetProfileManager()
        .GetCurrentProfile().serviceManager
    val crmRoomService = serviceManager.crmRoomService
    crmRoomService.FetchCRMRoomStatisticDetailData(
        req,
        object : com.tencent.wework.foundation.logic.CrmRoomService.IGetCRMRoomStatisticDetailDataCallback {
            override fun onResult(
                errorCode: Int,
                rsp: WwCrmRoom.GetServiceRoomDataStatisticDataDetailRsp?
            ) {
                callback.onResult(errorCode, rsp)
            }
        }
    )
}
