/*
 * Parses the token reply with Gson, maps its body member to OAuthTokenResult, emits it and
 * completes; syntax and shape errors go to onError followed by onComplete.
 */
package com.tencent.qqmail.account

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.NetworkCallbacks
import unnamed.OAuthTokenResult

class MicrosoftTokenSuccessCallback(private val emitter: Emitter<Any?>) : NetworkCallbacks.SuccessCallback {
    override fun run(req: QMNetworkRequest?, resp: QMNetworkResponse) {
        try {
            val jsonParser = JsonParser()
            val result = jsonParser.parse(resp.e())
            val resultObj = result.asJsonObject
            val bodyObj = resultObj["body"]
            val microsoftTokenResult =
                    Gson().fromJson(bodyObj, OAuthTokenResult::class.java)
            emitter.onNext(microsoftTokenResult)
            emitter.onComplete()
        } catch (e: JsonSyntaxException) {
            emitter.onError(e)
            emitter.onComplete()
        } catch (e: IllegalStateException) {
            // An empty body or a non-object top-level value also goes to onError.
            emitter.onError(e)
            emitter.onComplete()
        }
    }
}
