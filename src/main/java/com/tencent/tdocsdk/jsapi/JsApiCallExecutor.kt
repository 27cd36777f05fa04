package com.tencent.tdocsdk.jsapi

import androidx.annotation.Keep
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.stats.WebStatisticsCollector
import unnamed.getClassTag

/**
 * 执行JS请求的处理。
 */
@Keep
class JsApiCallExecutor {

    /**
     * Maps a namespace to its JsApis in registration order. The order matters because the first
     * JsApi that returns true handles the request.
     */
    val jsApiMap = mutableMapOf<String, MutableList<JsApi>>()

    private val jsApiRequestParsers = mutableListOf<JsApiRequestParser>()

    private val jsApiRequestSecurityRules = mutableListOf<JsApiRequestSecurityRule>()

    /**
     * Keyed by protocol. Registering another handler with the same protocol replaces the earlier
     * one.
     */
    private val jsBridgeCallHandlers = mutableMapOf<String, JSBridgeCallHandler>()

    private val jsApiHandlerMap = JsBridgeRequestHandlerMap()

    /**
     * Registers a JSBridgeCallHandler with the API handler map.
     *
     * @param handler The JSBridgeCallHandler to register.
     */
    fun registerJSBridgeCallHandler(handler: JSBridgeCallHandler) {
        jsBridgeCallHandlers[handler.protocol] = handler
    }

    /**
     * Maps a JS method to the protocol of the JSBridgeCallHandler that answers it.
     *
     * @param method The JS method.
     * @param protocol The protocol of the handler.
     */
    fun addHandler(method: String, protocol: String) {
        // A method maps to one protocol. A later call for the same method overwrites it.
        jsApiHandlerMap.protocolHandlerMap[method] = protocol
    }

    /**
     * Registers a JsApiRequestSecurityRule with the security rule map.
     *
     * @param rule The JsApiRequestSecurityRule to register.
     */
    fun registerSecurityRules(rule: JsApiRequestSecurityRule) {
        jsApiRequestSecurityRules.add(rule)
    }

    /**
     * Registers a JsApiRequestParser with the parser map.
     *
     * @param parser The JsApiRequestParser to register.
     */
    fun registerParser(parser: JsApiRequestParser) {
        jsApiRequestParsers.add(parser)
    }

    /**
     * Registers a list of JsApi with the JS API map.
     *
     * @param namespace The namespace to register the JS APIs with.
     * @param apis The list of JS APIs to register.
     */
    fun registerApiMapping(namespace: String, apis: List<JsApi>) {
        // Adds to any existing list, so registering the same namespace twice accumulates APIs
        // rather than replacing them.
        val list: MutableList<JsApi> = jsApiMap[namespace] ?: mutableListOf()
        list.addAll(apis)
        jsApiMap[namespace] = list
    }

    /**
     * Retrieves the JavaScript API handlers for a given namespace.
     *
     * @param namespace The namespace to retrieve the handlers for.
     * @return The list of JavaScript API handlers for the given namespace.
     */
    private fun getApiMapping(namespace: String): MutableList<JsApi>? {
        return jsApiMap[namespace]
    }

    /**
     * 检查是否有[JsApiRequestSecurityRule]和[JsApiRequestParser]可以处理请求
     *
     * @param view  the webview to handle the request
     * @param requestUrl  the request url，it may contain the request params
     * @param webviewUrl  the url of web page in webview context when make the request
     * @return true if both a security rule and a parser accept the request
     */
    fun canHandleRequest(
        view: WebView,
        requestUrl: String,
        webviewUrl: String?,
    ) = jsApiRequestSecurityRules.any { it.canUse(view, requestUrl, webviewUrl) }
            && jsApiRequestParsers.any { it.canParse(view, requestUrl, webviewUrl) }

