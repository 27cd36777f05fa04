/*
 * Relays the error code and message unchanged from the wework string callback to the weworklocal
 * one; a null callback drops them.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonStringCallback

class StaffRemoveCustomerCallback(
    private val callback: ICommonStringCallback?
) : com.tencent.wework.foundation.callback.ICommonStringCallback {
    override fun onResult(errorCode: Int, errorMsg: String?) {
        callback?.onResult(errorCode, errorMsg)
    }
}
