/*
 * Reads the JSON response's "body" object and emits a pair of the prefill alias and a login-by-gid
 * flag to the emitter, then completes it. Any parse or cast failure is reported instead as a
 * "parse json failed" error, unless the emitter is already disposed.
 */
package com.tencent.qqmail.account

import android.util.Pair

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse

import unnamed.Emitter
import unnamed.NetworkCallbacks

class PrefillAliasCallback(private val emitter: Emitter<Pair<String, Boolean>>) : NetworkCallbacks.SuccessCallback{
    override fun run(request: QMNetworkRequest, response: QMNetworkResponse) {
        try {
            // A missing "body" key gives null here rather than throwing. A "body" that is not a
            // JSON object fails the cast and goes to the catch block.
            val bodyJson = JSON.parseObject(response.getBodyString()).get("body") as JSONObject?
            val prefillAlias = bodyJson?.get("prefill_alias") as String? ?: ""
            // True only for the string "1". A missing key compares null with "1" and gives false.
            val loginByGid = bodyJson?.get("login_by_gid") as String? == "1"
            if (!emitter.isDisposed) {
                emitter.onNext(Pair(prefillAlias, loginByGid))
            }
            emitter.onComplete()

        } catch (e : Exception) {
            if (!emitter.isDisposed) {
                emitter.onError(Throwable("parse json failed"))
            }
        }
    }
}
