/*
 * Adapts a local three-int callback to the wework-package one, relaying the error code and both
 * integer values unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonThreeIntCallback

class FetchWelcomeMessageIntervalTimeForwarder(private val callback: com.tencent.weworklocal.foundation.callback.ICommonThreeIntCallback?) :
    ICommonThreeIntCallback {
    override fun onResult(errCode: Int, st1: Int, st2: Int) {
        // A null callback drops the result without error.
        callback?.onResult(errCode, st1, st2)
    }
}
