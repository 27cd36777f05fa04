/*
 * Reads the auth-code reply body and emits Pair(ret, value), then completes; if the JSON has no
 * body object, the emitter fails instead.
 */
package com.tencent.qqmail.account

import android.util.Pair
import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.JsonReader
import unnamed.NetworkCallbacks

class AuthCodeSuccessCallback(private val emitter: Emitter<Any?>) : NetworkCallbacks.SuccessCallback {
    override fun run(req: QMNetworkRequest?, resp: QMNetworkResponse) {
        val json = JsonReader.parse(resp.e())
        resp.i(json)
        // resp.d must return a fastjson JSONObject, otherwise the cast throws ClassCastException
        // out of run and the emitter is never called.
        val jsonObj = resp.d() as JSONObject
        val body = jsonObj.getJSONObject("body")
        if (body != null) {
            // fastjson's getIntValue gives 0 for a missing ret, so such a body reads the code
            // field; ret 2 emits Pair(2, "").
            val ret = body.getIntValue("ret")
            // ret 0 carries the auth code, ret 1 a temporary ticket
            val code: String = when (ret) {
                0 -> {
                    body.getString("code")
                }
                1 -> {
                    body.getString("tmpticket")
                }
                else -> {
                    ""
                }
            }
            emitter.onNext(Pair(ret, code))
            emitter.onComplete()
        } else {
            emitter.onError(IllegalStateException("response has no body"))
            emitter.onComplete()
        }
    }
}
