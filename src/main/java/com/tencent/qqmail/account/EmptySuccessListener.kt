/*
 * Success callback that does nothing with the response. As a stateless object, the single instance
 * can be shared across requests.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.NetworkCallbacks

object EmptySuccessListener : NetworkCallbacks.SuccessCallback {
    override fun run(request: QMNetworkRequest, response: QMNetworkResponse) {

    }
}
