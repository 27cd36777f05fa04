/*
 * Bridges the foundation package's group-send material callback to the same-named callback type in
 * this package.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class QueryGroupSendMaterialForwarder(private val callback: CustomerServiceToolService.QueryGroupSendMaterialRspCallback) : com.tencent.wework.foundation.logic.CustomerServiceToolService.QueryGroupSendMaterialRspCallback {

    /**
     * Each result reaches the wrapped callback unchanged.
     */
    override fun onResult(code: Int, msg: String?, rsp: WwCustomer.QueryGroupSendMaterialRsp?) {
        callback.onResult(code, msg, rsp)
    }
}
