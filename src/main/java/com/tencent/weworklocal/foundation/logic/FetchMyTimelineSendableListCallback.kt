package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IGetEnterpriseCustomerListAndSearachHintCallback

/**
 * Relays the sendable-list result (id arrays, data byte arrays and hint bytes) from the wework
 * callback to the local one unchanged.
 */
class FetchMyTimelineSendableListCallback(private val callback:com.tencent.weworklocal.foundation.callback.IGetEnterpriseCustomerListAndSearachHintCallback):IGetEnterpriseCustomerListAndSearachHintCallback {
    override fun onResult(errCode: Int, ids: Array<out LongArray>?, datas: Array<out ByteArray>?, hint: ByteArray?) {
        callback.onResult(errCode, ids, datas, hint)
    }

}
