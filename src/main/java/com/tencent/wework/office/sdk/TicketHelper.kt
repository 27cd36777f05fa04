/*
 * Keeps the document SDK and the WebView cookie store in step with the current session. Each flow
 * starts with SessionManager.fetchSession. If the offline SDK is ready but not yet logged in, the
 * cookies become per-cookie maps passed to onAccountLogin. If the SDK is already logged in, they
 * go to onCookieUpdate. Otherwise they are written into CookieManager for the session domain.
 * updateCookieAndUrl then has UrlAuthHelper append cst and vid to a URL, and refreshCST adds a
 * fresh cst and device id to a cookie JSON. The singleton's fields hold the shared login flag,
 * launch timer and cookie string; a login event with index 1 triggers logout.
 */
package com.tencent.wework.office.sdk

import android.net.Uri
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.logic.Application
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import org.json.JSONObject
import unnamed.AccountHolder
import unnamed.ItemHolder
import unnamed.LocaleUtil2
import unnamed.Logger3
import unnamed.ServerAddressProvider
import unnamed.SessionManager
import unnamed.TPFEventListener
import unnamed.TenOfficePreloadHelper
import unnamed.TencentOfficeUtil
import unnamed.UrlAuthHelper
import java.util.HashMap
import java.util.Locale
import com.tencent.wework.foundation.api.callback.ICommonResultCallback

object TicketHelper : TPFEventListener {

    /**
     * Refreshed on every login call from the doc service; when false, login returns before any
     * session is fetched.
     */
    private var isOfficeEnabled = false
    /**
     * True once onAccountLogin has been sent, from either login path; cleared only by logout. It
     * decides between a full SDK login and a plain onCookieUpdate.
     */
    private var sdkLoggedIn = false
    /**
     * Rebuilt from scratch by both buildCookieMaps and setCookies, so it holds only the last
     * cookie set pushed. For example, {a=1, b=2} gives "a=1;b=2;" in HashMap iteration order, and
     * empty keys or values are left out.
     */
    var cookieBuilder = StringBuilder()
        private set
    /**
     * Set at the start of each updateCookieAndUrl; every TO_LAUNCH log, including
     * CookieUpdateCallback, reports millis since the latest call, so overlapping calls share one
     * clock.
     */
    var startTime = 0L
        private set

    val isSdkLoggedIn: Boolean get() = sdkLoggedIn

    /**
     * Runs on first access of the object, so login events reach onTPFEvent only after something
     * has touched TicketHelper.
     */
    init {
        WwUtil.getEventCenter().register(
            this,
            *arrayOf("wework.login.event")
        )
    }

    /**
     * Appends network type and language tags. The locale must equal Locale.ENGLISH or
     * Locale.TRADITIONAL_CHINESE exactly; any other locale, en_US included, maps to "zh".
     */
    private fun composeUserAgent(userAgent: String): String {
        return try {
            val network = NetworkUtil.getNetworkTypeName(WwUtil.APPLICATION_CONTEXT)
            val locale = LocaleUtil2.getLocale()
            val lang =
                if (locale == Locale.ENGLISH) {
                    "en"
                } else if (locale == Locale.TRADITIONAL_CHINESE) {
                    "zh_HK"
                } else {
                    "zh"
                }

            // ColorScheme/Light is added only when the input has no ColorScheme tag, so an
            // existing scheme is never overridden.
            if (userAgent.contains("ColorScheme")) {
                "$userAgent NetType/$network Language/$lang Lang/$lang"
            } else {
                "$userAgent NetType/$network Language/$lang Lang/$lang ColorScheme/Light"
            }
        } catch (e: Throwable) {
            // Any failure, such as in the network or locale lookup, returns the input unchanged,
            // without the extra tags.
            userAgent
        }
    }

    /**
     * One cookie in the SDK's shape: the cookie itself plus PATH "/" and DOMAIN entries in the
     * same map.
     */
    private fun buildCookieEntry(key: String, value: String, domain: String): Map<String, String> {
        return mapOf(
            key to value,
            "PATH" to "/",
            "DOMAIN" to domain,
        )
    }

