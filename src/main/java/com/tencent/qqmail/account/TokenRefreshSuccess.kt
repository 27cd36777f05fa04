/*
 * Maps the "body" member of the token response to OAuthTokenResult with Gson, emits it and then
 * completes.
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

class TokenRefreshSuccess(
    private val emitter: Emitter<Any>
) : NetworkCallbacks.SuccessCallback {
    override fun run(request: QMNetworkRequest, response: QMNetworkResponse) {
        try {
            val parse = JsonParser().parse(response.responseString)
            val jsonObject = parse.asJsonObject
            val dataObject = jsonObject.get("body")
            // No error code is checked here, so any parsed result is emitted as a value. Only
            // JsonSyntaxException is caught and turned into an error followed by onComplete.
            val tokenResult = Gson().fromJson(dataObject, OAuthTokenResult::class.java)
            emitter.onNext(tokenResult)
            emitter.onComplete()
        } catch (exp: JsonSyntaxException) {
            emitter.onError(exp)
            emitter.onComplete()
        }
    }
}
