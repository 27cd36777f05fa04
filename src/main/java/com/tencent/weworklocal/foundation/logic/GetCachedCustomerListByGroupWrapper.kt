/*
 * Relays paged customer-list results from the wework pager callback to the optional local one,
 * passing the code, id arrays, data arrays and page number through unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IGetEnterpriseCustomerListPagerCallback

class GetCachedCustomerListByGroupWrapper(val callback: com.tencent.weworklocal.foundation.callback.IGetEnterpriseCustomerListPagerCallback?) : IGetEnterpriseCustomerListPagerCallback {
    override
    fun onResult(code: Int, ids: Array<out LongArray>?, data: Array<out ByteArray>?, page: Int) {
        // A null local callback drops the page.
        callback?.onResult(code,ids,data,page)
    }

}
