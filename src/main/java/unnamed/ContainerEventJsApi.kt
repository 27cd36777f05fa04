/*
 * Routes "emitEvent" calls from a web page's JS bridge to an OfflineContainer. handleJsRequest
 * picks the method, and dispatchEvent parses the JSON string argument. It then maps its "schema"
 * to one of five container callbacks, passing the page url and either the whole JSON or its nested
 * "option" object as a map.
 */
package unnamed

import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.jsapi.JSBridgeCallHandler
import com.tencent.tdocsdk.jsapi.JsApi
import org.json.JSONObject

class ContainerEventJsApi(@JvmField val containerEventHandler: OfflineContainer) : JsApi() {
    val apiName: String = "magicbox"

    /**
     * Only "emitEvent" is handled, with the JSON text taken from args[0]; any other method name
     * returns false.
     */
    override fun handleJsRequest(handler: JSBridgeCallHandler?, webview: WebView, url: String, method: String, args: Array<out String>): Boolean = when (method) {
        "emitEvent" -> dispatchEvent(url, args[0])
        else -> false
    }

    /**
     * Returns true for every schema once parsing succeeds, unknown ones included. Malformed JSON
     * or a missing "schema" makes JSONObject throw JSONException before any callback runs.
     */
    fun dispatchEvent(url: String, content: String): Boolean {
        val json = JSONObject(content)
        when (json.getString("schema")) {
            "host://tdocs/container/docsReady" -> {
                containerEventHandler.onEnterContent(url, JsonConverter.jsonToMap(json))
            }
            "host://tdocs/container/pushDataReady" -> {
                containerEventHandler.onInitialize(url, JsonConverter.jsonToMap(json))
            }
            "host://tdocs/container/ready" -> {
                // This and the next two schemas pass only the nested "option" object, and
                // getJSONObject throws if it is absent.
                containerEventHandler.onSwitchContent(url, JsonConverter.jsonToMap(json.getJSONObject("option")))
            }
            "host://tdocs/container/destroyContainer" -> {
                containerEventHandler.onExit(url, JsonConverter.jsonToMap(json.getJSONObject("option")))
            }
            "host://tdocs/container/docsFailed" -> {
                containerEventHandler.onError(url, JsonConverter.jsonToMap(json.getJSONObject("option")))
            }
        }
        return true
    }
}
