/*
 * Fetches service-room records through the SaaS service after rewriting the request's range to
 * SaaS vids. The response bytes go back to the caller without any vid conversion.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.utils.VidConverter

/**
 * 脱敏方案 已适配
 */
suspend fun fetchCRMRoomRecordListApplied(
    req: WwCrmRoom.GetServiceRoomRecordReq,
    callback: ICommonResultDataCallback?
) {
    val range = req.range
    val reqRange = VidConverter.convertVidToSaasForKFMemInfo(range)
    // This mutates the caller's request object, so its range stays in SaaS form after the call.
    req.range = reqRange
    CrmRoomService.getSaasService().FetchCRMRoomRecordList(req,
        object : com.tencent.wework.foundation.callback.ICommonResultDataCallback {
            override fun onResult(errCode: Int, data: ByteArray?) {
                callback?.onResult(errCode, data)
            }
        })
}
