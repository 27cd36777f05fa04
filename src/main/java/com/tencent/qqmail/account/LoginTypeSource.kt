/*
 * Asks the server which receive type applies to an external-mail account through the
 * get_mail_recv_type action and emits the parsed body. Subscribing first attaches success and
 * error handlers to a NetworkCallbacks object. It then builds an AgentCheckLoginTypeReq with the
 * RSA-encrypted account and three 1/0 flags and sends it through VidCgiManager. Success needs a
 * parsed reply, app_code 0 and a body. Every other case emits QMCGIError, and each path ends with
 * onComplete.
 */
package com.tencent.qqmail.account

import com.google.gson.reflect.TypeToken
import com.tencent.qqmail.account.model.AgentCheckLoginTypeReq
import com.tencent.qqmail.account.model.AgentLoginTypeCheckBodyData
import com.tencent.qqmail.account.model.HostInfo
import com.tencent.qqmail.account.viewmodel.AgentProtocolViewModel
import com.tencent.qqmail.utilities.BaseResponse
import com.tencent.qqmail.utilities.GsonUtil
import com.tencent.qqmail.utilities.encryptionalgorithm.RsaEncryption
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.NetworkCallbacks

class LoginTypeSource(
    private val account: String,
    private val loginFlag: Boolean,
    private val secondFlag: Boolean,
    private val loginType: Int,
    private val inHost: HostInfo?,
    private val outHost: HostInfo?,
    private val clientInfo: String?
) : EmitterSource<Any> {

    override fun subscribe(emitter: Emitter<Any>) {
        val oz = NetworkCallbacks()
        oz.setOnSuccess(object : NetworkCallbacks.SuccessCallback {
            override fun run(request: QMNetworkRequest?, response: QMNetworkResponse) {
                QMLog.log(4, "VidCgiManager", "checkLoginType response " + response.responseString)

                var bodyData: AgentLoginTypeCheckBodyData?
                val responseText = response.responseString
                // A parse failure is logged and becomes null instead of throwing out of the
                // callback.
                val baseResponse: BaseResponse<AgentLoginTypeCheckBodyData>? = try {
                    val type = object : TypeToken<BaseResponse<AgentLoginTypeCheckBodyData>>() {}.type
                    GsonUtil.gson.fromJson<Any>(responseText, type) as BaseResponse<AgentLoginTypeCheckBodyData>?
                } catch (e: Exception) {
                    QMLog.logThrowable(6, "GsonUtil", "fromJsonResponse error ", e)
                    null
                }

                // When parsing failed, appCode is -1, so the error carries -1.
                val appCode = baseResponse?.app_code ?: -1
                // All three checks must pass. For example, a reply with app_code 0 but no body
                // emits QMCGIError(0).
                if (baseResponse != null && appCode == 0 && baseResponse.body != null) {
                    bodyData = baseResponse.body as AgentLoginTypeCheckBodyData
                    emitter.onNext(bodyData)
                    emitter.onComplete()
                } else {
                    emitter.onError(QMCGIError(appCode))
                    emitter.onComplete()
                }
            }
        })
        oz.setOnError(object : NetworkCallbacks.ErrorCallback {
            override fun run(request: QMNetworkRequest?, response: QMNetworkResponse?, e: QMNetworkError?) {
                // The network error is forwarded as is, followed by completion.
                emitter.onError(e!!)
                emitter.onComplete()
            }
        })

        // Here the account itself is encrypted before sending, not only a password.
        val encryptedAccount = RsaEncryption.encryptBeforeSend(account)
        val encryptedFlag = if (loginFlag) 1 else 0
        val secondFlagValue = if (secondFlag) 1 else 0
        // The agent protocol's special login types (isSpecialLoginMode) are sent as 1, every other value as 0.
        val loginTypeValue = if (AgentProtocolViewModel.isSpecialLoginMode(loginType)) 1 else 0

        // Arguments are positional, so their order must match the AgentCheckLoginTypeReq
        // constructor.
        val req = AgentCheckLoginTypeReq(
            inHost,
            outHost,
            clientInfo,
            encryptedAccount,
            encryptedFlag,
            secondFlagValue,
            loginTypeValue
        )
        QMLog.log(4, "VidCgiManager", "checkLoginType req=$req")
        VidCgiManager.instance.sendCgi(
            "external_mail",
            "action=get_mail_recv_type&t=external_mail.json&f=xhtml&error=app",
            req,
            oz
        )
    }
}
