/*
 * Relays a wework ICommonResultArrayDataTwoBooleanCallback result, a code, an array of byte arrays
 * and two flags, to the local callback unchanged, skipping it when null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataTwoBooleanCallback

class CustomerServiceToolServiceFetchSendStateListByMsgId1(private val callback: ICommonResultArrayDataTwoBooleanCallback?) :
    com.tencent.wework.foundation.callback.ICommonResultArrayDataTwoBooleanCallback {

    override fun onResult(p0: Int, p1: Array<ByteArray?>?, p2: Boolean, p3: Boolean) {
        callback?.onResult(p0, p1, p2, p3)
    }



}
