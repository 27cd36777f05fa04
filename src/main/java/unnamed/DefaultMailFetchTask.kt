/*
 * Verifies the business mail account. It requests a token through UrlAuthHelper.requestCst, then
 * passes the token, the address, the user's bizuin, the first vid, the login type and the flag to
 * LoginManager.verifyBizAccount, which reports to the given LoginCallback2.
 */
package unnamed

import com.tencent.qqmail.protocol.MailUtil
import com.tencent.wework.foundation.api.callback.ICommonResultCallback
import com.tencent.wework.foundation.model.pb.Common

internal class DefaultMailFetchTask(
    private val email: String?,
    private val userInfo: Common.UserInfo?,
    private val loginType: Int,
    private val flag: Boolean,
    private val loginCallback: LoginCallback2
) : Runnable {

    override fun run() {
        UrlAuthHelper.requestCst(object : ICommonResultCallback {
            override fun onResult(code: Int, data: String?) {
                // A null token becomes an empty string, and a null or empty email falls back to
                // MailUtil.getDefaultMail.
                val stAccount = data ?: ""
                val account =
                    if (email.isNullOrEmpty()) MailUtil.getDefaultMail() else email
                // With no userInfo the string template gives the text "null".
                val uin = "${userInfo?.bizuin}"
                val vid = AccountManager2.shareInstance().getVidAt(0)
                LoginManager.verifyBizAccount(
                    account, vid, uin, stAccount, loginType, flag, loginCallback
                )
            }

        }, 5L)
    }
}
