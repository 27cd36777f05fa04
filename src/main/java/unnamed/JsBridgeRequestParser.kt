package unnamed

import android.net.Uri
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.jsapi.JSApiRequest
import com.tencent.tdocsdk.jsapi.JsApiRequestParser
import java.net.URLDecoder

class JsBridgeRequestParser : JsApiRequestParser {
    val jsbridgePattern = "^(http(s?)://jsbridge|jsbridge:/)/.*".toRegex()

    fun normalizeJsBridgeUrl(url: String): String {
        return when{
            url.startsWith("https://jsbridge/") -> url.replace("https://jsbridge/","jsbridge://")
            url.startsWith("http://jsbridge/") -> url.replace("http://jsbridge/","jsbridge://")
            else -> url
        }
    }

    fun parseQueryParams(uri: Uri): Array<String> {
        return (uri.encodedQuery ?: "")
            .takeIf { it.isNotBlank() }
            ?.split('&')?.map { it.split('=') }
            ?.map { if (it.size > 1) URLDecoder.decode(it[1]) else "" }?.toTypedArray()
            ?: arrayOf()
    }

    override fun canParse(view: WebView, requestUrl: String, extra: String?): Boolean {
        return jsbridgePattern.matches(requestUrl)
    }

    override fun parseRequest(view: WebView, requestUrl: String, extra: String?): JSApiRequest? {
        OfflineSDK.logger.d(
            "tdocOfflineSdk_${this.getClassTag()}",
            "jsApiRequest:${requestUrl.toLogUrl()} request size: ${requestUrl.length}"
        )
        val uri = Uri.parse(normalizeJsBridgeUrl(requestUrl))
        val namespace = uri.host ?: ""
        val method = (uri.path ?: "").substring(1)
        val params = parseQueryParams(uri)
        return JSApiRequest(namespace, extra, method, requestUrl, pbParam = params)
    }

    override fun canParse(view: WebView, namespace: String, method: String, extra: String?, extraArg: String?): Boolean {
        return false
    }

    override fun parseRequest(
        view: WebView,
        namespace: String,
        method: String,
        extra: String?,
        extraArg: String?
    ): JSApiRequest? {
        return null
    }
}
