/*
 * Marks set_read_weekly as done on any successful network response: the body is never read, so
 * true is emitted and the stream completes whatever app_code the server returned.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.QMNetworkCallbacks
import io.reactivex.ObservableEmitter

class SetReadWeeklySuccessListener(
    private val sub: ObservableEmitter<Any>
) : QMNetworkCallbacks.NetworkSuccessCallback {
    override fun run(
        request: QMNetworkRequest?,
        response: QMNetworkResponse?
    ) {
        sub.onNext(true)
        sub.onComplete()
    }

}
