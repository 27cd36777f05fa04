/*
 * Lets page JavaScript call JSCallNative, which forwards the parameters and current URL to the
 * hosting web-view activity.
 */
package unnamed

import android.webkit.JavascriptInterface
import com.tencent.wemeet.components.webview.activity.JsWebViewActivity
import java.lang.ref.WeakReference

class WebViewJsBridge(
    webViewBaseActivity: JsWebViewActivity,
    private val urlProvider: (() -> String)?
) {
    /**
     * The weak reference lets the activity be collected; later calls then do nothing.
     */
    private val activityRef: WeakReference<JsWebViewActivity> = WeakReference(webViewBaseActivity)
    @JavascriptInterface
    fun JSCallNative(params: String) {
        check(params.length > 0)
        activityRef.get()?.handleJsRequest(urlProvider?.invoke() ?: "", params)
    }
}
