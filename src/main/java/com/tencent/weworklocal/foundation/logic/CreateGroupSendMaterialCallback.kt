package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

/**
 * Adapts the local create-material response callback to the foundation interface; the non-null
 * target receives each code, message and response object as delivered.
 */
class CreateGroupSendMaterialCallback(private val callback: CustomerServiceToolService.CreateGroupSendMaterialRspCallback) : com.tencent.wework.foundation.logic.CustomerServiceToolService.CreateGroupSendMaterialRspCallback {
    override fun onResult(i: Int, s: String?, createGroupSendMaterialRsp: WwCustomer.CreateGroupSendMaterialRsp?) {
        callback.onResult(i, s, createGroupSendMaterialRsp)
    }
}
