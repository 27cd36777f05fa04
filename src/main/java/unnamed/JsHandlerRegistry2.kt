/*
 * Routes JS bridge calls by name to a fixed set of handlers built for one WebView. The init block
 * indexes each handler by getApiName. Invoke does nothing for an unknown name, and canHandle
 * answers from the same map.
 */
package unnamed

import com.tencent.smtt.sdk.WebView

class JsHandlerRegistry2(webView: WebView) : JsBridge.BizJsBridgeHandler {

    private val handlersByName = HashMap<String, BaseJsApi2>()

    init {
        val jsHandlers: Set<BaseJsApi2> = setOf(
            LogBridge(webView),
            DocumentUrlReplaceHandler(webView),
        )
        jsHandlers.forEach { handler ->
            if (!AppConfig.isReleaseBuild() && handlersByName.containsKey(handler.getApiName())) {
                throw Exception("already add js handler: " + handler.getApiName() + ", " + handler)
            }
            handlersByName[handler.getApiName()] = handler
        }
    }

    override fun invoke(func: String, params: String, callbackName: String) {
        handlersByName[func]?.execute(params = params, callbackName = callbackName)
    }

    override fun canHandle(func: String): Boolean {
        return handlersByName.containsKey(func)
    }

}
