/*
 * Bridges the wework ICommonResultDataCallback to the local one, passing the code and byte payload
 * through, or discarding them when no local callback exists.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback

class CustomerServiceToolServiceFetchServiceGroupsDetail1(private val callback: ICommonResultDataCallback?) :
    com.tencent.wework.foundation.callback.ICommonResultDataCallback {

    override fun onResult(p0: Int, p1: ByteArray?) {
        callback?.onResult(p0, p1)
    }



}
