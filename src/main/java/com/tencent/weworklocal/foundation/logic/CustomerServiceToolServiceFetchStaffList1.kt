/*
 * Passes results from the wework ICommonResult2DataLongCallback, a code and two long arrays, to
 * the local callback of the same shape, skipping delivery when it is null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonResult2DataLongCallback

class CustomerServiceToolServiceFetchStaffList1(private val callback: ICommonResult2DataLongCallback?) :
    com.tencent.wework.foundation.callback.ICommonResult2DataLongCallback {

    override fun onResult(p0: Int, p1: LongArray?, p2: LongArray?) {
        callback?.onResult(p0, p1, p2)
    }


}
