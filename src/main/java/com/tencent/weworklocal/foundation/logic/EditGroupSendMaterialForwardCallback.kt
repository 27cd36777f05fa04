/*
 * Adapts the foundation edit-material callback to this package's interface by calling the wrapped
 * non-null callback with the same result, message and response.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

internal class EditGroupSendMaterialForwardCallback(val callback: CustomerServiceToolService.EditGroupSendMaterialRspCallback) :
    com.tencent.wework.foundation.logic.CustomerServiceToolService.EditGroupSendMaterialRspCallback {

    override fun onResult(result: Int, msg: String?, data: WwCustomer.EditGroupSendMaterialRsp?) {
        callback.onResult(result, msg, data)
    }
}
