/*
 * On subscription, posts a second-password authentication to one of two auth urls, chosen by
 * DockerUtil.hasExmailFreego(). The outcome goes to SecondPwdAuthCodeSuccessCallback or
 * SecondPwdAuthCodeErrorCallback, both holding the emitter. The form body carries a millisecond
 * timestamp as state, the password, fixed auth and password types, and the temporary ticket.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import java.net.URLEncoder
import unnamed.DockerUtil
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.NetworkCallbacks
import unnamed.NetworkSender

class SecondPwdAuthCodeSubscriber<T>(
    private val secPwd: String,
    private val tmpTicket: String
) : EmitterSource<T> {
    override fun subscribe(emitter: Emitter<T>) {
        val pwdAuthUrl: String = if (DockerUtil.hasExmailFreego()) {
            "https://auth-alt.example/oauth/auth?client_id=YOUR_CLIENT_ID&response_type=code"
        } else {
            "https://auth.example/oauth/auth?client_id=YOUR_CLIENT_ID&response_type=code"
        }
        val map = mapOf(
            "state" to System.currentTimeMillis().toString(),
            "sec_pwd" to secPwd,
            "auth_type" to "7",
            "sec_pwd_type" to "1",
            "tmpticket" to tmpTicket
        )
        // Every value is URL-encoded as UTF-8, so a password such as "a&b" is sent as "a%26b" and
        // cannot split into an extra field.
        val paramString = map.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        // The parameters carry the second password and ticket, so only the cgi is logged.
        QMLog.log(4, "VidCgiManager",
            " getQQMailAuthCodeBySecondPwd cgi = $pwdAuthUrl")
        val req = QMNetworkRequest(pwdAuthUrl, QMNetworkRequest.QMHttpMethod.QMHttpMethod_POST)
        // A fresh NetworkCallbacks is set first because the two setters below act on
        // req.requestCallback.
        req.setRequestCallback(NetworkCallbacks())
        // The emitter is cast to Emitter<Any?> because the callbacks take that type. Generic
        // erasure means T is not checked at runtime.
        req.requestCallback.setOnSuccess(SecondPwdAuthCodeSuccessCallback(emitter as Emitter<Any?>))
        req.requestCallback.setOnError(SecondPwdAuthCodeErrorCallback(emitter as Emitter<Any?>))
        req.setRequestParams(paramString)
        NetworkSender.send(req)
    }
}
