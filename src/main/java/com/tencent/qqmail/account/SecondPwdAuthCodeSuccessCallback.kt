/*
 * Reads the second-password auth-code reply and emits Pair(ret, ticket), then completes; a reply
 * without a body object fails the emitter without onComplete.
 */
package com.tencent.qqmail.account

import android.util.Pair
import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.JsonReader
import unnamed.NetworkCallbacks

class SecondPwdAuthCodeSuccessCallback(private val emitter: Emitter<Any?>) : NetworkCallbacks.SuccessCallback {
    override fun run(req: QMNetworkRequest?, resp: QMNetworkResponse) {
        val json = JsonReader.parse(resp.e())
        resp.i(json)
        val jsonObj = resp.d() as JSONObject
        val body = jsonObj.getJSONObject("body")
        if (body != null) {
            val ret = body.getIntValue("ret")
            // ret 0 with a code key yields the code. Otherwise any tmpticket is used whatever ret
            // is, so ret 0 with only tmpticket t emits Pair(0, t). With neither key, the string is
            // empty.
            val tmpTicket: String = when {
                ret == 0 && body.containsKey("code") -> body.getString("code")
                body.containsKey("tmpticket") -> body.getString("tmpticket")
                else -> {
                    ""
                }
            }
            emitter.onNext(Pair(ret, tmpTicket))
            emitter.onComplete()
        } else {
            emitter.onError(IllegalStateException("response has no body"))
        }
    }
}
