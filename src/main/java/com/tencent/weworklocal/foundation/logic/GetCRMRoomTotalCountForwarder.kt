/*
 * Adapts a local common callback for the room total count, relaying the error code, both long
 * values and the data bytes unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonCallback

class GetCRMRoomTotalCountForwarder(private val callback: com.tencent.weworklocal.foundation.callback.ICommonCallback?) : ICommonCallback {
    override fun call(errCode: Int, param1: Long, param2: Long, data: ByteArray?) {
        // A null callback means the result is ignored.
        callback?.call(errCode, param1, param2, data)
    }
}
