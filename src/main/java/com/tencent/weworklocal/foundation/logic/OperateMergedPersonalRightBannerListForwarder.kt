/*
 * Forwards the error code and string result from the foundation callback to the optional local
 * one; when that callback is null nothing happens.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonStringCallback

class OperateMergedPersonalRightBannerListForwarder(private val callback: ICommonStringCallback?) : com.tencent.wework.foundation.callback.ICommonStringCallback {
    override fun onResult(errCode: Int, data: String?) {
        callback?.onResult(errCode, data)
    }
}
