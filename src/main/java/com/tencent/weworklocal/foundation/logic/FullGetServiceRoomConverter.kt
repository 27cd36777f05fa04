/*
 * Receives resMap from a vid lookup, rewrites the service-room page request in place and sends it
 * to the SaaS service. Range vids are replaced by a sorted converted array only if it matches the
 * original count, and groupId becomes its SaaS corp id. FullGetServiceRoomInnerCallback returns
 * the response.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.utils.VidConverter
import unnamed.Logger

/**
 * 获取服务群转换器，将原始查询vid转为云端vid进行查询
 */
class FullGetServiceRoomConverter<T>(
    val service: CustomerServiceToolService,
    val req: WwCrmRoom.GetServiceRoomByPageReq?,
    val callback: CustomerServiceToolService.FullGetServiceRoomCallback
) : Callback1<MutableMap<Long, Long>> {
    override fun onResult(resMap: MutableMap<Long, Long>) {
        // 本地查询转云端vid查询
        val dsts = VidConverter.getSortedArray(req?.range?.vids, resMap)
        Logger.log(
            "LocalCustomerServiceToolService",
            "FullGetServiceRoom convert vids, srcs size=${req?.range?.vids?.size}, dsts size=${dsts.size}"
        )
        req?.range?.apply {
            // 查询结果与原始vid数量一致时才进行赋值
            if (req.range?.vids?.size == dsts.size) {
                // On a size mismatch, the request keeps its original vids.
                vids = dsts
            }
        }

        // 将请求中的groupId转为云端ID
        req?.apply { groupId = VidConverter.convertCorpIdToSaas(groupId) }

        // This converter is passed so the inner callback can reach callback. When req is null,
        // nothing above changes and null is sent.
        service.saasService
            .FullGetServiceRoom(req, FullGetServiceRoomInnerCallback(this))
    }
}
