/*
 * Bridges a paged record list result from the wework callback interface to the weworklocal one,
 * forwarding every argument as received; a null target discards it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.IGetEnterpriseCustomerListPagerCallback2

class FetchCustomerRecordListCallback(private val callback: IGetEnterpriseCustomerListPagerCallback2?) :
    com.tencent.wework.foundation.callback.IGetEnterpriseCustomerListPagerCallback2 {
    override fun onResult(errorCode: Int, keys: Array<out LongArray>?, data: Array<out ByteArray>?, nextStart: Int, totalCount: Int) {
        callback?.onResult(errorCode, keys, data, nextStart, totalCount)
    }

}
