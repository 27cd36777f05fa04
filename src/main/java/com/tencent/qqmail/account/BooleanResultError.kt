/*
 * Forwards a failed network request to the emitter as an error, so whoever waits for the boolean
 * result gets the network error instead of a value.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.NetworkCallbacks

class BooleanResultError(
    private val emitter: Emitter<Any>
) : NetworkCallbacks.ErrorCallback {
    override fun run(request: QMNetworkRequest, response: QMNetworkResponse, e: QMNetworkError) {
        // The disposed check stops the error from being delivered after the subscriber has already
        // let go of the emitter.
        if (!emitter.isDisposed) {
            emitter.onError(e)
        }
    }
}
