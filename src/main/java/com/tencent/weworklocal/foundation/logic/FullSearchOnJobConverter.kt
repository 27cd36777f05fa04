/*
 * Rewrites the on-job customer relation search request with cloud vids taken from resMap, then
 * sends it to the SaaS service.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.utils.VidConverter
import unnamed.Logger

/**
 * Range vids are replaced only when the sorted converted array has the same size as the original
 * list. Unlike the service-room converter, no other request field is converted. Results return
 * through FullSearchOnJobInnerCallback.
 */
class FullSearchOnJobConverter<T>(
    val service: CustomerServiceToolService,
    val req: WwCustomer.SearchOnJobCustmerRelationInfoReq?,
    val callback: CustomerServiceToolService.ISearchOnJobCustmerRelationInfoRspCallback
) : Callback1<MutableMap<Long, Long>> {
    override fun onResult(resMap: MutableMap<Long, Long>) {
        // 本地查询转云端vid查询
        val dsts = VidConverter.getSortedArray(req?.range?.vids, resMap)
        Logger.log(
            "LocalCustomerServiceToolService", "FullSearchOnJobCustmerRelationInfo convert vids, " +
                    "srcs size=${req?.range?.vids?.size}, dsts size=${dsts.size}"
        )
        req?.range?.apply {
            // 查询结果与原始vid数量一致时才进行赋值
            if (req.range?.vids?.size == dsts.size) {
                // On a size mismatch, the original vids are kept. A null req skips all edits and
                // is sent as null.
                vids = dsts
            }
        }
        // 本地查询转云端vid查询
        service.saasService
            .FullSearchOnJobCustmerRelationInfo(req, FullSearchOnJobInnerCallback(this))
    }
}
