/*
 * Base for WebView JavaScript APIs. Subclasses supply execute and a name, and report back through
 * callback, which calls a named window function in the page with a code, msg and data object.
 */
package unnamed

import com.tencent.smtt.sdk.WebView
import org.json.JSONObject

abstract class BaseJsApi2(private val webView: WebView) {
    val tag: String = "TenOfficeOffline.${javaClass.simpleName}"

    abstract fun execute(params: String, callbackName: String)

    abstract fun getApiName(): String

    fun callback(callbackName: String, code: Int, message: String = "ok", data: JSONObject? = null) {
        val result = JSONObject().apply {
            put("code", code)
            put("msg", message)
            // A null data becomes an empty object, so the page always receives an object in the
            // data field.
            put("data", data ?: JSONObject())
        }

        webView.evaluateJavascript("window.${callbackName}($result)", null)
    }
}
