/*
 * Turns a WebView namespace and method call into a JSApiRequest that carries the optional
 * argument; URL-based requests are never parsed.
 */
package unnamed

import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.jsapi.JSApiRequest
import com.tencent.tdocsdk.jsapi.JsApiRequestParser

/**
 * 协议请求解析器
 */
class SimpleJsApiParser : JsApiRequestParser {
    override fun canParse(
        view: WebView,
        namespace: String,
        method: String,
        argument: String?,
        callbackId: String?
    ): Boolean {
        TODO("Not yet implemented")
    }

    override fun parseRequest(
        view: WebView,
        namespace: String,
        method: String,
        argument: String?,
        callbackId: String?
    ): JSApiRequest? {
        // A null argument gives an empty params array; otherwise the raw string is the only
        // element, so "{}" becomes ["{}"].
        val params: Array<String> = argument?.let { arrayOf(it) } ?: arrayOf()
        return JSApiRequest(namespace, callbackId, method, null, params)
    }

    override fun canParse(view: WebView, requestUrl: String, extra: String?): Boolean {
        return false
    }

    override fun parseRequest(view: WebView, requestUrl: String, extra: String?): JSApiRequest? {
        return null
    }
}
