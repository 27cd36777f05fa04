/*
 * Passes a failed weekly-notice request to the emitter as an error, without calling onComplete; a
 * null error makes the !! throw.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.NetworkCallbacks

class WeeklyNoticeErrorCallback(private val emitter: Emitter<Any?>) : NetworkCallbacks.ErrorCallback {
    override fun run(req: QMNetworkRequest?, resp: QMNetworkResponse?, e: QMNetworkError?) {
        emitter.onError(e!!)
    }
}
