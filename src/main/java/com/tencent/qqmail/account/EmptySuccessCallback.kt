/*
 * Success callback that ignores the request and response and does nothing, usable where a handler
 * is required.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.NetworkCallbacks

object EmptySuccessCallback : NetworkCallbacks.SuccessCallback {
    override fun run(request: QMNetworkRequest?, response: QMNetworkResponse?) {
    }
}