    /**
     * Besides returning one map per usable cookie, this resets cookieBuilder as a side effect.
     * Pairs with an empty key or value are only logged, so the list can be shorter than the input
     * or empty.
     */
    private fun buildCookieMaps(map: HashMap<String, String>, validDomain: String): List<Map<String, String>> {
        val cookies = mutableListOf<Map<String, String>>()
        cookieBuilder = StringBuilder()
        for ((key, value) in map) {
            val entry = if (key.isNotEmpty() && value.isNotEmpty()) {
                cookieBuilder.append("$key=$value;")
                buildCookieEntry(key, value, validDomain)
            } else {
                Logger3.info(
                    "TenOffice.TicketHelper",
                    "generateCookieList, entry empty: ($key, $value)"
                )
                null
            }

            if (entry != null) {
                cookies.add(entry)
            }
        }
        return cookies
    }

    fun login(
        url: String = "${ServerAddressProvider.getDocProtocol()}://${ServerAddressProvider.getDocHost()}/",
        callback: (() -> Unit)? = null
    ) {
        isOfficeEnabled = TcntDocService2.getService().IsTencentOfficeEnabled()
        Logger3.info("TenOffice.TicketHelper", "login, isTencentOfficeEnabled: $isOfficeEnabled, url: $url")
        if (!isOfficeEnabled) {
            return
        }
        // Passes false for the flag that updateCookieAndUrl exposes as needFetch.
        SessionManager.fetchSession(false, object : SessionManager.SessionCallback {
            override fun onSession(cookiesMap: HashMap<String, String>, validDomain: String) {
                // An empty session domain falls back to the doc host, and that host becomes the
                // cookie DOMAIN.
                val domain = validDomain.ifEmpty { ServerAddressProvider.getDocHost() }
                Logger3.info(
                    "TenOffice.TicketHelper",
                    "before login, isLogin:$sdkLoggedIn, canCallSdk:${TenOfficeSDKManager.instance.isOfflineSdkReady()}, hasCookie: ${!CookieManager.getInstance().getCookie(url).isNullOrEmpty()}",
                )
                // On the SDK path the cookies go only to the SDK, not to CookieManager. Later
                // calls, or an SDK that is not ready, take the CookieManager branch instead.
                if (!sdkLoggedIn && TenOfficeSDKManager.instance.isOfflineSdkReady()) {
                    // The openId arrives asynchronously, so the login flag and the callback are
                    // set and run only after the SDK login call, not when onSession returns.
                    TencentOfficeUtil.getCurrentVidAsync { openId ->
                        val cookies = buildCookieMaps(cookiesMap, domain)
                        OfflineSDK.getCoreAPI().onAccountLogin(
                            getDomain(url),
                            openId,
                            cookies,
                            buildUserAgent(),
                            false,
                            false,
                            3
                        )
                        SS.report(79505456, "tech_office_sdk_login_1", 1)
                        setSdkLoggedIn(true)
                        Logger3.info(
                            "TenOffice.TicketHelper",
                            "after login sdk, hasCookie: ${!CookieManager.getInstance().getCookie(url).isNullOrEmpty()}"
                        )
                        callback?.invoke()
                    }
                } else {
                    setCookies(cookiesMap, domain)
                    Logger3.info(
                        "TenOffice.TicketHelper",
                        "after login, hasCookie: ${!CookieManager.getInstance().getCookie(url).isNullOrEmpty()}"
                    )
                    callback?.invoke()
                }
            }
        })
    }

