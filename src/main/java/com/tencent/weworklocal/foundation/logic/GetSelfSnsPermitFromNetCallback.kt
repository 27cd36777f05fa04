/*
 * Relays a permit check from the SaaS callback to the local one, passing the error code and
 * boolean result unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonBooleanCallback2

class GetSelfSnsPermitFromNetCallback(val callback: com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback2) : ICommonBooleanCallback2 {
    override fun onResult(errCode: Int, result: Boolean) {
        callback.onResult(errCode, result)
    }
}
