package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

/**
 * Adapts the local service's check-material-editable response callback to the foundation
 * interface; since it is non-null, every code, message and response object is forwarded unchanged.
 */
class CheckGroupSendMateriaEditableCallback(private val callback: CustomerServiceToolService.CheckGroupSendMateriaEditableRspCallback) : com.tencent.wework.foundation.logic.CustomerServiceToolService.CheckGroupSendMateriaEditableRspCallback {
    override fun onResult(i: Int, s: String?, checkGroupSendMateriaEditableRsp: WwCustomer.CheckGroupSendMateriaEditableRsp?) {
        callback.onResult(i, s, checkGroupSendMateriaEditableRsp)
    }
}
