/*
 * On subscription, posts a refresh_token grant directly to the hard-coded OAuth token endpoint
 * with NetworkSender, without going through VidCgiManager. Success is handed to
 * TokenRefreshSuccess with the emitter, and failures go to TokenRefreshError.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.NetworkCallbacks
import unnamed.NetworkSender

class TokenRefreshSubscriber(
    private val refreshToken: String
) : EmitterSource<Any> {
    override fun subscribe(emitter: Emitter<Any>) {
        val callbacks = NetworkCallbacks().apply {
            setOnSuccess(TokenRefreshSuccess(emitter))
            setOnError(TokenRefreshError)
        }
        val map = mapOf(
            "client_id" to "YOUR_MICROSOFT_CLIENT_ID",
            "grant_type" to "refresh_token",
            "refresh_token" to refreshToken,
        )
        // Values are joined without URL encoding, in map order: client_id, then grant_type, then
        // refresh_token.
        val paramString = map.entries.joinToString("&") { "${it.key}=${it.value}" }
        // Only the endpoint is logged; the refresh token carried in the params is not.
        QMLog.log(4, "VidCgiManager",
            " start refresh access token with cgi https://login.microsoftonline.com/common/oauth2/v2.0/token")
        val req = QMNetworkRequest("https://login.microsoftonline.com/common/oauth2/v2.0/token",
            QMNetworkRequest.QMHttpMethod.QMHttpMethod_POST)
        req.setRequestCallback(callbacks)
        req.setRequestParams(paramString)
        NetworkSender.send(req)
    }
}
