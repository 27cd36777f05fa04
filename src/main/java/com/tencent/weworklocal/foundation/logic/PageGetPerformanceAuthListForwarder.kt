/*
 * Wraps the local performance-auth-list callback as a three-argument Kotlin function; unlike most
 * forwarders here, the response parameter is non-null, so a null response cannot be passed.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class PageGetPerformanceAuthListForwarder(private val callback: CustomerServiceToolService.IPageGetPerformanceAuthListRspCallback) :
    Function3<Int, String?, CustomerCgi.PageGetPerformanceAuthListRsp, Unit> {

    override fun invoke(errorCode: Int, errorMsg: String?, data: CustomerCgi.PageGetPerformanceAuthListRsp) {
        callback.onResult(errorCode, errorMsg, data)
    }
}
