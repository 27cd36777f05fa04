/*
 * Routes JS bridge calls by function name to a fixed set of handlers built once in init, keyed by
 * each handler's API name.
 */
package unnamed

import android.content.Context
import com.tencent.wework.office.flutter.TencentOfficeFlutterWebView
import java.util.HashMap

class JsBridgeRouter(context: Context, webView: TencentOfficeFlutterWebView) : JsBridge.BizJsBridgeHandler {

    private val handlers: HashMap<String, WebViewApiHandler> = HashMap()

    init {
        val defaultHandlers = setOf(
            RequestFocusBridge(context, webView),
            ShowNativeToastBridge(context, webView)
        )
        defaultHandlers.forEach { handler ->
            if (!AppConfig.isRelease() && handlers.containsKey(handler.getApiName())) {
                throw Exception("already add js handler: ${handler.getApiName()}, $handler")
            }
            handlers[handler.getApiName()] = handler
        }
    }

    override fun invoke(func: String, params: String, callbackName: String) {
        // An unknown name does nothing; canHandle reports the same lookup.
        handlers[func]?.handleCall(params, callbackName)
    }

    override fun canHandle(func: String): Boolean {
        return handlers.containsKey(func)
    }
}
