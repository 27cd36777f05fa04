/*
 * Forwards the wework ICommonCallback call, an int, two longs and a byte array, to the local
 * ICommonCallback, or drops it if none exists.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonCallback

class CustomerServiceToolServiceFetchWelComeSetting1(private val callback: ICommonCallback?) :
    com.tencent.wework.foundation.callback.ICommonCallback {

    override fun call(p0: Int, p1: Long, p2: Long, p3: ByteArray?) {
        callback?.call(p0, p1, p2, p3)
    }

}
