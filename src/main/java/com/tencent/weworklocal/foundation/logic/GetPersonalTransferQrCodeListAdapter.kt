/*
 * Forwards a result code and nullable transfer QR code list response from the foundation callback
 * to this package's callback, which is always called.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class GetPersonalTransferQrCodeListAdapter(
        private val callback: CustomerServiceToolService.GetPersonalTransferQrCodeListCallback
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.GetPersonalTransferQrCodeListCallback {
    override fun onResult(p0: Int, p1: CustomerCgi.GetTransferQrcodeListRsp?) {
        callback.onResult(p0, p1)
    }
}
