/*
 * Forwards the code, message and newest-succeed-data response to a required local callback, which
 * is always called, even with a null response.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class GetNewestSucceedDataAdapter(
        private val callback: CustomerServiceToolService.GetNewestSucceedDataCallback
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.GetNewestSucceedDataCallback {
    override fun onResult(p0: Int, p1: String?, rsp: CustomerCgi.GetNewestSucceedDataRsp?) {
        callback.onResult(p0, p1, rsp)
    }
}
