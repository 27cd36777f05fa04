/*
 * Bridges the wework IGetEnterpriseCustomerListAndSearachHintCallback to the local one, passing
 * the code, the array of long arrays and both byte payloads unchanged, and skipping delivery when
 * the local callback is null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.IGetEnterpriseCustomerListAndSearachHintCallback

class CustomerServiceToolServiceFetchTemplateNotiMassSendableCustomerList1(private val callback: IGetEnterpriseCustomerListAndSearachHintCallback?) :
    com.tencent.wework.foundation.callback.IGetEnterpriseCustomerListAndSearachHintCallback {

    override fun onResult(p0: Int, p1: Array<LongArray?>?, p2: Array<ByteArray?>?, p3: ByteArray?) {
        callback?.onResult(p0, p1, p2, p3)
    }


}
