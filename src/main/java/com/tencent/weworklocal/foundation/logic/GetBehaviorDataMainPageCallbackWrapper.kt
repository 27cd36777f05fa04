/*
 * Forwards err, data and extra from the platform interface to the app callback, or drops them when
 * it is null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonResult2DataCallback

class GetBehaviorDataMainPageCallbackWrapper constructor(
    private val callback: ICommonResult2DataCallback?
) : com.tencent.wework.foundation.callback.ICommonResult2DataCallback {
    override fun onResult(err: Int, data: ByteArray?, extra: ByteArray?) {
        callback?.onResult(err, data, extra)
    }
}
