/*
 * Exposes JSCallNative to page JavaScript and forwards each non-empty parameter string, with the
 * current page URL, to the WebViewMain's postJsRequest. The view is held weakly, so calls that
 * arrive after it has been collected are dropped.
 */
package unnamed

import android.webkit.JavascriptInterface
import com.tencent.wemeet.components.webview.main.WebViewMain
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference

/**
 * Web与Native的通信扩展
 */
class WebViewBridge2(
    webViewMain: WebViewMain,
    private val urlGetter: (() -> String)?
) {
    private val webViewRef: WeakReference<WebViewMain> = WeakReference(webViewMain)

    @JavascriptInterface
    fun JSCallNative(params: String) {
        // An empty string makes check throw IllegalStateException.
        check(params.isNotEmpty())

        LoggerHolder.log(6, LogTag.DEFAULT.name, "webViewBaseRef.get() is null? ${webViewRef.get()}", null, "unknown_file", "unknown_method", 0)
        val webViewMain = webViewRef.get()
        if (webViewMain != null) {
            // With no URL getter, an empty URL is sent.
            val currentUrl = urlGetter?.invoke() ?: ""

            webViewMain.postJsRequest(currentUrl, params)
        }
    }
}
