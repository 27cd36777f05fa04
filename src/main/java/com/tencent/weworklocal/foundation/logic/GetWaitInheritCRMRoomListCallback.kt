/*
 * Relays the error code and raw bytes unchanged from the wework callback to the weworklocal one; a
 * null callback drops them.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback

class GetWaitInheritCRMRoomListCallback(
    private val callback: ICommonResultDataCallback?
) : com.tencent.wework.foundation.callback.ICommonResultDataCallback {
    override fun onResult(errorCode: Int, data: ByteArray?) {
        callback?.onResult(errorCode, data)
    }
}
