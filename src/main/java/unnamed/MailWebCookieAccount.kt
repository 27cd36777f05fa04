/*
 * Exposes the account as four web-domain cookies: request type app, the uin, the sid itself and
 * the sid hash. This matches the uin form CookieInterceptor builds when Xmtls is disabled, minus
 * the session cookies. The session-cleared and login callbacks do nothing.
 */
package unnamed

import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import com.tencent.qqmail.utilities.qmnetwork.createCookieForDomain
import okhttp3.Cookie

class MailWebCookieAccount : XMailAccountBase() {

    /**
     * A fresh list is built on every call from the account's current uin and sid.
     */
    override fun getCookies(): ArrayList<Cookie> {
        val iter_default = ArrayList<Cookie>()
        iter_default.add(createCookieForDomain("xm_req_type", "app","web.inbox.example"))
        iter_default.add(createCookieForDomain("xm_uin", this.xmailUin.toString(),"web.inbox.example"))
        iter_default.add(createCookieForDomain("xm_uin_sid", this.xmailSid,"web.inbox.example"))
        iter_default.add(createCookieForDomain("xm_ticket_tag", this.getSidHash(),"web.inbox.example"))
        return iter_default
    }

    override fun onSessionCleared() {

    }

    override fun onLoginSuccess(result: LoginResult2?) {

    }

    override fun onLoginError(err: QMCGIError?) {

    }

}