    /**
     * Ends in one of three ways before the URL step: SDK login, SDK cookie update, or
     * CookieManager write. If setCookies is false, none of the three happens and only the URL is
     * processed.
     */
    fun updateCookieAndUrl(
        url: String,
        setCookies: Boolean = true,
        needFetch: Boolean = false,
        callback: (String) -> Unit
    ) {
        startTime = System.currentTimeMillis()
        Logger3.info("TO_LAUNCH", 0, " 1 begin", url)
        // The preload URL is the one that gets cst and vid appended, while the SDK domain and
        // cookie logs use the caller's url.
        val validUrl = TenOfficePreloadHelper.getOfficePreloadUrl(url)
        SessionManager.fetchSession(needFetch, object : SessionManager.SessionCallback {
            override fun onSession(cookiesMap: HashMap<String, String>, validDomain: String) {
                Logger3.info(
                    "TO_LAUNCH",
                    System.currentTimeMillis() - startTime,
                    " 2 gotSession"
                )
                Logger3.info(
                    "TenOffice.TicketHelper",
                    "before update, isLogin:$sdkLoggedIn, canCallSdk:${TenOfficeSDKManager.instance.isOfflineSdkReady()}, setCookies:$setCookies, hasCookie: ${!CookieManager.getInstance().getCookie(url).isNullOrEmpty()}",
                )
                val domain = validDomain.ifEmpty { ServerAddressProvider.getDocHost() }
                if (TenOfficeSDKManager.instance.isOfflineSdkReady() && setCookies) {
                    val cookies = buildCookieMaps(cookiesMap, domain)
                    // Already logged in, so only the cookie list is refreshed and no new login is
                    // sent.
                    if (sdkLoggedIn) {
                        OfflineSDK.getCoreAPI().onCookieUpdate(cookies)
                        Logger3.info(
                            "TO_LAUNCH",
                            System.currentTimeMillis() - startTime,
                            " 3 update sdk cookie"
                        )
                        updateCookie(validUrl, callback)
                    } else {
                        TencentOfficeUtil.getCurrentVidAsync { openId ->
                            Logger3.info(
                                "TO_LAUNCH",
                                System.currentTimeMillis() - startTime,
                                " 3 gotOpenId, login sdk"
                            )
                            OfflineSDK.getCoreAPI().onAccountLogin(
                                getDomain(url),
                                openId,
                                cookies,
                                buildUserAgent(),
                                false,
                                false,
                                3
                            )
                            SS.report(79505456, "tech_office_sdk_login_2", 1)
                            setSdkLoggedIn(true)
                            Logger3.info(
                                "TenOffice.TicketHelper",
                                "sdk login when update cookie"
                            )
                            updateCookie(validUrl, callback)
                        }
                    }
                } else {
                    if (setCookies) {
                        Logger3.info(
                            "TO_LAUNCH",
                            System.currentTimeMillis() - startTime,
                            " 3 update cookie"
                        )
                        setCookies(cookiesMap, domain)
                        updateCookie(validUrl, callback)
                    } else {
                        updateCookie(validUrl, callback)
                    }
                }
            }
        })
    }

    fun getDomain(validUrl: String): String {
        return try {
            val uri = Uri.parse(validUrl)
            uri.host ?: ServerAddressProvider.getDocHost()
        } catch (e: Exception) {
            Logger3.error("TenOffice.TicketHelper", "getDomain", e)
            ServerAddressProvider.getDocHost()
        }
    }

    fun setSdkLoggedIn(logged: Boolean) {
        sdkLoggedIn = logged
    }

    /**
     * With the default empty input, the result still carries the NetType, Language and ColorScheme
     * tags, then the fixed client tags, plus wdocs-discussion when TencentOfficeUtil is enabled.
     */
    fun buildUserAgent(appendUserAgent: String = ""): String {
        var ua = composeUserAgent(appendUserAgent)
        ua = "$ua MicroMessenger/7.0.1 wdocs/1.0.0"
        if (TencentOfficeUtil.isEnabled()) {
            ua = "$ua wdocs-discussion/1.0.0"
        }
        return ua
    }

