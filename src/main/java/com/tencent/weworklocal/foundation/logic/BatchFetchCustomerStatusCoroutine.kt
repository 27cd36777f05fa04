/*
 * Converts the request's vids to SaaS form and sends it through the SaaS CRM-room service.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.utils.VidConverter

class BatchFetchCustomerStatusCoroutine(
    val service: CrmRoomService,
    private val req: WwCrmRoom.BatchGetCustomerStatReq,
    val callback: ICommonResultDataCallback?
) {
    /**
     * run only issues the request. The result reaches callback solely through
     * BatchFetchCustomerStatusCallback, which reads this object's service and callback.
     */
    suspend fun run() {
        val convReq = VidConverter.convertVidToSaasForBatchGetCustomerStatReq(req)
        CrmRoomService.getSaasService().batchFetchCustomerStatus(
            convReq,
            BatchFetchCustomerStatusCallback(this)
        )
    }
}
