/*
 * Receives JSON messages from page script through postMessage and routes each one to the first
 * handler that accepts it. It answers the page by evaluating a window callback function. Routing
 * runs inside a Runnable handed to ThreadUtil.post, so the JavascriptInterface call returns before
 * any handler runs. The business and Flutter handlers are optional, are set and cleared from
 * outside, and are consulted only after the native registry.
 */
package unnamed

import android.webkit.JavascriptInterface
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.container.BaseTdocSdkWebViewClient
import org.json.JSONObject

class JsBridge(private val webView: WebView) {
    interface BizJsBridgeHandler {
        /**
         * 返回true表示可以处理该func，否则返回false
         */
        fun canHandle(func: String): Boolean

        fun invoke(func: String, params: String, callbackName: String)
    }

    interface FlutterJsHandler {

        fun handle(data: String)
    }

    private val nativeHandler = JsHandlerRegistry2(this.webView)

    // 页面传递回来的数据
    @JavascriptInterface
    fun postMessage(data: String) {
        Logger3.info(TAG, "postMessage: $data")
        ThreadUtil.post(Runnable {
            var func: String
            var callbackName = ""
            // Parse errors and handler exceptions are caught below. If parsing fails, callbackName
            // is still empty, so the error reply goes to window[""].
            try {
                val jsonData = JSONObject(data)
                // A message without func is answered with an empty callback name and code -1.
                if (!jsonData.has("func")) {
                    Logger3.error(TAG,"postMessage: invalid param, ")
                    sendCallback("", -1, "miss param[func]")
                    return@Runnable
                }
                func = jsonData.optString("func")
                val params = jsonData.optString("params")
                callbackName = jsonData.optString("callbackName")
                if (handleLocalRequest(func, callbackName)) { // 本地处理
                    return@Runnable
                }

                // Handlers are tried in this order: native registry, business handler, SDK web
                // client, then Flutter handler. The first one that accepts the message ends
                // routing.
                if (nativeHandler.canHandle(func)) {
                    nativeHandler.invoke(
                        func,
                        params,
                        callbackName
                    )
                    return@Runnable
                }

                if (bizJsBridgeHandler?.canHandle(func) == true) {
                    bizJsBridgeHandler?.invoke(
                        func,
                        params,
                        callbackName
                    )
                    return@Runnable
                }

                if (handleSdkRequest(data)) {
                    return@Runnable
                }

                // The Flutter handler gets the raw message and accepts everything, so once it is
                // set the unsupported reply below is never sent.
                if (flutterJsHandler != null) {
                    flutterJsHandler?.handle(data)
                    return@Runnable
                }

                sendCallback(
                    callbackName,
                    -1,
                    "funcName[$func] not support"
                )
                Logger3.warn(TAG, "postMessage, miss function: $func")
            } catch (th: Exception) {
                Logger3.error(TAG, "postMessage: exception, $th")
                sendCallback(
                    callbackName,
                    -1,
                    "exception catched"
                )
            }
        })
    }

    private var bizJsBridgeHandler: BizJsBridgeHandler? = null
    private var flutterJsHandler: FlutterJsHandler? = null

    private fun handleSdkRequest(data: String): Boolean {
        val webViewClient = webView.webViewClient
        // Only a BaseTdocSdkWebViewClient can take the request. It receives the whole raw message
        // and the current page URL, and its boolean result decides whether routing stops.
        if (webViewClient is BaseTdocSdkWebViewClient) {
            Logger3.info(TAG, "sdk handle js request: $data")
            return webViewClient.jsApiCallExecutor.executeRequest(
                webView,
                data,
                webView.url
            )
        }
        return false
    }

    /**
     * Drops both the business handler and the Flutter handler.
     */
    fun clearBizJsBridge() {
        Logger3.info(TAG, "clearBizJsBridge")
        bizJsBridgeHandler = null
        flutterJsHandler = null
    }

    fun setBizJsBridge(bizJsBridgeHandler: BizJsBridgeHandler) {
        Logger3.info(TAG, "setBizJsBridge")
        this.bizJsBridgeHandler = bizJsBridgeHandler
    }

    fun setFlutterJsHandler(flutterJsHandler: FlutterJsHandler) {
        this.flutterJsHandler = flutterJsHandler
    }

    private fun handleLocalRequest(func: String, callbackName: String): Boolean = false

    // 向页面回调数据
    fun sendCallback(
        callback: String,
        code: Int,
        msg: String,
        data: JSONObject? = null
    ) {
        // The page receives {code, msg, data}, with data defaulting to an empty object.
        val result = JSONObject()
        result.put("code", code)
        result.put("msg", msg)
        result.put("data", data ?: JSONObject())

        webView.evaluateJavascript("window${callbackAccessor(callback)}($result)", null)
    }

    /**
     * Turns a dotted path into bracket lookups with each segment quoted as a JSON string. For
     * example, "a.b" becomes ["a"]["b"], so the script calls window["a"]["b"](result).
     */
    private fun callbackAccessor(callback: String): String =
        callback.split(".").joinToString("") { "[${JSONObject.quote(it)}]" }

    companion object {
        private const val TAG = "TenOffice.JSBridge"
    }
}
