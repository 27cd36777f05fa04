/*
 * Relays the wework IFetchWelcomeMessageCallback result, a code and a string, to the local
 * callback, ignoring it when null.
 */
package com.tencent.weworklocal.foundation.logic

class CustomerServiceToolServiceFetchWelcomeMessage1(private val callback: CustomerServiceToolService.IFetchWelcomeMessageCallback?) :
    com.tencent.wework.foundation.logic.CustomerServiceToolService.IFetchWelcomeMessageCallback {

    override fun onResult(p0: Int, p1: String?) {
        callback?.onResult(p0, p1)
    }



}
