package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.NetworkCallbacks

class DefaultMailErrorCallback(
    private val emitter: Emitter<Any>
) : NetworkCallbacks.ErrorCallback {

    override fun run(
        request: QMNetworkRequest?,
        response: QMNetworkResponse?,
        error: QMNetworkError?
    ) {
        // The error is forwarded only while the subscriber is still active; it is passed through
        // unchanged.
        if (!emitter.isDisposed) {
            emitter.onError(error!!)
        }
    }
}
