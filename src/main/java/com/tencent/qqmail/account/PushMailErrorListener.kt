/*
 * Logs a failed pushMailForReceives request at level 4 with the error text and does nothing else.
 * The stateless object can be shared by any request.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.NetworkCallbacks

object PushMailErrorListener : NetworkCallbacks.ErrorCallback {
    override fun run(request: QMNetworkRequest, response: QMNetworkResponse, e: QMNetworkError) {
        QMLog.log(4, "VidCgiManager", "pushMailForReceives error $e")
    }
}
