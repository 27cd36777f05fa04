/*
 * Relays an error code and two integer results to the weworklocal three-int callback in the same
 * order, without changing them.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonThreeIntCallback

class FetchMassSendableCustomerCountCallback(private val callback: ICommonThreeIntCallback?) : com.tencent.wework.foundation.callback.ICommonThreeIntCallback {
    override fun onResult(errorCode: Int, firstIntData: Int, secondIntData: Int) {
        callback?.onResult(errorCode, firstIntData, secondIntData)
    }
}
