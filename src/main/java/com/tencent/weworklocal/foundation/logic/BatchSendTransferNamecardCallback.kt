/*
 * Wraps the local service's transfer-namecard callback in the foundation interface; the wrapped
 * callback is non-null, so every code, message and response reaching onResult is forwarded.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class BatchSendTransferNamecardCallback(private val callback: CustomerServiceToolService.BatchSendTransferNamecardCallback) : com.tencent.wework.foundation.logic.CustomerServiceToolService.BatchSendTransferNamecardCallback {
    override fun onResult(i: Int, s: String?, sendTransferNamecardRsp: CustomerCgi.SendTransferNamecardRsp?) {
        callback.onResult(i, s, sendTransferNamecardRsp)
    }
}
