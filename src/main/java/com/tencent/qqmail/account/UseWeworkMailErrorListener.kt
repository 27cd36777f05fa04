/*
 * Ends the useweworkmail stream from UseWeworkMailSource with the network error, substituting a
 * NullPointerException when none is given so the subscriber always receives a throwable.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.QMNetworkCallbacks
import io.reactivex.ObservableEmitter

class UseWeworkMailErrorListener(
    private val sub: ObservableEmitter<Any>
) : QMNetworkCallbacks.NetworkErrorCallback {
    override fun run(
        request: QMNetworkRequest?,
        response: QMNetworkResponse?,
        error: QMNetworkError?
    ) {
        sub.onError(error ?: NullPointerException("no network error given"))
        sub.onComplete()
    }
}
