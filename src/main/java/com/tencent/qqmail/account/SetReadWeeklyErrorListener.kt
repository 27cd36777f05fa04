/*
 * Reports a failed set_read_weekly request to the emitter from SetReadWeeklySource. The error is
 * skipped once the subscriber has disposed, and no onComplete follows, since onError already ends
 * the stream.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.QMNetworkCallbacks
import io.reactivex.ObservableEmitter

class SetReadWeeklyErrorListener(
    private val sub: ObservableEmitter<Any>
): QMNetworkCallbacks.NetworkErrorCallback {
    override fun run(
        request: QMNetworkRequest?,
        response: QMNetworkResponse?,
        error: QMNetworkError?
    ) {
        if(!sub.isDisposed)
            sub.onError(error ?: NullPointerException("no network error given"))
    }
}
