/*
 * Forwards a network error to an RxJava emitter and then completes it. The error argument must be
 * non-null: a null throws a NullPointerException before anything is emitted.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.QMNetworkCallbacks
import io.reactivex.ObservableEmitter

class EnterTabReportErrorCallback(private val sub: ObservableEmitter<Any>) : QMNetworkCallbacks.NetworkErrorCallback {
    override fun run(request: QMNetworkRequest?, response: QMNetworkResponse?, error: QMNetworkError?) {
        sub.onError(error!!)
        sub.onComplete()
    }
}