    /**
     * Executes a JS API request parsed from the given request url.
     *
     * @param view  the webview to handle the request
     * @param requestUrl  the request url，it may contain the request params
     * @param webviewUrl  the url of web page in webview context when make the request
     * @return True if the request was successfully executed; false otherwise.
     */
    fun executeRequest(
        view: WebView,
        requestUrl: String,
        webviewUrl: String?,
    ): Boolean {
        // One accepting rule is enough. When no rules are registered, every request is rejected.
        if (!jsApiRequestSecurityRules.any { it.canUse(view, requestUrl, webviewUrl) }) return false
        // Only the first parser that accepts the request is used. If its parseRequest returns
        // null, the request fails without trying later parsers.
        val jsApiRequestParser = jsApiRequestParsers.firstOrNull { it.canParse(view, requestUrl, webviewUrl) }
            ?: return false
        val jsApiRequest = jsApiRequestParser.parseRequest(view, requestUrl, webviewUrl) ?: return false
        return executeJSApiRequest(view, jsApiRequest)
    }

    /**
     * Executes a JS API request based on the given namespace, method and argument.
     *
     * @param view  the webview to handle the request
     * @param namespace  the namespace of the request
     * @param method  the method of the request
     * @param arg  the argument of the request
     * @param webviewUrl  the url of web page in webview context when make the request
     * @return True if the request was successfully executed; false otherwise.
     */
    fun executeRequest(
        view: WebView,
        namespace: String,
        method: String,
        arg: String?,
        webviewUrl: String?,
    ): Boolean {
        // Same checks as the URL overload, done on the already split namespace, method and
        // argument.
        if (!jsApiRequestSecurityRules.any { it.canUse(view, namespace, method, arg, webviewUrl) }) return false
        val jsApiRequestParser = jsApiRequestParsers.firstOrNull { it.canParse(view, namespace, method, arg, webviewUrl) }
            ?: return false
        val jsApiRequest = jsApiRequestParser.parseRequest(view, namespace, method, arg, webviewUrl) ?: return false
        return executeJSApiRequest(view, jsApiRequest)
    }

    /**
     * Executes the given JsApiRequest and returns a boolean indicating whether the request was successfully executed.
     *
     * @param webView the WebView to use for executing the request.
     * @param jsApiRequest the JsApiRequest to execute.
     * @return true if the request was successfully executed, false otherwise.
     */
    private fun executeJSApiRequest(webView: WebView, jsApiRequest: JSApiRequest): Boolean {
        // invokeRequest catches handler failures itself. This runCatching covers lookup, dispatch
        // and anything escaping invokeRequest.
        runCatching {
            val jsApiList = getApiMapping(jsApiRequest.namespace)
            // 依次交给各JsApi处理，直到有一个处理了该请求
            jsApiList?.any {
                // The handler depends only on the method, so every JsApi in the list gets the same
                // one. It is null when the method has no protocol or no handler is registered for
                // that protocol.
                val protocol = jsApiHandlerMap.protocolHandlerMap[jsApiRequest.method]
                val handler = jsBridgeCallHandlers[protocol]
                // A missing url is passed as an empty string because invokeRequest requires a
                // non-null url.
                val u = jsApiRequest.url ?: ""
                it.invokeRequest(handler,webView, u, jsApiRequest.method, jsApiRequest.args)
            } ?: false
        }.onFailure {
            val msg = "handleJsBridgeRequest exception ${jsApiRequest.method}"
            runCatching {
                OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_" + getClassTag(this), it, msg)
            }.onFailure { _ ->
                it.printStackTrace()
            }
            // Only the length of the original request url is reported, not its content, and 0 is
            // reported when it is absent.
            WebStatisticsCollector.reportEvent("tdoc_sdk_exception",
                mapOf("exceptionType" to it.javaClass.simpleName, "method" to "handleJsBridgeRequest", "params" to (jsApiRequest.originRequestUrl?.length ?: 0)),
                false)
        }.onSuccess {
            return it
        }
        return false
    }

    fun getHandler(protocol: String?): JSBridgeCallHandler? {
        return jsBridgeCallHandlers[protocol]
    }
}
