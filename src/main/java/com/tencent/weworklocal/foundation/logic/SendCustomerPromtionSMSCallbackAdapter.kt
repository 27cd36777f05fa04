/*
 * Lets a two-argument Kotlin function stand in for a SendCustomerPromtionSMSCallback, forwarding
 * code and message.
 */
package com.tencent.weworklocal.foundation.logic

class SendCustomerPromtionSMSCallbackAdapter(private val callback: CustomerServiceToolService.SendCustomerPromtionSMSCallback) : Function2<Int, String?, Unit> {

    override fun invoke(code: Int, msg: String?) {
        callback.onResult(code, msg)
    }
}
