/*
 * Bridges the foundation package's group-send need-confirm list callback to the same-named
 * callback type in this package.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class QueryGroupSendNeedConfirmListForwarder(private val callback: CustomerServiceToolService.QueryGroupSendNeedConfirmListRspCallback) : com.tencent.wework.foundation.logic.CustomerServiceToolService.QueryGroupSendNeedConfirmListRspCallback {

    /**
     * Code, message and response reach the wrapped callback unchanged.
     */
    override fun onResult(code: Int, msg: String?, rsp: WwCustomer.QueryGroupSendNeedConfirmListRsp?) {
        callback.onResult(code, msg, rsp)
    }
}
