/*
 * Logs at level 4 that a pushMailForReceives request succeeded. The response is not read, and the
 * stateless object can be reused.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.NetworkCallbacks

object PushMailSuccessListener : NetworkCallbacks.SuccessCallback {
    override fun run(request: QMNetworkRequest, response: QMNetworkResponse) {
        QMLog.log(4, "VidCgiManager", "pushMailForReceives success ")
    }
}
