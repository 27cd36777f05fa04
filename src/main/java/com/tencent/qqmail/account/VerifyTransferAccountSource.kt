/*
 * Verifies a mail account for transfer by posting, per subscription, a
 * ReportDirectProtocolLoginReq to the external_mail CGI. The request holds the email, the
 * RSA-encrypted password, encrypted vid and the receive and send server settings, whose passwords
 * are encrypted, cleared or paired with the refresh token depending on the username. On app_code 0
 * the stream emits the same AgentLoginResult it was built with; otherwise it ends in an error.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.account.model.HostInfo
import com.tencent.qqmail.account.model.ReportDirectProtocolLoginReq
import com.tencent.qqmail.utilities.BaseResponse
import com.tencent.qqmail.utilities.GsonUtil
import com.tencent.qqmail.utilities.encryptionalgorithm.RsaEncryption
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import unnamed.AgentLoginResult
import unnamed.QMNetworkCallbacks
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class VerifyTransferAccountSource(
    private val mailAccount: AgentLoginResult,
    private val password: String,
    private val refreshToken: String?
) : ObservableOnSubscribe<Any> {
    override fun subscribe(sub: ObservableEmitter<Any>) {
        val req = QMNetworkCallbacks().apply {
            onSuccess = QMNetworkCallbacks.NetworkSuccessCallback { _, response ->
                QMLog.log(4, "VidCgiManager", "reportVerifyTransferAccount ${response.responseString}")
                val baseResponse = GsonUtil.fromJsonResponse(response.responseString, Any::class.java)
                // A null parse result maps to -1 and is treated as a failure.
                val appCode = baseResponse?.app_code ?: -1
                if (appCode == 0) {
                    sub.onNext(mailAccount)
                    sub.onComplete()
                } else {
                    sub.onError(QMCGIError(appCode))
                    sub.onComplete()
                }
            }
            onError = VerifyTransferAccountErrorListener(sub)
        }
        val encryptPwd = RsaEncryption.encryptBeforeSend(password)

        // The !! throws if findRecvInfoWithPwd returns null; unlike the send side, receive
        // settings are required.
        val recvInfo = HostInfo.findRecvInfoWithPwd(mailAccount.profileObject)!!
        // The password is encrypted only when username and password are both non-empty, cleared
        // when the username is empty, and the token is added only for a non-blank username.
        // Example: username "a", pwd "x", token "t" gives an encrypted pwd plus the token;
        // username "" gives pwd null and no token.
        if (!recvInfo.username.isNullOrEmpty() && !recvInfo.pwd.isNullOrEmpty()) {
            recvInfo.pwd = RsaEncryption.encryptBeforeSend(recvInfo.pwd!!)
        }
        if (recvInfo.username.isNullOrEmpty()) {
            recvInfo.pwd = null
        }
        if (!recvInfo.username.isNullOrBlank()) {
            if (!refreshToken.isNullOrEmpty()) {
                recvInfo.refresh_token = refreshToken
            }
        }
        // Send settings get the same three steps but are optional; a null result is passed on as
        // null.
        val sendInfo = HostInfo.findSendInfoWithPwd(mailAccount.profileObject)
        if (sendInfo != null) {
            if (!sendInfo.username.isNullOrEmpty() && !sendInfo.pwd.isNullOrEmpty()) {
                sendInfo.pwd = RsaEncryption.encryptBeforeSend(sendInfo.pwd!!)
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

        val testReq = ReportDirectProtocolLoginReq(
            mailAccount.email,
            encryptPwd,
            recvInfo,
            sendInfo
        )

        // The vid is encrypted from its string form.
        testReq.encode_vid = RsaEncryption.encryptBeforeSend(mailAccount.vid.toString())
        VidCgiManager.sendCgi(
            "external_mail",
            "action=verify_transfer_account&t=external_mail.json&f=xhtml&error=app",
            testReq,
            req
        )
    }
}
