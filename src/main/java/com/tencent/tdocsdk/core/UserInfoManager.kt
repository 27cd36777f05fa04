/*
 * Keeps a decorated user agent and a list of cookie maps, and writes those cookies into the TBS
 * cookie store for the main domain. Assigning defaultUA runs the value through
 * enableOfflineInUserAgent. syncCookie replaces the stored list and then calls syncCookies, which
 * posts the work to a background handler where setCookie turns each map into one cookie string.
 * The offline-storage switch lives in the companion, so every instance shares it, and it only
 * affects user agents decorated after it changes.
 */
package com.tencent.tdocsdk.core

import android.content.Context
import androidx.annotation.Keep
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.utils.ThreadManager
import com.tencent.tdocsdk.web.DomainManager
import unnamed.TbsCookieHelper
import unnamed.getClassTag
import java.util.Locale

@Keep
internal class UserInfoManager(applicationContext: Context) : Manager(applicationContext) {
    companion object {
        private var enableOfflineStorage = true

        fun setEnableOfflineStorage(enable: Boolean) {
            enableOfflineStorage = enable
        }

        private val constantCookieAttributes = listOf(
            "secure",
            "httponly",
        )

        private val cookieAttributes = listOf("expires", "max-age")
        private val cookieKeyAttributes = listOf("domain", "path")
    }

    var defaultUA: String = ""
        set(value) {
            // Each marker is added only when it is absent, so assigning an already decorated value
            // leaves it unchanged.
            field = enableOfflineInUserAgent(value)
        }

    var defaultCookies: List<Map<String, String>> = emptyList()

    override fun destroy() {

    }

    /**
     * [key1=value1; key2=values2]
     */
    private fun setCookie(cookie: Map<String, String>) {
        // Name=value pairs go to keyCookie and attributes go to valueCookie, and the two are
        // joined with names first. Matching ignores case, but the original key spelling is written
        // out. Example: {uid=1, Path=/, Secure=x} gives "uid=1; Path=/; Secure;", where Secure's
        // value is dropped and trimEnd removes only the trailing space.
        val valueCookie = StringBuilder()
        val keyCookie = StringBuilder()
        for (entry in cookie.entries) {
            val keyName = entry.key.lowercase(Locale.getDefault())
            if (constantCookieAttributes.contains(keyName)) {
                valueCookie.append("${entry.key}; ")
            } else if (cookieKeyAttributes.contains(keyName) || cookieAttributes.contains(keyName)) {
                valueCookie.append("${entry.key}=${entry.value}; ")
            } else {
                keyCookie.append("${entry.key}=${entry.value}; ")
            }
        }
        val host = "https://${OfflineSDK.getManager(DomainManager::class.java).mainDomain}"
        TbsCookieHelper.setCookie3(host, "$keyCookie${valueCookie.trimEnd()}")
    }

    /**
     * @param ua: WEB侧对应的userAgent
     *  返回浏览器下皮的userAgent
     */
    fun enableOfflineInUserAgent(ua: String): String {
        var result = ua
        // Turning offline storage off later does not remove a marker that is already present.
        // Example: on a non-pad device with storage on, "Mozilla/5.0" becomes "Mozilla/5.0
        // wdocs_clientdb/1.0.0 AppVersionCode/<code>".
        if (!result.contains("wdocs_clientdb/1.0.0") && enableOfflineStorage) {
            result += " wdocs_clientdb/1.0.0"
        }
        if (!result.contains("AppVersionCode/")) {
            result += " AppVersionCode/${OfflineSDK.appVersionCode}"
        }
        if (OfflineSDK.isPad && !result.contains("tdocsIsPad")) {
            result += " tdocsIsPad"
        }
        return result
    }

    /**
     * 存储cookie，并更新本地
     */
    fun syncCookie(cookies: List<Map<String, String>>) {
        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag(this)}", "syncCookie $cookies")

        // Copies the cookies into a new list and replaces the previous ones instead of adding to
        // them.
        defaultCookies = mutableListOf<Map<String, String>>().apply {
            addAll(cookies)
        }
        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag(this)}", "merged Cookies $defaultCookies")
        syncCookies()
    }

    fun syncCookies(checkCookies: Boolean = true) {
        // Returns before any cookie is written. The list is read when the posted block runs, so a
        // newer syncCookie call made in between decides what gets written.
        ThreadManager.getSubHandler().post {
            runCatching {
                defaultCookies.forEach {
                    setCookie(it)
                }
                // Flushes once after every map has been set. The check then uses the same
                // main-domain host that setCookie wrote to.
                TbsCookieHelper.flushCookies()
                if (checkCookies) {
                    TbsCookieHelper.checkTbsCookies(
                        "https://${OfflineSDK.getManager(DomainManager::class.java).mainDomain}"
                    )
                }
                OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag(this)}", "cookie updated $defaultCookies")
            }.onFailure { error ->
                val message = "sync cookies failed for https://${OfflineSDK.getManager(DomainManager::class.java).mainDomain}"
                val tag = "tdocOfflineSdk_${getClassTag(this)}"
                // Fall back to the plain stack trace when the logger itself fails
                runCatching {
                    OfflineSDK.logger.printErrStackTrace(
                        tag,
                        error,
                        message
                    )
                }.onFailure {
                    error.printStackTrace()
                }
            }
        }
    }
}
