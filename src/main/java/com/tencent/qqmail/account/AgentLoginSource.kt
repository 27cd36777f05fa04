/*
 * Runs an external-mail login check and reports the outcome through the emitter passed to
 * subscribe. Subscribing first attaches success and error handlers to a NetworkCallbacks object.
 * It then builds an AgentLoginReq from RSA-encrypted credentials and integer flags and sends it
 * through VidCgiManager. The success handler parses the reply as BaseResponse<AgentLoginData> and
 * emits the body when app_code is 0; any other code is emitted as a QMCGIError. Both handlers call
 * onComplete after onNext or onError.
 */
package com.tencent.qqmail.account

import com.google.gson.reflect.TypeToken
import com.tencent.qqmail.account.model.AgentLoginData
import com.tencent.qqmail.account.model.AgentLoginReq
import com.tencent.qqmail.account.model.HostInfo
import com.tencent.qqmail.utilities.BaseResponse
import com.tencent.qqmail.utilities.GsonUtil
import com.tencent.qqmail.utilities.encryptionalgorithm.RsaEncryption
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import com.tencent.wework.common.utils.WwUtil
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.NetworkCallbacks
import unnamed.StringChecker

class AgentLoginSource(
    private val account: String,
    private val password: String?,
    private val loginFlag: Boolean,
    private val forceSend: Boolean,
    private val secondaryPassword: String,
    private val isAgent: Boolean,
    private val inHost: HostInfo?,
    private val outHost: HostInfo?,
    private val clientInfo: String?,
    private val sessionInfo: String?,
    private val couldGidLogin: Boolean = false
) : EmitterSource<Any> {

    override fun subscribe(emitter: Emitter<Any>) {
        val oz = NetworkCallbacks()
        oz.setOnSuccess(object : NetworkCallbacks.SuccessCallback {
            override fun run(request: QMNetworkRequest?, response: QMNetworkResponse) {
                QMLog.log(4, "VidCgiManager", "agentExmailServerLogin " + response.responseString)

                var bodyData: AgentLoginData?
                val responseText = response.responseString
                // A parse failure is logged and becomes null, so a malformed reply reaches the
                // error branch below instead of throwing out of the callback.
                val baseResponse: BaseResponse<AgentLoginData>? = try {
                    val type = object : TypeToken<BaseResponse<AgentLoginData>>() {}.type
                    GsonUtil.gson.fromJson<Any>(responseText, type) as BaseResponse<AgentLoginData>?
                } catch (e: Exception) {
                    QMLog.logThrowable(6, "GsonUtil", "fromJsonResponse error ", e)
                    null
                }
                // When parsing failed, appCode is -1, which selects the error branch.
                val appCode = baseResponse?.app_code ?: -1
                // Without a body, a fresh AgentLoginData(account) is used, so bodyData is non-null
                // for the alias step and the emit.
                bodyData = baseResponse?.body as AgentLoginData? ?: AgentLoginData(account)

                val actualAlias = bodyData.actual_login_alias
                // A null or empty alias from the server is replaced with the account typed in, so
                // the emitted data carries at least that name.
                if (actualAlias == null || actualAlias.isEmpty()) {
                    bodyData.actual_login_alias = account
                }

                // Only code 0 counts as success; for example, unparsable text gives -1 and emits
                // QMCGIError(-1).
                if (appCode == 0) {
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
                emitter.onError(e!!)
                emitter.onComplete()
            }
        })

        // A null or empty password stays null instead of being encrypted.
        var encryptedPassword =
            if (password.isNullOrEmpty()) null else RsaEncryption.encryptBeforeSend(password)
        var encryptedFlag = if (loginFlag) 1 else 0

        // The encrypted password goes into exactly one of the two fields. For example, with
        // forceSend true and password "x", requestPassword is "" and requestAuthKey holds
        // encrypted "x". With both conditions false, the fields swap.
        var requestPassword = if (StringChecker.matches(account) || forceSend) "" else encryptedPassword
        var requestAuthKey =
            if (StringChecker.matches(account) || forceSend) encryptedPassword else ""

        // The secondary password is encrypted and sent only when StringChecker.matches(account) is
        // true and it is non-empty; otherwise the field is an empty string.
        var secondaryEncrypted = ""
        if (StringChecker.matches(account) && secondaryPassword.isNotEmpty()) {
            secondaryEncrypted = RsaEncryption.encryptBeforeSend(secondaryPassword)
        }

        // Arguments are positional, so their order must match the AgentLoginReq constructor. The
        // booleans isAgent and couldGidLogin are sent as 1 or 0.
        val req = AgentLoginReq(
            account,
            requestPassword,
            inHost,
            outHost,
            encryptedFlag,
            clientInfo,
            sessionInfo,
            requestAuthKey,
            WwUtil.getDeviceInfo(),
            secondaryEncrypted,
            if (isAgent) 1 else 0,
            if (couldGidLogin) 1 else 0
        )

        QMLog.log(4, "VidCgiManager", "agentExmailServerLogin req=$req")
        VidCgiManager.instance.sendCgi(
            "external_mail",
            "action=check_externalmail_pwd&t=external_mail.json&f=xhtml&error=app",
            req,
            oz
        )
    }
}
