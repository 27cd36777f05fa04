/*
 * Adapts a local two-int callback to the wework ICommonCallback2 interface, forwarding both values
 * unchanged and dropping them when no local callback exists.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonCallback2

class CustomerServiceToolServiceFetchMyCustomerStat1(private val callback: ICommonCallback2?) :
    com.tencent.wework.foundation.callback.ICommonCallback2 {
    override fun onResult(i: Int, i2: Int) {
        callback?.onResult(i, i2)
    }

}
