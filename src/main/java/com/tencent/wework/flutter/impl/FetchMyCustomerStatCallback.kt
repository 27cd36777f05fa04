/*
 * Bridges a callback-based stat fetch to a coroutine by wrapping the callback's res in an
 * Int32Value and resuming the waiting caller.
 */
package com.tencent.wework.flutter.impl

import com.tencent.weworklocal.foundation.callback.ICommonCallback2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import wxwork.Wrappers.Int32Value

class FetchMyCustomerStatCallback(private val continuation: Continuation<Int32Value>) : ICommonCallback2 {
    /**
     * code is ignored, so the caller gets res whatever the outcome code is.
     */
    override fun onResult(code: Int, res: Int) {
        val value = Int32Value()
        value.value = res

        continuation.resume(value)
    }
}
