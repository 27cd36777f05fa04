/*
 * Turns the agree_sync_pc response body into the stream's result: app_code 0 is emitted and
 * completes the stream, and any other code ends it with a QMCGIError carrying that code.
 */
package com.tencent.qqmail.account

import com.alibaba.fastjson.JSON
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.QMNetworkCallbacks
import io.reactivex.ObservableEmitter

class AgreeSyncPcSuccessListener(
    private val sub: ObservableEmitter<Any>
) : QMNetworkCallbacks.NetworkSuccessCallback {
    override fun run(
        request: QMNetworkRequest?,
        response: QMNetworkResponse?
    ) {
        // A null response or a body that is not a JSON object throws inside the try and maps to
        // -1, which takes the error branch.
        val appCode = try {
            JSON.parseObject(response!!.responseString).getIntValue("app_code")
        } catch (e: Exception) {
            -1
        }
        if (appCode == 0) {
            sub.onNext(appCode)
            sub.onComplete()
        } else {
            sub.onError(QMCGIError(appCode))
            sub.onComplete()
        }
    }
}
