/*
 * Bridges the foundation official group-send stop callback to the local interface, passing the
 * error code, message and StopOfficalGroupSendRsp unchanged to a required target.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class StopOfficialGroupSendForwarder(private val callback: CustomerServiceToolService.StopOfficialGroupSendCallback) :
    com.tencent.wework.foundation.logic.CustomerServiceToolService.StopOfficialGroupSendCallback {
    override fun onResult(errCode: Int, errMsg: String?, rsp: CustomerCgi.StopOfficalGroupSendRsp?) {
        callback.onResult(errCode, errMsg, rsp)
    }
}
