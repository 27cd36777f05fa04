/*
 * Relays code, message and delete response from the foundation callback to this package's one; the
 * wrapped callback is non-null, so every result reaches it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

internal class DeleteTranferRoomQRCodeForwardCallback(val callback: CustomerServiceToolService.DeleteTranferRoomQRCodeCallback) :
    com.tencent.wework.foundation.logic.CustomerServiceToolService.DeleteTranferRoomQRCodeCallback {

    override fun onResult(code: Int, msg: String?, rsp: CustomerCgi.DeleteQrcodeRoomRsp?) {
        callback.onResult(code, msg, rsp)
    }
}
