/*
 * Holds one app-wide WebView container, created on request from the application context, and
 * supplies a map of preload URLs keyed by name.
 */
package unnamed

import android.annotation.SuppressLint
import android.util.ArrayMap
import com.tencent.wemeet.components.webview.view.WebViewContainer
import com.tencent.wemeet.sdk.app.AppGlobals

object WebViewContainerHolder {

    var webViewContainer: WebViewContainer? = null

    @SuppressLint("InflateParams")
    fun createWebViewContainer() {

        // Built on the application rather than an activity, so the container holds no activity;
        // each call replaces the previous container.
        webViewContainer = WebViewContainer(AppGlobals.getApplication())
    }

    fun getPreloadUrls(): ArrayMap<String, String> {
        // A new map on every call, holding a single entry.
        val preloadUrls = ArrayMap<String, String>()
        preloadUrls["common_preload_url"] = "https://meeting.example/opmsg-center"
        return preloadUrls
    }

}
