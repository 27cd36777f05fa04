/*
 * Relays a wework ITwoByteArrayCallback result, a code, a string and two byte arrays, to the local
 * callback as is, ignoring it when that callback is null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ITwoByteArrayCallback

class CustomerServiceToolServiceFetchStatisticsData1(private val callback: ITwoByteArrayCallback?) :
    com.tencent.wework.foundation.callback.ITwoByteArrayCallback {

    override fun onResult(p0: Int, p1: String?, p2: ByteArray?, p3: ByteArray?) {
        callback?.onResult(p0, p1, p2, p3)
    }


}
