/*
 * Passes a foundation-layer error code straight to the local result callback; nothing is delivered
 * when that callback is null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonResultCallback

class ModifyCustmerRelationInfoForwarder(private val callback: ICommonResultCallback?) : com.tencent.wework.foundation.callback.ICommonResultCallback {
    override fun onResult(errCode: Int) {
        callback?.onResult(errCode)
    }
}
