/*
 * Forwards the code, message and material switch response from the wework
 * CustomerServiceToolService callback to the optional same-package callback.
 */
package com.tencent.weworklocal.foundation.logic

class GetGroupSendMaterialSwitchStateWrapper(val callback: CustomerServiceToolService.GetGroupSendMaterialSwitchRspCallback?) : com.tencent.wework.foundation.logic.CustomerServiceToolService.GetGroupSendMaterialSwitchRspCallback {
    override
    fun onResult(code: Int, message: String?, rsp: com.tencent.wework.foundation.model.pb.CustomerCgi.GetGroupSendMaterialSwitchRsp?) {
        // When the local callback is null, nothing is forwarded.
        callback?.onResult(code,message,rsp!!)
    }
}
