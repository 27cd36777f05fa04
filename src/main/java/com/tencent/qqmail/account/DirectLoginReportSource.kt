/*
 * Reports a login detail for a directly configured mail account to the server, then emits that
 * same account back. Before sending, the account password and the receive and send host passwords
 * are encrypted with RsaEncryption. Host passwords are dropped when a host has no username, and a
 * refresh token is attached to hosts that do. The reply's app_code decides the outcome: 0, and any
 * code other than -1, -391 or -104, passes the account through. Those three codes, or an
 * unparsable reply (mapped to -1), become a QMCGIError.
 */
package com.tencent.qqmail.account

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.tencent.qqmail.account.model.HostInfo
import com.tencent.qqmail.account.model.ReportDirectProtocolLoginReq
import com.tencent.qqmail.utilities.BaseResponse
import com.tencent.qqmail.utilities.GsonUtil
import com.tencent.qqmail.utilities.encryptionalgorithm.RsaEncryption
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import java.lang.reflect.Type
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.LoginResult2
import unnamed.NetworkCallbacks

class DirectLoginReportSource<T>(private val mailAccount: LoginResult2,
                                 private val password: String,
                                 private val refreshToken: String?,
                                 private val flag: Boolean) : EmitterSource<LoginResult2> {
    override fun subscribe(sub: Emitter<LoginResult2>) {
        val callbacks = NetworkCallbacks().apply {
            onSuccess = NetworkCallbacks.SuccessCallback { _, response ->
                QMLog.log(Log.INFO, "VidCgiManager", "reportDirectLoginDetail ${response.responseString}")
                val responseString = response.responseString
                val baseResponse: BaseResponse<Any>? = try {
                    val type: Type = object : TypeToken<BaseResponse<Any>>() {}.type
                    GsonUtil.gson.fromJson(responseString, type)
                } catch (e: Exception) {
                    QMLog.logThrowable(Log.ERROR, "GsonUtil", "fromJsonResponse error ", e)
                    null
                }
                // A missing or unparsable envelope counts as -1, so it lands in the error branch
                // below.
                val code = baseResponse?.app_code ?: -1
                if (code == 0) {
                    sub.onNext(mailAccount)
                    sub.onComplete()
                } else {
                    // Only these three codes fail the report. For example, code 5 still emits
                    // mailAccount, so every other nonzero code is handled like success.
                    when(code) {
                        -1,
                        -391,
                        -104 -> {
                            sub.onError(QMCGIError(code))
                            sub.onComplete()
                        }
                        else -> {
                            sub.onNext(mailAccount)
                            sub.onComplete()
                        }
                    }
                }
            }
            onError = NetworkCallbacks.ErrorCallback { _, _, e ->
                sub.onError(e)
                sub.onComplete()
            }
        }
        val encryptedPwd = RsaEncryption.encryptBeforeSend(password)
        // The receive info must exist: a null result throws here before any request is sent.
        // Fields on the returned object are overwritten below before it goes into the request.
        val recvInfo = HostInfo.findRecvInfoWithPwd(mailAccount.profileObject)!!
        // A host password is encrypted only when both the username and the password are non-empty.
        if (!recvInfo.username.isNullOrEmpty()) {
            if (!recvInfo.pwd.isNullOrEmpty()) {
                recvInfo.pwd = RsaEncryption.encryptBeforeSend(recvInfo.pwd)
            }
        }
        // Without a username the password is cleared, so no host password is sent for that host.
        if (recvInfo.username.isNullOrEmpty()) {
            recvInfo.pwd = null
        }
        // This checks for blank, while the checks above test for empty. A username of only spaces
        // therefore keeps its encrypted password but gets no refresh token.
        if (!recvInfo.username.isNullOrBlank()){
            if (!refreshToken.isNullOrEmpty()) {
                recvInfo.refresh_token = refreshToken
            }
        }
        // The send info may be null. In that case the three rules are skipped and null is passed
        // to the request.
        val sendInfo = HostInfo.findSendInfoWithPwd(mailAccount.profileObject)
        if (sendInfo != null) {
            if (!sendInfo.username.isNullOrEmpty()) {
                if (!sendInfo.pwd.isNullOrEmpty()) {
                    sendInfo.pwd = RsaEncryption.encryptBeforeSend(sendInfo.pwd)
                }
            }
            if (sendInfo.username.isNullOrEmpty()) {
                sendInfo.pwd = null
            }
            if (!sendInfo.username.isNullOrBlank()) {
                if (!refreshToken.isNullOrEmpty()) {
                    sendInfo.refresh_token = refreshToken
                }
            }
        }
        val req = ReportDirectProtocolLoginReq(
            mailAccount.email,
            encryptedPwd,
            recvInfo,
            sendInfo,
            if (flag) 1 else 0
        ).apply {
            // The vid is converted to its string form and encrypted before it is set on the
            // request.
            encode_vid = RsaEncryption.encryptBeforeSend(mailAccount.vid.toString())
        }
        VidCgiManager.instance.sendCgi("external_mail",
            "action=report_domain_host&t=external_mail.json&f=xhtml&error=app", req, callbacks)
    }
}
