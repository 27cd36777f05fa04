/*
 * Adapts a local result-data callback for the all-rooms list, relaying the error code and bytes
 * unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonResultDataCallback

class GetALLCRMRoomListForwarder(private val callback: com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback?) :
    ICommonResultDataCallback {
    override fun onResult(errCode: Int, data: ByteArray?) {
        // A null callback drops the result.
        callback?.onResult(errCode, data)
    }
}
