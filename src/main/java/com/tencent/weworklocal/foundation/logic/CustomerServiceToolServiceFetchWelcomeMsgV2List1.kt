/*
 * Bridges the wework ICommonResultArrayDataBooleanStringCallback to the local one, passing the
 * code, byte-array list, flag and string through unchanged when a callback exists.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataBooleanStringCallback

class CustomerServiceToolServiceFetchWelcomeMsgV2List1(private val callback: ICommonResultArrayDataBooleanStringCallback?) :
    com.tencent.wework.foundation.callback.ICommonResultArrayDataBooleanStringCallback {

    override fun onResult(p0: Int, p1: Array<ByteArray?>?, p2: Boolean, p3: String?) {
        callback?.onResult(p0, p1, p2, p3)
    }



}
