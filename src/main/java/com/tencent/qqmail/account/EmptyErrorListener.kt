/*
 * Error callback that ignores the failure, with no logging and no rethrow. It has no state, so
 * this one instance can be set on any number of callbacks.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.NetworkCallbacks

object EmptyErrorListener : NetworkCallbacks.ErrorCallback {
    override fun run(request: QMNetworkRequest, response: QMNetworkResponse, e: QMNetworkError) {

    }
}
