/*
 * Contract for a WebView bridge: readiness, start, script evaluation, storage items, JSON
 * messages, string fetches and cookies, with network-change callbacks inherited. reset and
 * setCookies default to no-ops.
 */
package unnamed

import com.tencent.smtt.sdk.WebView
import org.json.JSONObject

interface WebViewBridge: NetworkChangeListener {
    fun isReady(): Boolean
    fun reset() {}
    fun start()
    fun evaluateInWebView(script: String, callback: (WebView) -> Unit)
    fun setStorageItem(key: String, value: String)
    fun postJsonMessage(name: String, message: JSONObject)
    fun fetchString(url: String, token: String, callLoadFinish: (String) -> Unit)
    fun setCookies(cookies: List<Map<String, String>>) {}
}
