/*
 * Completes a customer succession request once a vid is known: it writes that vid into the
 * request, sends the request through the saas service and relays the saas answer to the caller's
 * callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.callback.Callback1

class OperCustomerSucceedNewVidCallback(
    private val service: CustomerServiceToolService,
    private val req: CustomerCgi.OperCustomerRoomSucceedReq?,
    private val callback: CustomerServiceToolService.OperCustomerSucceedNewCallback
) : Callback1<Any> {

    override fun onResult(result: Any?) {
        // Expects a numeric result; an Int 42 becomes 42L, while null or a non-number makes the
        // cast throw.
        onResult((result as Number).toLong())
    }

    fun onResult(vid: Long) {
        req?.toSucceedVid = vid
        val saasService = service.getSaasService()
        saasService.OperCustomerSucceedNew(req, object : com.tencent.wework.foundation.logic.CustomerServiceToolService.OperCustomerSucceedNewCallback {
            override fun onResult(errorCode: Int, errorMsg: String?, data: CustomerCgi.OperCustomerRoomSucceedRsp?) {
                callback.onResult(errorCode, errorMsg, data)
            }
        })
    }
}
