/*
 * Forwards a result code and nullable transfer-info response from the foundation callback to this
 * package's callback, which is always called since it is non-null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class GetPersonalCustomerTransferDetailDataAdapter(
        private val callback: CustomerServiceToolService.GetPersonalCustomerTransferDetailDataCallback
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.GetPersonalCustomerTransferDetailDataCallback {
    override fun onResult(p0: Int, p1: CustomerCgi.GetPersonalCustomerTransferInfoRsp?) {
        callback.onResult(p0, p1)
    }
}
