/*
 * Relays customer search list results between two same-named enterprise customer list callback
 * interfaces.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IGetEnterpriseCustomerListCallback

class SearchCustomerListForwarder(private val callback: com.tencent.weworklocal.foundation.callback.IGetEnterpriseCustomerListCallback?) : IGetEnterpriseCustomerListCallback {

    override fun onResult(code: Int, b: Array<LongArray>?, b2: Array<ByteArray>?) {
        // Both nested arrays pass through as given; with no callback, nothing happens.
        callback?.onResult(code, b, b2)
    }
}
