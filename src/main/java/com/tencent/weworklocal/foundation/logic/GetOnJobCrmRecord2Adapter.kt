/*
 * Forwards a paged customer-list result, meaning a code, two arrays and two ints, to the local
 * callback unchanged; a null callback drops it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.IGetEnterpriseCustomerListPagerCallback2

class GetOnJobCrmRecord2Adapter(
        private val callback: IGetEnterpriseCustomerListPagerCallback2?
) : com.tencent.wework.foundation.callback.IGetEnterpriseCustomerListPagerCallback2 {
    override fun onResult(p0: Int, p1: Array<out LongArray>?, p2: Array<out ByteArray>?, p3: Int, p4: Int) {
        callback?.onResult(p0, p1, p2, p3, p4)
    }
}