    /**
     * SDK logout happens only when logged in and the SDK is ready, but all WebView cookies are
     * removed every time. The callback runs once removal reports back through LogoutCallback.
     */
    fun logout(callback: () -> Unit) {
        if (sdkLoggedIn && TenOfficeSDKManager.instance.isOfflineSdkReady()) {
            Logger3.info("TenOffice.TicketHelper", "sdk logout")
            OfflineSDK.getCoreAPI().onAccountLogout()
            sdkLoggedIn = false
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(LogoutCallback(callback))
    }

    /**
     * An empty URL is handed straight back to the callback. Otherwise the callback gets whatever
     * URL UrlAuthHelper produces with the current vid.
     */
    private fun updateCookie(url: String, callback: (String) -> Unit) {
        Logger3.info(
            "TenOffice.TicketHelper",
            "after update, hasCookie: ${!CookieManager.getInstance().getCookie(url).isNullOrEmpty()}"
        )
        Logger3.info("TO_LAUNCH", System.currentTimeMillis() - startTime, " 4 setCookie")
        if (url.isEmpty()) {
            callback(url)
        } else {
            Logger3.info("TenOffice.TicketHelper", "updateCookie, validUrl: $url")

            val vid = AccountHolder.get().currentVid
            UrlAuthHelper.appendCstAndVidToUrl(url, vid, CookieUpdateCallback(callback));
        }
    }

    /**
     * The result code is only logged, and the callback runs for every code. A null result is
     * passed on as the text "null" by toString.
     */
    class CookieUpdateCallback(private val callback: (String) -> Unit) : ICommonStringCallback {
        override fun onResult(code: Int, result: String?) {
            Logger3.info("TO_LAUNCH", System.currentTimeMillis() - startTime, " 5 process cst")
            val validUrl = result.toString()
            Logger3.info(
                "TenOffice.TicketHelper",
                "updateCookie, code:" + code + ", validUrl: " + validUrl
            )
            callback(validUrl)
        }
    }

    /**
     * Builds on the WebView's current UA, so a second call on the same WebView repeats NetType,
     * Language and the client tags. ColorScheme is not repeated.
     */
    fun applyUserAgent(webView: WebView) {
        val userAgentString = webView.settings.userAgentString ?: ""
        val userAgent = buildUserAgent(userAgentString)
        webView.settings.userAgentString = userAgent
        Logger3.info("TenOffice.TicketHelper", "UA: ", webView.settings.userAgentString)
    }

    /**
     * Reads SessionManager's current cookies without fetching and skips pairs with an empty key or
     * value. Cookies are not written anywhere here.
     */
    fun getCookieJson(): JSONObject {
        val cookieJson = JSONObject()
        for ((key, value) in SessionManager.getCookies()) {
            if (key.isNotEmpty() && value.isNotEmpty()) {
                cookieJson.put(key, value)
            }
        }
        return cookieJson
    }

    // Runs the callback once all cookies have been removed.
    class LogoutCallback<T>(private val callback: () -> Unit) : ValueCallback<T> {
        override fun onReceiveValue(value: T) {
            callback()
        }
    }

    override fun useNewMode(): Boolean = true

    /**
     * Only "wework.login.event" with index 1 is handled, and it logs out with a no-op callback.
     * Other events and other indexes are ignored.
     */
    override fun onTPFEvent(event: ItemHolder?) {
        when (event?.text) {
            "wework.login.event" -> {
                if (event?.index == 1) {
                    Logger3.info("TenOffice.TicketHelper", "onAccountLogin ", AccountHolder.get().currentVid)
                    logout {}
                }
            }
        }
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
    }

    /**
     * Each usable cookie is set for https on the given domain and also appended to cookieBuilder.
     * flush at the end persists what was written.
     */
    private fun setCookies(map: HashMap<String, String>, validDomain: String) {
        cookieBuilder = StringBuilder()
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        for ((key, value) in map) {
            if (key.isNotEmpty() && value.isNotEmpty()) {
                val cookieStr = "$key=$value"
                cookieManager.setCookie("https://$validDomain", cookieStr);
                cookieBuilder.append("$cookieStr;")
            } else {
                Logger3.info(
                    "TenOffice.TicketHelper",
                    "generateCookieList, entry empty: ($key, $value)"
                )
            }
        }
        cookieManager.flush()
    }

    /**
     * Forces a session fetch (needFetch true) and ignores the processed URL. If the profile has a
     * login service, cst and deviceid are added to the cookie JSON before the callback; without
     * one, the callback gets the cookies alone.
     */
    fun refreshCST(url: String, setCookies: Boolean, callback: (JSONObject) -> Unit) {
        updateCookieAndUrl(url, setCookies, true) { _ ->
            val cookieJson = getCookieJson()
            val profile = Application.getInstance().GetProfileManager().GetCurrentProfile()
            val loginService = profile.serviceManager.GetLoginService()
            if (null != loginService) {
                // The host app id for the cst request comes from UrlAuthHelper's default vid for
                // the caller URL's domain.
                val hostAppId = UrlAuthHelper.getDefaultVid(getDomain(url))
                UrlAuthHelper.requestCst(
                    object : ICommonResultCallback { override fun onResult(errorCode: Int, cst: String?) {
                        Logger3.info("TenOffice.TicketHelper", "RequestCST onResult, hasCst:", !cst.isNullOrEmpty())
                        // errorCode is not checked, so the JSON is completed and returned whatever
                        // the cst request reports.
                        cookieJson.put("cst", cst)
                        cookieJson.put("deviceid", WwUtil.getDeviceId())
                        Logger3.info(
                            "TenOffice.TicketHelper",
                            "cookies hostAppId:$hostAppId, cookie keys:${cookieJson.names()}"
                        )
                        callback(cookieJson)
                    } }, hostAppId
                )
            } else {
                Logger3.info("TenOffice.TicketHelper", "cookies: ", cookieJson.names())
                callback(cookieJson)
            }
        }
    }
}
