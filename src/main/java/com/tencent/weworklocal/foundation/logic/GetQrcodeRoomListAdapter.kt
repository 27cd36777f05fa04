/*
 * Forwards a result code and nullable QR code room list response from the foundation callback to
 * this package's callback unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class GetQrcodeRoomListAdapter(
        private val callback: CustomerServiceToolService.GetQrcodeRoomListCallback
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.GetQrcodeRoomListCallback {
    override fun onResult(p0: Int, p1: CustomerCgi.GetQrcodeRoomListRsp?) {
        callback.onResult(p0, p1)
    }

}
