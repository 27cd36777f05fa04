/*
 * Forwards the SaaS inherit-room check result, with both room ID arrays, to an optional local
 * callback; if that callback is null, the result is dropped.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICheckInheritCRMRoomCallback

class CheckWaitInheritCRMRoomCallbackAdapter(
    private val callback: ICheckInheritCRMRoomCallback?
) : com.tencent.wework.foundation.callback.ICheckInheritCRMRoomCallback {
    override fun onResult(
        errCode: Int, errMsg: String?, loginRoomIds: LongArray?, otherCorpRoomIds: LongArray?
    ) {
        callback?.onResult(errCode, errMsg, loginRoomIds, otherCorpRoomIds)
    }
}
