/*
 * Singleton for code that needs a BrowserNavigator; openUrl adds no logic of its own.
 */
package unnamed

import android.content.Context
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.base.router.BrowserNavigator

// 实现 BrowserNavigator，交给 GestureUIWebViewActivity 打开链接。
object WebViewBrowserNavigator : BrowserNavigator {

    override fun openUrl(
        context: Context,
        url: String,
        isInnerWebview: Boolean,
        title: String,
        newTaskFlag: Boolean,
    ) {
        // All five arguments are passed through unchanged; the URL is not checked here.
        GestureUIWebViewActivity.startWebView(context, url, isInnerWebview, title, newTaskFlag)
    }

}
