/*
 * Passes a failed get_sync_pc_status request to the emitter as an error and then calls onComplete,
 * as SyncPcStatusSuccess does in its error branch.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.NetworkCallbacks

class SyncPcStatusError(
    private val emitter: Emitter<Any>
) : NetworkCallbacks.ErrorCallback {
    override fun run(request: QMNetworkRequest, response: QMNetworkResponse, e: QMNetworkError) {
        emitter.onError(e)
        emitter.onComplete()
    }
}
