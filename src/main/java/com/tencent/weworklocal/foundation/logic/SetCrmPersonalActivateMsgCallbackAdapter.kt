/*
 * Lets a three-argument Kotlin function stand in for an ISetCrmPersonalActivateMsgCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class SetCrmPersonalActivateMsgCallbackAdapter(private val callback: CustomerServiceToolService.ISetCrmPersonalActivateMsgCallback) : Function3<Int, String?, WwCustomer.SetCrmPersonalActivateMsgRsp?, Unit> {

    /**
     * A null message or response is passed on as given.
     */
    override fun invoke(code: Int, msg: String?, rsp: WwCustomer.SetCrmPersonalActivateMsgRsp?) {
        callback.onResult(code, msg, rsp)
    }
}
