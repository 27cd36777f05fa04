/*
 * Passes the sendable-customer result on as is: the error code, the array of vid arrays, the
 * binary search info entries and the search hint bytes reach the local callback unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IGetEnterpriseCustomerListAndSearachHintCallback

class GetMyTimelineSendableListCallback(val callback: com.tencent.weworklocal.foundation.callback.IGetEnterpriseCustomerListAndSearachHintCallback) : IGetEnterpriseCustomerListAndSearachHintCallback {
    override fun onResult(errorCode: Int, vids: Array<LongArray>?, binarySearchInfos: Array<ByteArray>?, searchHint: ByteArray?) {
        callback.onResult(errorCode, vids, binarySearchInfos, searchHint)
    }
}
