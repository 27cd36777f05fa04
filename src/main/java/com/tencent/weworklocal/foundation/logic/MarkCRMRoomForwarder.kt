/*
 * Here the local interface is imported and the foundation one is fully qualified; code and message
 * pass through, and a null target discards them.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonStringCallback

class MarkCRMRoomForwarder(val callback: ICommonStringCallback?) :
        com.tencent.wework.foundation.callback.ICommonStringCallback {
    override fun onResult(p1: Int, p2: String?) {
        callback?.onResult(p1, p2)
    }
}
