/*
 * Reads app_code from the report_top_vid_list response with Gson and completes the stream: code 0
 * is emitted, and anything else is reported as an error.
 */
package com.tencent.qqmail.account

import com.google.gson.JsonParser
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.QMNetworkCallbacks
import io.reactivex.ObservableEmitter

class ReportTopVidListSuccessListener(
    private val sub: ObservableEmitter<Any>
) : QMNetworkCallbacks.NetworkSuccessCallback {
    override fun run(
        request: QMNetworkRequest?,
        response: QMNetworkResponse?
    ) {
        val jsonParser = JsonParser()
        // A null response, a non-object body or a missing app_code all throw inside runCatching
        // and yield -1; a missing key gives null, so asInt throws.
        val appCode = runCatching {
            val jsonObject = jsonParser.parse(response!!.responseString).asJsonObject
            val appCode = jsonObject["app_code"]
            val app = appCode.asInt
            app
        }.getOrElse { -1 }
        if (appCode == 0) {
            sub.onNext(appCode)
        } else {
            // The error carries -1 whatever code the server sent.
            sub.onError(QMCGIError(-1))
        }
        sub.onComplete()
    }
}
