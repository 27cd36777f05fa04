/*
 * Supplies the OkHttp client and base URL for one account's mail service calls. It also defines an
 * interceptor that replaces a request's "cookie-type" header with a Cookie header built from the
 * account. Each cookie builder varies on two things: whether XmtlsConfigItem is enabled, and
 * whether the account is a VidAccountManager (keyed by vid) or keyed by uin. Requests that lack
 * "cookie-type" are passed on unchanged.
 */
package unnamed

import android.text.TextUtils
import com.tencent.qqmail.utilities.qmnetwork.OKHttpClientFactory
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class MailHttpClient(var account: XMailAccount) : ServiceConfig() {

    var enabled: Boolean = true

    /**
     * Created once per MailHttpClient and returned by every getClient call.
     */
    private val client: OkHttpClient = OKHttpClientFactory.createClient(account, true);

    override fun getClient(): OkHttpClient {
        return client
    }

    override fun getBaseUrl(): String {
        return "https://app.inbox.example"
    }

    /**
     * 使用 header `cookie-type` 使用不同种类的 Cookie
     * 可选
     */
    class CookieInterceptor(val account: XMailAccount) : Interceptor {

        // 根据 account 获取 cookie

        fun buildSidCookie(): String {
            // With XmtlsConfigItem enabled, only the id and the sid hash are sent, under an
            // app-vid-sid or app-uin-sid request type. With it disabled, xm_vid_sid or xm_uin_sid
            // also carries the sid itself.
            if (XmtlsConfigItem.enabled.get()) {
                // Vid accounts use accountId as xm_vid and never append session cookies. Uin
                // accounts append buildSessionCookies, so when that returns "" the string ends in
                // a bare ";".
                if (account is VidAccountManager) {
                    // xm_vid=xxx;xm_ticket_tag=xxx
                    return "xm_req_type=app-vid-sid;" +
                            "xm_vid=${(account as VidAccountManager).accountId};" +
                            "xm_ticket_tag=${account.getSidHash()}"
                } else {
                    // xm_uin=xxx;xm_ticket_tag=xxx
                    return "xm_req_type=app-uin-sid;" +
                            "xm_uin=${account.xmailUin};" +
                            "xm_ticket_tag=${account.getSidHash()};" +
                            buildSessionCookies()
                }
            } else {
                if (account is VidAccountManager) {
                    return "xm_req_type=app;" +
                            "xm_vid=${(account as VidAccountManager).accountId};" +
                            "xm_vid_sid=${(account as VidAccountManager).xmailSid};" +
                            "xm_ticket_tag=${account.getSidHash()}"
                } else {
                    return "xm_req_type=app;" +
                            "xm_uin=${account.xmailUin};" +
                            "xm_uin_sid=${account.xmailSid};" +
                            "xm_ticket_tag=${account.getSidHash()};" +
                            buildSessionCookies()
                }
            }
        }

        /**
         * Sends only the uin, with no sid, password or hash, whatever the Xmtls flag is.
         */
        fun buildCommKeyCookie(): String {
            // xm_uin=xxx
            return "xm_req_type=app-commkey;xm_uin=${account.xmailUin}"
        }

        /**
         * Mirrors buildSidCookie but uses the password hash. With the flag off, the password
         * itself goes in xm_vid_pwd or xm_uin_pwd, and session cookies are never appended.
         */
        fun buildPwdCookie(): String {
            if (XmtlsConfigItem.enabled.get()) {
                if (account is VidAccountManager) {
                    return "xm_req_type=app-vid-pwd;" +
                            "xm_vid=${(account as VidAccountManager).accountId};" +
                            "xm_ticket_tag=${account.getPwdHash()}"
                } else {
                    return "xm_req_type=app-uin-pwd;" +
                            "xm_uin=${account.xmailUin};" +
                            "xm_ticket_tag=${account.getPwdHash()}"
                }
            } else {
                if (account is VidAccountManager) {
                    return "xm_req_type=app;" +
                            "xm_vid=${(account as VidAccountManager).accountId};" +
                            "xm_vid_pwd=${(account as VidAccountManager).xmailPwd};" +
                            "xm_ticket_tag=${account.getPwdHash()}"
                } else {
                    return "xm_req_type=app;" +
                            "xm_uin=${account.xmailUin};" +
                            "xm_uin_pwd=${account.xmailPwd};" +
                            "xm_ticket_tag=${account.getPwdHash()}"
                }
            }
        }

        /**
         * Carries no account identity at all; only the request type changes with the flag.
         */
        fun buildReqType(): String {
            if (XmtlsConfigItem.enabled.get()) {
                return "xm_req_type=app-commkey"
            } else {
                return "xm_req_type=app"
            }
        }


        /**
         * 获取 account 对应的 Session Cookies
         */
        fun buildSessionCookies(): String {
            // Session cookies are produced only when autoRefreshTokenObservable() is true;
            // otherwise the result is "".
            if (account.autoRefreshTokenObservable()) {
                var val_qm_username: String? = null
                var val_sid: String? = null
                // Scans the account cookies and stops once both qm_username and sid are found.
                // Both values are trimmed of leading and trailing characters up to space, and the
                // sid is also URL-encoded as UTF-8.
                for (it in account.cookies) {
                    if ("qm_username" == it.name()) {
                        val_qm_username = "qm_username=${it.value().trim { c -> c <= ' ' }}"
                    } else if ("sid" == it.name()) {
                        val_sid = "sid=${URLEncoder.encode(it.value().trim { c -> c <= ' ' }, "utf-8")}"
                    }
                    if (!TextUtils.isEmpty(val_qm_username) && !TextUtils.isEmpty(val_sid)) {
                        break
                    }
                }
                var result = "${val_qm_username};${val_sid}"
                return result
            }
            return ""
        }


        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val builder = request.newBuilder()

            // The header name is matched exactly and then removed, so "cookie-type" never reaches
            // the server.
            request.headers().names().forEach {
                //判断 Header
                if ("cookie-type" == it) {
                    val type = request.headers().get(it);
                    // An unknown or missing value falls through to the sid cookie. "no-session"
                    // sends only xm_req_type=app, with no account data.
                    val cookies = when (type) {
                        ("app-pwd") -> {
                            buildPwdCookie()
                        }
                        ("no-session") -> {
                            "xm_req_type=app"
                        }
                        ("app-commkey") -> {
                            buildReqType()
                        }
                        ("app-commkey-check") -> {
                            buildCommKeyCookie()
                        }
                        else -> {
                            buildSidCookie()
                        }
                    }
                    builder.removeHeader("cookie-type")
                    // addHeader appends rather than replaces, so a Cookie header already on the
                    // request is kept alongside this one.
                    builder.addHeader("Cookie", cookies);
                }
            }
            // Proceeds with the rebuilt request, which equals the original when no "cookie-type"
            // header was present.
            val response = chain.proceed(builder.build())
            return response
        }

    }
}
