/*
 * Builds a JsApiCallExecutor that takes JSON bridge requests from a WebView and answers them by
 * calling a window function. createExecutor adds every API from JsBridgeRequestHandlerMap under
 * the "TenOfficeJsBridgeHandler" protocol and registers the three nested classes. The parser turns
 * a JSON string into a JSApiRequest whose argument array holds params first and callbackName
 * second. The call handler reads the callback name back from that second slot and later runs it
 * with the response.
 */
package com.tencent.wework.office.webview

import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.jsapi.JSApiRequest
import com.tencent.tdocsdk.jsapi.JSBridgeCallHandler
import com.tencent.tdocsdk.jsapi.JsApiCallExecutor
import com.tencent.tdocsdk.jsapi.JsApiRequestParser
import com.tencent.tdocsdk.jsapi.JsApiRequestSecurityRule
import com.tencent.tdocsdk.jsapi.JsBridgeRequestHandlerMap
import org.json.JSONObject
import unnamed.Logger

class OfflineJsExecutor {

    companion object Factory {
        fun createExecutor(): JsApiCallExecutor {
            val executor = JsApiCallExecutor()
            // Same string as OfflineJsCallHandler.protocol.
            val handlerProtocol = "TenOfficeJsBridgeHandler"
            JsBridgeRequestHandlerMap.getAllAPIsThatReturns().forEach { jSApi ->
                executor.addHandler(jSApi, handlerProtocol)
            }
            executor.registerJSBridgeCallHandler(OfflineJsCallHandler())
            executor.registerParser(OfflineJsRequestParser())
            executor.registerSecurityRules(OfflineJsSecurityRule())
            return executor
        }
    }

    class OfflineJsCallHandler: JSBridgeCallHandler() {
        override val protocol: String = "TenOfficeJsBridgeHandler"

        override fun extractCallbackID(
            method: String?,
            params: Array<out String>
        ): String {
            // Index 1 is the callbackName that parseRequest put in arrayOf(params, cbName); a
            // shorter array gives null, returned as an empty string.
            val callbackId = params.getOrNull(1)
            Logger.info("TenOffice.OfflineJsHandler", "extractCallbackId: $callbackId")
            return callbackId.orEmpty()
        }

        /**
         * Missing code, msg or data become 0, "empty" and an empty object, so the JSON always
         * carries all three keys.
         */
        override val callback: (WebView, Any, Response) -> Unit
            get() = { webView, obj, response ->
                val jsonObj = JSONObject()
                jsonObj.put("code", response.code ?: 0)
                jsonObj.put("msg", response.msg ?: "empty")
                jsonObj.put("data", response.data ?: JSONObject())
                // Only string callback ids can be invoked as window functions
                (obj as? String)?.let {
                    // The id is concatenated unchanged: with id cb1 and no response fields set,
                    // the script is window.cb1({"code":0,"msg":"empty","data":{}}).
                    val script = "window.$it"+"($jsonObj)"
                    Logger.info("TenOffice.OfflineJsHandler", "TenOfficeJsBridgeCallHandler: callbackToWeb", script)
                    // Passing null ignores whatever the script returns.
                    webView.evaluateJavascript(script, null)
                }
            }
    }

    /**
     * Both overloads return true, so this rule never rejects a request or URL.
     */
    class OfflineJsSecurityRule : JsApiRequestSecurityRule {
        override fun canUse(
            view: WebView,
            namespace: String?,
            method: String?,
            arg: String?,
            webviewUrl: String?
        ): Boolean {
            return true
        }

        override fun canUse(
            view: WebView,
            requestUrl: String?,
            webviewUrl: String?
        ): Boolean {
            return true
        }

    }

    class OfflineJsRequestParser : JsApiRequestParser {
        // Accepts JSON requests that carry a "func" field
        override fun canParse(
            view: WebView,
            paramsData: String,
            webviewUrl: String?
        ): Boolean {
            return try {
                // Text that is not a JSON object throws and yields false, as does an object
                // without "func".
                JSONObject(paramsData).has("func")
            } catch (e: Exception) {
                false
            }
        }

        override fun parseRequest(
            view: WebView,
            paramsData: String,
            webviewUrl: String?
        ): JSApiRequest? {
            try {
                val originJsonObj = JSONObject(paramsData)
                // optString gives "" for absent keys, so a missing namespace, params or
                // callbackName becomes an empty string instead of an error.
                val newNamespace = originJsonObj.optString("namespace")
                val newFunc = originJsonObj.optString("func")
                val params = originJsonObj.optString("params")
                val cbName = originJsonObj.optString("callbackName")
                Logger.info("TenOffice.OfflineJsHandler","parseRequest, namespace:$newNamespace, method:$newFunc, callbackName:$cbName")
                // The raw paramsData is passed whole, while the args array's order is what
                // extractCallbackID relies on.
                return JSApiRequest(newNamespace, webviewUrl, newFunc, paramsData, arrayOf(params, cbName))
            }catch (e: Exception) {
                // Malformed JSON is logged and null is returned.
                Logger.error("TenOffice.OfflineJsHandler","parseRequest error", e)
            }
            return null
        }

        override fun canParse(
            view: WebView,
            namespace: String,
            method: String,
            arg: String?,
            webviewUrl: String?
        ): Boolean {
            // Requests split into namespace and method are never accepted here; only the raw
            // JSON-string form is parsed.
            return false
        }

        override fun parseRequest(
            view: WebView,
            namespace: String,
            method: String,
            arg: String?,
            webviewUrl: String?
        ): JSApiRequest? {
            return null
        }
    }
}
