/*
 * Gates JS API calls on the request URL alone. Both canUse overloads ignore the WebView and their
 * other arguments, and allow a call only when the URL's host equals the DomainManager main domain.
 * A null URL, an unparsable URL, a URL without a host or any other host is refused, and parse
 * failures and mismatches are logged.
 */
package unnamed

import android.net.Uri
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.jsapi.JsApiRequestSecurityRule
import com.tencent.tdocsdk.web.DomainManager

/**
 * 只允许主域名下的页面调用 jsapi。
 */
class TdocJsApiHostRule : JsApiRequestSecurityRule {

    private fun isHostAllowed(url: String?): Boolean {
        // A parse exception is logged and turned into a null host; if the logger itself throws,
        // the stack trace is printed instead.
        val host = runCatching { url?.let { Uri.parse(it).host } }.onFailure { error ->
            val message = "unknown host for jsapi $url"
            val tag = getClassTag(this)
            runCatching {
                OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_$tag", error, message)
            }.onFailure { error.printStackTrace() }
        }.getOrNull()
        if (host != null) {
            // The match is an exact string comparison, so a subdomain of the main domain is
            // refused.
            if (host == OfflineSDK.getManager(DomainManager::class.java).mainDomain) {
                return true
            }
            val message = "host not allowed access for jsapi $url"
            val tag = getClassTag(this)
            OfflineSDK.logger.e("tdocOfflineSdk_$tag", message)
        }
        return false
    }

    override fun canUse(
        view: WebView,
        jsApiName: String?,
        requestUrl: String?,
    ): Boolean {
        return isHostAllowed(requestUrl)
    }

    override fun canUse(
        view: WebView,
        requestPage: String?,
        jsApiName: String?,
        requestArgs: String?,
        requestUrl: String?,
    ): Boolean {
        return isHostAllowed(requestUrl)
    }
}
