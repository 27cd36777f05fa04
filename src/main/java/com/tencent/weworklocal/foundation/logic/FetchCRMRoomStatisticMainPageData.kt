/*
 * Fetches the statistics for the CRM room main page from the current profile's CRM room service
 * and hands the result to a caller-supplied callback. The request first goes through VidConverter,
 * and its vids are logged. The service gets an adapter object that implements the wework-package
 * callback interface and forwards error code and response unchanged to the local-package callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.Application
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.utils.VidConverter
import unnamed.Logger

/**
 * The function is an expression body, so it returns whatever FetchCRMRoomStatisticMainPageData
 * returns. `req` may be null, so the converted request is handled as nullable.
 */
internal suspend fun fetchCRMRoomStatisticMainPageData(
    req: WwCrmRoom.GetServiceRoomDataStatisticDataMainPageReq?,
    callback: CrmRoomService.IGetCRMRoomStatisticMainPageDataCallback
) =
    VidConverter.convertVidToSaasForFetchCRMRoomStatisticMainPageData(req).run {
        // Logs through the safe call, so a null converted request logs the text "null" instead of
        // throwing.
        Logger.debug(
                "LocalCrmRoomService",
                "[FetchCRMRoomStatisticMainPageData] vid",
                this?.vids.toString()
        )
        // The service is looked up at call time from the current profile, so each call uses
        // whichever profile is current at that moment.
        Application.getInstance().GetProfileManager().GetCurrentProfile()
                .serviceManager.crmRoomService
                .FetchCRMRoomStatisticMainPageData(
                        this,
                        object :
                                com.tencent.wework.foundation.logic.CrmRoomService.IGetCRMRoomStatisticMainPageDataCallback {
                            override fun onResult(
                                    errCode: Int,
                                    rsp: WwCrmRoom.GetServiceRoomDataStatisticDataMainPageRsp?
                            ) {
                                // The response is passed back without any vid conversion.
                                callback.onResult(errCode, rsp)
                            }
                        }
                )
    }
