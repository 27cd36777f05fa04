/*
 * Converts a customer relation record request's range with VidConverter, sends the request to the
 * SaaS service, and returns the paged result through a weworklocal callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.callback.IGetEnterpriseCustomerListPagerCallback2
import com.tencent.weworklocal.foundation.utils.VidConverter

class FetchCustomerRecordList2Action(private val service: CustomerServiceToolService,
                                     private val req: CustomerCgi.GetCustomerRelationRecordReq,
                                     private val callback: IGetEnterpriseCustomerListPagerCallback2?) {
    suspend fun run() {
        // The range is overwritten on the caller's req object itself, so it still holds the
        // converted value after run returns.
        req.range = VidConverter.convertVidToSaasForKFMemInfo(req.range)
        // Results are forwarded as received, with no vid conversion on the way back.
        service.saasService.FetchCustomerRecordList2(req, object : com.tencent.wework.foundation.callback.IGetEnterpriseCustomerListPagerCallback2 {
            override fun onResult(errorCode: Int, keys: Array<out LongArray>?, data: Array<out ByteArray>?, nextStart: Int, totalCount: Int) {
                callback?.onResult(errorCode, keys, data, nextStart, totalCount)
            }
        })
    }
}
