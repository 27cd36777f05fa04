/*
 * Relays the error code, message and three numeric values unchanged from the wework inherit
 * callback to the weworklocal one; a null callback ignores the result.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.IInheritCRMRoomCallback

class InheritCRMRoomCallback(
    private val callback: IInheritCRMRoomCallback?
) : com.tencent.wework.foundation.callback.IInheritCRMRoomCallback {
    override fun onResult(
        errorCode: Int,
        errorMsg: String?,
        i1: Long,
        i2: Long,
        i3: LongArray?
    ) {
        callback?.onResult(errorCode, errorMsg, i1, i2, i3)
    }
}
