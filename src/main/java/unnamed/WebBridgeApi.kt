/*
 * JS bridge handler named magicbox that accepts only the emitEvent method. Its first parameter is
 * parsed as JSON, and the destroyContainer schema is forwarded to the preload listener's
 * webview-destroy callback, with the option object converted to a map.
 */
package unnamed

import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.jsapi.JSBridgeCallHandler
import com.tencent.tdocsdk.jsapi.JsApi
import org.json.JSONObject

class WebBridgeApi(private val eventHandler: PreloadListener) : JsApi() {

    public fun getBridgeName(): String = "magicbox"

    override public fun handleJsRequest(
        callbackHandler: JSBridgeCallHandler?,
        webView: WebView,
        webViewUrl: String,
        method: String,
        params: Array<out String>
    ): Boolean = when(method) {
        "emitEvent" -> handleEmitEvent(webViewUrl, params[0])
        else -> false
    }

    private fun handleEmitEvent(webViewUrl: String, param: String): Boolean {
        val json = JSONObject(param)
        val eventType = json.getString("schema")
        when(eventType) {
            "host://tdocs/container/destroyContainer" -> eventHandler.onPreloadWebViewDestroy(webViewUrl, JsonConverter.jsonToMap(json.getJSONObject("option")))
        }
        // Any parsed event, known or not, is reported as handled; malformed JSON or a missing
        // schema throws from JSONObject.
        return true
    }
}
