/*
 * Performs mail auto-login once the platform login keys are available. From the corp user's bizuin
 * it builds a client signature, encrypts it with sk2, and sends it with the hex st and an
 * RSA-encrypted vid/account id to loginExmail. The response is then handled in one of two ways. A
 * cached email and password are decrypted and verified through LoginManager.verifyBizAccountV0, or
 * else the first entry of qqmail_tkspwd_list is used. Missing keys, decryption failures, error
 * codes, stream errors and thrown exceptions report code 10001 with the auto-login-failed message
 * to the same LoginCallback2.
 */
package unnamed

import android.util.Log
import com.google.protobuf.nano.MessageNano
import com.tencent.qqmail.account.login.exmail.net.model.ExmailLoginResponse
import com.tencent.qqmail.protocol.MailUtil
import com.tencent.qqmail.utilities.encryptionalgorithm.Aes
import com.tencent.qqmail.utilities.encryptionalgorithm.RsaEncryption
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.api.callback.ICommonTypedThreeResultCallback
import com.tencent.wework.foundation.model.pb.Common
import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.wework.foundation.model.pb.WwLoginKeys
import com.tencent.weworklocal.foundation.logic.LoginService
import io.reactivex.functions.Consumer
import wwkauth.Wwauthdef

internal class ExmailAutoLoginCallback(
    private val loginCallback: LoginCallback2,
    private val email: String?,
    private val keepClientData: Boolean
) : ICommonTypedThreeResultCallback<LocalJNI.LoginAuthError, WwLoginKeys.LoginKeys, Common.UserInfo> {

    /**
     * errCode, errorMsg, loginAuthError and peerUserInfo are not read; the user comes from
     * CorpInfoService instead.
     */
    override fun onResult(
        errCode: Int,
        errorMsg: String?,
        loginAuthError: LocalJNI.LoginAuthError?,
        loginKeys: WwLoginKeys.LoginKeys?,
        peerUserInfo: Common.UserInfo?
    ) {
        val corpInfoService = CorpInfoService.get()
        val userInfo = corpInfoService.userInfo
        // A bizuin of 0 or a missing sk2 or st stops here, since the signature and the st hex
        // below need all of them.
        if (userInfo == null || userInfo.bizuin == 0 || loginKeys == null || loginKeys.sk2 == null || loginKeys.st == null) {
            QMLog.log(
                Log.WARN,
                "MailPluginManager",
                "can not autologin, bizuin: ${userInfo?.bizuin}, sk2 is null: ${loginKeys?.sk2 == null}, st is null: ${loginKeys?.st == null}"
            )
            loginCallback.onLogin(LoginResult3().apply {
                code = 10001
                message = WwUtil.context.getString(R.string.auto_login_failed)
            })
            return
        }
        // Building the signature and starting the request sit in one try, so anything thrown
        // synchronously here is logged and reported as failure.
        try {
            val clientSig = Wwauthdef.ClientSig()
            clientSig.bizuin = userInfo.bizuin.toLong()
            // The nonce is a random int from CommonUtils.randomInRange, sent as the bytes of its
            // decimal text; for example, 42 becomes the two bytes of "42".
            val nonceStr = CommonUtils.randomInRange(0, Int.MAX_VALUE - 1).toString()
            clientSig.nonce = nonceStr.toByteArray()
            // The ClientSig is serialised to protobuf nano bytes, encrypted with sk2 by
            // AuthAesEncrypt, and hex-encoded; st is only hex-encoded.
            val newsk2 =
                StringUtils3.bytesToHex(LoginService.getService().AuthAesEncrypt(MessageNano.toByteArray(clientSig), loginKeys.sk2))
            val st = StringUtils3.bytesToHex(loginKeys.st)
            val vid = AccountManager2.shareInstance().getVidAt(0)
            // bid joins the first vid and the current account key with a semicolon; for example,
            // 12 and 34 give "12;34". It is RSA-encrypted before sending.
            val bid = "${AccountManager2.shareInstance().getVidAt(0)};${AccountManager2.shareInstance().currentAccountKey}"
            QMLog.log(
                Log.INFO,
                "MailPluginManager",
                "doAutoLogin bid=$bid, uin ${userInfo.bizuin}"
            )
            // An explicit email wins; a null or empty one falls back to MailUtil.getDefaultMail.
            val email =
                if (this.email.isNullOrEmpty()) MailUtil.getDefaultMail() else this.email
            loginExmail(
                "${userInfo.bizuin}", newsk2, st, RsaEncryption.encryptBeforeSend(bid), email
            ).subscribe(Consumer<ExmailLoginResponse?> { res ->
                QMLog.log(Log.INFO, "MailPluginManager", res.toString())
                // A response with both email and autologinpwd takes the cached-credential path;
                // otherwise the token list is tried.
                if (!StringUtil2.isEmpty(res!!.email) &&
                    !StringUtil2.isEmpty(res.autologinpwd)) {
                    // 旧缓存登录信息。
                    val autoDecodepwd = Aes.Decrypt_CBC128_PKCS7_IVHead(
                        "AES_KEY_PLACEHOLDER".toByteArray(),
                        StringUtil2.toDecodedBytes(res.autologinpwd)
                    )
                    // The password is wrapped in two layers: the AES result is decoded text that
                    // must itself RSA-decrypt. A null at either layer is reported to ReportManager
                    // and fails the login.
                    if (autoDecodepwd == null) {
                        QMLog.log(
                            Log.INFO,
                            "LoginAccountFragment",
                            "decode rsa cache pwd error"
                        )
                        ReportManager.reportOldLoginError(
                            "${userInfo.bizuin}", 0, "", 10003.toString()
                        )
                        loginCallback.onLogin(LoginResult3().apply {
                            code = 10001
                            message = WwUtil.context.getString(R.string.auto_login_failed)
                        })
                        // return@Consumer ends only this lambda, not onResult.
                        return@Consumer
                    }
                    val loginPwData = RsaEncryption.decrypt(
                        StringUtil2.toDecodedBytes(
                            String(
                                autoDecodepwd
                            )
                        )
                    )
                    if (loginPwData == null) {
                        QMLog.log(
                            Log.INFO,
                            "LoginAccountFragment",
                            "decode cache pwd error"
                        )
                        ReportManager.reportOldLoginError(
                            "${userInfo.bizuin}", 0, "", 10003.toString()
                        )
                        loginCallback.onLogin(LoginResult3().apply {
                            code = 10001
                            message = WwUtil.context.getString(R.string.auto_login_failed)
                        })
                        return@Consumer
                    }
                    // The decrypted bytes become the password text, paired with the response's
                    // email and the vid read earlier.
                    LoginManager.verifyBizAccountV0(
                        res.email,
                        String(loginPwData),
                        vid,
                        keepClientData,
                        loginCallback
                    )
                } else {
                    // A nonzero app_code or errcode is reported, but only errcode decides below; a
                    // nonzero app_code alone does not stop the login.
                    if (res.app_code != 0 || res.errcode != 0) {
                        ReportManager.reportOldLoginError(
                            "${userInfo.bizuin}", res.app_code, res.errcode.toString(),
                            res.errtype ?: ""
                        )
                    }
                    if (res.errcode == 0 && res.qqmail_tkspwd_list != null && res.qqmail_tkspwd_list
                            .isNotEmpty()
                    ) {
                        // Only the first list entry is examined; an errorcode other than empty or
                        // "0" is reported and fails the login.
                        if ("" != res.qqmail_tkspwd_list[0].errorcode &&
                            "0" != res.qqmail_tkspwd_list[0].errorcode
                        ) {
                            ReportManager.reportOldLoginError(
                                "${userInfo.bizuin}",
                                0,
                                res.qqmail_tkspwd_list[0].errorcode,
                                ""
                            )
                            loginCallback.onLogin(LoginResult3().apply {
                                code = 10001
                                message = WwUtil.context.getString(R.string.auto_login_failed)
                            })
                            return@Consumer
                        }
                        // The first entry's alias and its AES-decrypted tkspwd are verified as the
                        // account and password.
                        LoginManager.verifyBizAccountV0(
                            res.qqmail_tkspwd_list[0].alias,
                            String(
                                Aes.Decrypt_CBC128_PKCS7_IVHead(
                                    "AES_KEY_PLACEHOLDER".toByteArray(),
                                    StringUtil2.toDecodedBytes(res.qqmail_tkspwd_list[0].tkspwd!!)
                                )
                            ),
                            vid,
                            keepClientData,
                            loginCallback
                        )
                    } else {
                        // A nonzero errcode, or a null or empty list, ends as failure.
                        loginCallback.onLogin(LoginResult3().apply {
                            code = 10001
                            message = WwUtil.context.getString(R.string.auto_login_failed)
                        })
                    }
                }
            }, Consumer<Throwable?> { e ->
                QMLog.j(Log.ERROR, "MailPluginManager", "ExmailLoginManager.autoAuth error", e)
                // Errors emitted by the loginExmail stream are logged and reported as the same
                // failure.
                loginCallback.onLogin(LoginResult3().apply {
                    code = 10001
                    message = WwUtil.context.getString(R.string.auto_login_failed)
                })
            })
        } catch (e: Throwable) {
            // Logged at WARN, unlike the stream error, and reported to the caller with the same
            // result.
            QMLog.j(Log.WARN, "MailPluginManager", "autologin gen Wwauthdef.ClientSig error", e)
            loginCallback.onLogin(LoginResult3().apply {
                code = 10001
                message = WwUtil.context.getString(R.string.auto_login_failed)
            })
        }
    }
}
