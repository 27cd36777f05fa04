package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.NetworkCallbacks

class EnterTabReportErrorCallback(private val emitter: Emitter) : NetworkCallbacks.ErrorCallback {
    /**
     * Passes the network error on unchanged, even if null, then completes the emitter.
     */
    override fun run(request: QMNetworkRequest?, response: QMNetworkResponse?, e: QMNetworkError?) {
        emitter.onError(e)
        emitter.onComplete()
    }
}
