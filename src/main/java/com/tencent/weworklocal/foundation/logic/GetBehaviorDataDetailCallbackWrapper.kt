/*
 * Adapts the app's behavior-detail callback to the platform interface. A null callback silently
 * drops the result.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.IGetBehaviorDataDetailCallback

class GetBehaviorDataDetailCallbackWrapper(
    private val callback: IGetBehaviorDataDetailCallback?
) : com.tencent.wework.foundation.callback.IGetBehaviorDataDetailCallback {
    override fun onResult(err: Int, data: ByteArray?, startTime: Int, endTime: Int) {
        callback?.onResult(err, data, startTime, endTime)
    }
}
