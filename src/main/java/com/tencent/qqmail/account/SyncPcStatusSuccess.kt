/*
 * Reads the get_sync_pc_status response with fastjson. It emits the body's show_bar value when
 * app_code is 0 and a body exists; otherwise it emits a QMCGIError carrying app_code.
 */
package com.tencent.qqmail.account

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.NetworkCallbacks

class SyncPcStatusSuccess(
    private val emitter: Emitter<Any>
) : NetworkCallbacks.SuccessCallback {
    override fun run(request: QMNetworkRequest, response: QMNetworkResponse) {
        var appCode = -1
        var body: JSONObject? = null
        var showBar = 0
        // Any parse failure is swallowed and leaves the defaults, so a response that fails to
        // parse ends as QMCGIError(-1).
        try {
            val result = JSON.parseObject(response.responseString)
            appCode = result.getIntValue("app_code")
            body = result.getJSONObject("body")
            showBar = body.getIntValue("show_bar")
        } catch (ignored: Exception) { }
        // A body without show_bar emits 0, because getIntValue defaults to 0; a missing app_code
        // also reads as 0.
        if (appCode == 0 && body != null) {
            emitter.onNext(showBar)
            emitter.onComplete()
        } else {
            emitter.onError(QMCGIError(appCode))
            emitter.onComplete()
        }
    }
}
