/*
 * Adapts the app's transfer-room QR code callback to the platform interface, forwarding ret, what
 * and the mini app info unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class GenerateTransferRoomQrCodeCallback(
    private val callback: CustomerServiceToolService.GenerateTranferRoomQRCodeCallback
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.GenerateTranferRoomQRCodeCallback {

    override fun onResult(ret: Int, what: String?, miniAppPlusInfo: CustomerCgi.SaveMiniAppPlugInfoRsp?) {
        callback.onResult(ret, what, miniAppPlusInfo)
    }

}
