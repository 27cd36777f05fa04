/*
 * Bridges the foundation service's remind-me-transfer callback to the local service's one, handing
 * error code, message and response over untouched; the local callback is required.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class OperateRemindMeTransferSwitchForwarder(private val callback: CustomerServiceToolService.OperateRemindMeTransferSwitchCallback) :
    com.tencent.wework.foundation.logic.CustomerServiceToolService.OperateRemindMeTransferSwitchCallback {
    override fun onResult(errCode: Int, errMsg: String?, data: CustomerCgi.OperateRemindMeTransferRsp?) {
        callback.onResult(errCode, errMsg, data)
    }
}
