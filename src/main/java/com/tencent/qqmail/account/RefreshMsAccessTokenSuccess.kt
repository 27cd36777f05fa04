/*
 * Parses the token refresh cgi response and turns it into one emitter outcome. The JSON "body"
 * member is mapped to OAuthTokenResult with Gson. The error types REAUTH, CONTACTADMIN and UNKNOWN
 * become an OAuthTokenErrorReAuth error, and any other code emits the result as a value. Each
 * branch, including parse failures, ends with onComplete after its value or error.
 */
package com.tencent.qqmail.account

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.tencent.qqmail.account.room.OAuthTokenErrorReAuth
import com.tencent.qqmail.account.room.OAuthTokenErrorType
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.NetworkCallbacks
import unnamed.OAuthTokenResult

class RefreshMsAccessTokenSuccess(
    private val emitter: Emitter<Any>
) : NetworkCallbacks.SuccessCallback {
    override fun run(request: QMNetworkRequest, response: QMNetworkResponse) {
        try {
            val parse = JsonParser().parse(response.responseString)
            // asJsonObject throws IllegalStateException when the top level is not an object, for
            // example an array; the second catch reports that case.
            val jsonObject = parse.asJsonObject
            val dataObject = jsonObject.get("body")
            // Gson returns null for a missing or JSON-null body. The elvis turns that into a
            // JsonSyntaxException, so it takes the same error path as malformed JSON.
            val tokenResult = Gson().fromJson(dataObject, OAuthTokenResult::class.java)
                ?: throw JsonSyntaxException("Response has no body")
            if (tokenResult.errorCode == OAuthTokenErrorType.REAUTH.type
                || tokenResult.errorCode == OAuthTokenErrorType.CONTACTADMIN.type
                || tokenResult.errorCode == OAuthTokenErrorType.UNKNOWN.type) {
                emitter.onError(OAuthTokenErrorReAuth())
                emitter.onComplete()
            } else {
                emitter.onNext(tokenResult)
                emitter.onComplete()
            }
        } catch (exp: JsonSyntaxException) {
            emitter.onError(exp)
            emitter.onComplete()
        } catch (exp: IllegalStateException) {
            emitter.onError(exp)
            emitter.onComplete()
        }
    }
}
