/*
 * Turns a finished request into a single boolean for the emitter and then completes the stream.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.NetworkCallbacks

class BooleanResultSuccess(
    private val emitter: Emitter<Any>
) : NetworkCallbacks.SuccessCallback {
    override fun run(request: QMNetworkRequest, response: QMNetworkResponse) {
        // Only a result code of 0 gives true; a code such as 3 emits false, and the stream still
        // completes instead of failing.
        emitter.onNext(response.resultCode == 0)
        emitter.onComplete()
    }
}
