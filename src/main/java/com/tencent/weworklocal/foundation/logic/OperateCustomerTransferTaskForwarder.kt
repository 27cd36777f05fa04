/*
 * Bridges the foundation service's transfer-task callback to the local service's one, handing
 * error code, message and response over untouched; the local callback is required.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class OperateCustomerTransferTaskForwarder(private val callback: CustomerServiceToolService.OperateCustomerTransferTaskCallback) :
    com.tencent.wework.foundation.logic.CustomerServiceToolService.OperateCustomerTransferTaskCallback {
    override fun onResult(errCode: Int, errMsg: String?, data: CustomerCgi.OperateCustomerTransferTaskRsp?) {
        callback.onResult(errCode, errMsg, data)
    }
}
