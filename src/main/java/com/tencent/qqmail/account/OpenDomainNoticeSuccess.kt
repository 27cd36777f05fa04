/*
 * Reports the open-notice request as succeeded by emitting true and completing. Neither the
 * response body nor its result code is read, so any delivered response counts.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.NetworkCallbacks

class OpenDomainNoticeSuccess(
    private val emitter: Emitter<Any>
) : NetworkCallbacks.SuccessCallback {
    override fun run(request: QMNetworkRequest, response: QMNetworkResponse) {
        emitter.onNext(true)
        emitter.onComplete()
    }
}
