package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IFetchSendAbleCusotmerCountCallback

/**
 * Forwards sendable customer count results to the callback held by the outer
 * FetchSendAbleCusotmerCountCallback, which is read again on each result.
 */
class FetchSendAbleCusotmerCountResultCallback(val outer: FetchSendAbleCusotmerCountCallback):
    IFetchSendAbleCusotmerCountCallback {
    override fun onResult(errCode: Int, sendable: Boolean, count: Int) {
        outer.callback.onResult(errCode, sendable, count)
    }


}
