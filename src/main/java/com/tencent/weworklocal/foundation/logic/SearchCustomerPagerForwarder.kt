/*
 * Relays paged customer search results between two same-named pager callback interfaces.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IGetEnterpriseCustomerListPagerCallback

class SearchCustomerPagerForwarder(private val callback: com.tencent.weworklocal.foundation.callback.IGetEnterpriseCustomerListPagerCallback?) : IGetEnterpriseCustomerListPagerCallback {

    override fun onResult(code: Int, b: Array<LongArray>?, b2: Array<ByteArray>?, count: Int) {
        // The count and both arrays pass through untouched; a null callback drops the result.
        callback?.onResult(code, b, b2, count)
    }
}
