/*
 * Starts an auth-code exchange for one subscriber: it picks one of two endpoints, builds a
 * form-style parameter string and posts it. AuthCodeSuccessCallback and AuthCodeErrorCallback
 * share the emitter, and nothing is emitted in this method itself.
 */
package com.tencent.qqmail.account

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import unnamed.DockerUtil
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.NetworkCallbacks
import unnamed.NetworkSender

class AuthCodeSource(private val code: String) : EmitterSource<Any?> {
    override fun subscribe(emitter: Emitter<Any?>) {
        val url = if (DockerUtil.hasExmailFreego()) {
            "https://alt-auth.example/oauth/auth?client_id=CLIENT_ID_PLACEHOLDER&response_type=code"
        } else {
            "https://auth.example/oauth/auth?client_id=CLIENT_ID_PLACEHOLDER&response_type=code"
        }
        // mapOf keeps insertion order, so with a clock reading of 123 and code abc the joined
        // string is state=123&code=abc&auth_type=6; each value is joined exactly as it stands.
        val param = mapOf(
            "state" to System.currentTimeMillis().toString(),
            "code" to code,
            "auth_type" to "6"
        )

        val paramString = param.entries.joinToString(separator = "&") {
            "${it.key}=${it.value}"
        }
        QMLog.log(Log.INFO,"VidCgiManager"," getQQMailAuthCode cgi = $url paramString = $paramString")
        val req = QMNetworkRequest(url, QMNetworkRequest.QMHttpMethod.QMHttpMethod_POST)
        req.L(NetworkCallbacks())
        req.m().onSuccess = AuthCodeSuccessCallback(emitter)
        req.m().onError = AuthCodeErrorCallback(emitter)
        req.P(paramString)
        NetworkSender.send(req)
    }
}
