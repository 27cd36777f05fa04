/*
 * Passes top and groupCount to the generic three-int callback as its second and third arguments,
 * after the error code, without changing them.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonThreeIntCallback

class FetchMassSendableCustomerGroupCountCallback(private val callback: ICommonThreeIntCallback?) : com.tencent.wework.foundation.callback.ICommonThreeIntCallback {
    override fun onResult(errorCode: Int, top: Int, groupCount: Int) {
        callback?.onResult(errorCode, top, groupCount)
    }
}
