/*
 * Bridges the wework ICommonResultDataCallback to its local counterpart, relaying the code and
 * byte payload as is, or discarding them when no callback was given.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback

class CustomerServiceToolServiceFetchPersonalSendableCustomerCount1(private val callback: ICommonResultDataCallback?) :
    com.tencent.wework.foundation.callback.ICommonResultDataCallback {

    override fun onResult(p0: Int, p1: ByteArray?) {
        callback?.onResult(p0, p1)
    }



}
