/*
 * Error callback that ignores all its arguments and does nothing, usable where a handler is
 * required but a failure needs no reaction.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.NetworkCallbacks

object EmptyErrorCallback : NetworkCallbacks.ErrorCallback {
    override fun run(request: QMNetworkRequest?, response: QMNetworkResponse?, e: QMNetworkError?) {
    }
}
