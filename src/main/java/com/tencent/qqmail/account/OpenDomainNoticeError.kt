/*
 * Passes a failed open-notice request straight to the emitter as an error, with no disposed check
 * and no onComplete call afterwards.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.NetworkCallbacks

class OpenDomainNoticeError(
    private val emitter: Emitter<Any>
) : NetworkCallbacks.ErrorCallback {
    override fun run(request: QMNetworkRequest, response: QMNetworkResponse, e: QMNetworkError) {
        emitter.onError(e)
    }
}
