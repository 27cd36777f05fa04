/*
 * Keeps the office session cookies and domain for the current account. fetchSession asks the
 * document service; on success the cookie JSON is parsed into the shared map and, for non-cached
 * replies, saved to LocalCache. The first failure retries once with force set; a second failure
 * falls back to the cached values. getCookies returns the live map, so later parses or clear()
 * change what callers already hold.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.weworklocal.foundation.callback.IWeDocGetSessionCallback
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import com.tencent.wework.login.api.IAccount
import org.json.JSONObject

object SessionManager {
    private const val TAG = "TenOffice.SessionManager"
    private const val COOKIE_KEY = "tencent_office_session_cookie"
    private const val DOMAIN_KEY = "tencent_office_session_domain"

    /**
     * A single map shared by every request. Each successful parse replaces its contents.
     */
    private val cookies = HashMap<String/*key*/, String/*value*/>()

    fun getDomain(): String = LocalCache.get().getString(DOMAIN_KEY)

    fun getCookies() = cookies

    fun loadCookiesFromCache() {
        val cookieJson = LocalCache.get().getString(COOKIE_KEY)
        // An empty cached string leaves the current cookies untouched.
        if (cookieJson.isNotEmpty()) {
            parseCookieJson(cookieJson)
        }
    }

    interface SessionCallback {
        fun onSession(cookies: HashMap<String, String>, domain: String)
    }
    fun fetchSession(force: Boolean, callback: SessionCallback?) {
        requestSession(force, callback, false)
    }

    private class GetSessionCallback(val isRetry: Boolean, val callback: SessionCallback?): IWeDocGetSessionCallback {
        /**
         * Runs once per request. Code 0 with data parses the session, any other result retries or
         * falls back depending on isRetry.
         */
        override fun onResult(code: Int, subCode: Int, pbData: ByteArray?, isLoadFromCache: Boolean) {
            Logger.info(TAG, "getSession: code:$code, local:$isLoadFromCache, isRetry: $isRetry")
            if (code == 0 && pbData != null) {
                try {
                    val session = Tcntdoc.DocUserSession.parseFrom(pbData)
                    val cookies = StringUtil.utf8String(session.cookies)
                    val domain = StringUtil.utf8String(session.domain)
                    Logger.info(TAG, "getSession: domain:$domain")
                    parseCookieJson(cookies)
                    // cache for next startup
                    if (!isLoadFromCache) {
                        LocalCache.get().putString(COOKIE_KEY, cookies)
                        LocalCache.get().putString(DOMAIN_KEY, domain)
                    }
                    callback?.onSession(getCookies(), domain)
                } catch (e: Exception) {
                    Logger.error(TAG, "getSession exception", e)
                }
            } else {
                // already retried: fall back to the cached data
                if (isRetry) {
                    loadCookiesFromCache()
                    Logger.info(TAG, "getSession: use local data")
                    callback?.onSession(getCookies(), getDomain())
                } else {
                    // The retry always forces a refresh and is marked as a retry, so at most two
                    // requests are made.
                    requestSession(true, callback, true)
                }
            }
        }
    }

    private fun requestSession(force: Boolean, callback: SessionCallback?, isRetry: Boolean) {
        TcntDocService2.getService().GetTencentOfficeUserSession(IAccount.get().getCurrentVid(), force, GetSessionCallback(isRetry, callback))
    }

    private fun parseCookieJson(cookieJson: String) {
        try {
            val jo = JSONObject(cookieJson)
            // The map is cleared only after the JSON text parses, so invalid input keeps the
            // previous cookies.
            cookies.clear()
            val it = jo.keys()
            while (it.hasNext()) {
                val key = it.next()
                cookies[key] = jo.optString(key)
            }
        } catch (e: Exception) {
            Logger.error(TAG, "parseCookieJson exception", e)
        }
    }

    /**
     * Drops the cookies in memory, then forces a new fetch without a callback. The cached values
     * in LocalCache are kept.
     */
    fun clear() {
        cookies.clear()
        fetchSession(true, null)
    }
}
