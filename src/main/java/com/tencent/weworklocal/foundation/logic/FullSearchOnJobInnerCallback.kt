/*
 * Passes the SaaS on-job search result unchanged, including a null rsp, to the callback held by
 * its FullSearchOnJobConverter.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class FullSearchOnJobInnerCallback(
    private val converter: FullSearchOnJobConverter<*>
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.ISearchOnJobCustmerRelationInfoRspCallback {

    override fun onResult(errorCode: Int, errorMsg: String, rsp: WwCustomer.SearchOnJobCustmerRelationInfoRsp?) {
        converter.callback.onResult(errorCode, errorMsg, rsp)
    }
}
