/*
 * JS API registered as "log" on an X5 WebView. It reads level, sessionId and message from a JSON
 * string and forwards them to Logger5 at the matching level, then reports code 0 to the callback.
 */
package unnamed

import com.tencent.smtt.sdk.WebView
import org.json.JSONObject

class LogBridge(webView: WebView) : BaseJsApi2(webView) {
    override fun getApiName(): String {
        return "log"
    }

    override fun execute(params: String, callbackName: String) {
        // Malformed JSON throws here, before any callback.
        val json = JSONObject(params)
        val level = json.optString("level")
        val sessionId = json.optString("sessionId")
        val message = json.optString("message")
        // "fatal" and "error" both log as error; an unknown or missing level logs nothing but
        // still calls back with 0.
        when (level) {
            "info" -> Logger5.info(tag, sessionId, message)
            "warn" -> Logger5.warn(tag, sessionId, message)
            "fatal" -> Logger5.error(tag, sessionId, message)
            "error" -> Logger5.error(tag, sessionId, message)
            "debug" -> Logger5.debug(tag, sessionId, message)
            else -> {}
        }
        callback(callbackName, 0)
    }
}
