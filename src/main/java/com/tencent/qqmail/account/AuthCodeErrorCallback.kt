/*
 * Forwards a failed auth-code request to the emitter as an error and then completes it; a null
 * error makes the !! throw instead of emitting.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.NetworkCallbacks

class AuthCodeErrorCallback(private val emitter: Emitter<Any?>) : NetworkCallbacks.ErrorCallback {
    override fun run(req: QMNetworkRequest?, resp: QMNetworkResponse?, e: QMNetworkError?) {
        emitter.onError(e!!)
        emitter.onComplete()
    }
}
