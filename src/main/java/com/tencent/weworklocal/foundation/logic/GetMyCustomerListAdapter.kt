/*
 * Forwards a result code, arrays of long arrays and byte arrays, and a byte payload to the local
 * callback unchanged; a null callback drops them.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.IGetEnterpriseCustomerListAndSearachHintCallback

class GetMyCustomerListAdapter(
        private val callback: IGetEnterpriseCustomerListAndSearachHintCallback?
) : com.tencent.wework.foundation.callback.IGetEnterpriseCustomerListAndSearachHintCallback {
    override fun onResult(p0: Int, p1: Array<out LongArray>?, p2: Array<out ByteArray>?, p3: ByteArray?) {
        callback?.onResult(p0, p1, p2, p3)
    }
}
