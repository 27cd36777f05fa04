/*
 * Contract between a web container and its JS side. It exposes the WebView, requests focus, fires
 * JS events with or without a callback name and code, and signals dismissal.
 */
package unnamed

import com.tencent.rdgz.decorator.base.DecoratorException
import com.tencent.smtt.sdk.WebView

import org.json.JSONObject

interface WebJsBridge {
    @Throws(DecoratorException::class)
    fun getWebView(): WebView?

    fun requestWebViewFocus(needAlwaysFocus: Boolean = false): Boolean

    fun execJsEvent(event: String, data: JSONObject? = null)

    fun execJsEventWithCallback(
        event: String, ecode: Int, callbackName: String, data: JSONObject?
    )

    fun onDismissed()
}
