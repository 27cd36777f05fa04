/*
 * Extension on the local CustomerServiceToolService that asks saasService for customer relation
 * info and relays its reply to the local callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.utils.VidConverter

suspend fun CustomerServiceToolService.FullGetCustmerRelationInfo(
    req: com.tencent.wework.foundation.model.pb.CustomerCgi.GetCustmerRelationInfoReq,
    callback: CustomerServiceToolService.FullGetCustmerRelationInfoCallback
) {
        // The converted range is assigned back onto req, so the caller's request object is changed
        // by this call.
        req.range = VidConverter.convertVidToSaasForKFMemInfo(req.range)
        saasService.FullGetCustmerRelationInfo(req, object :
            com.tencent.wework.foundation.logic.CustomerServiceToolService.FullGetCustmerRelationInfoCallback {
            override fun onResult(p0: Int, p1: String?, p2: CustomerCgi.GetCustmerRelationInfoRsp) {
                // The code, string and response from saasService reach the non-null local callback
                // without conversion.
                callback.onResult(p0, p1, p2)
            }
        })
    }
