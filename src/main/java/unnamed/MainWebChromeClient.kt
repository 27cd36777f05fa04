/*
 * Chrome delegate for a WmWebView that forwards custom-view, console, progress and title events to
 * an optional callback, and opens an action sheet for file uploads. JS alerts from both the system
 * and the X5 webview are logged at level 6 and then given the default handling. The callback can
 * be replaced or cleared at any time through setChromeCallback, and each forward is skipped while
 * it is null.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.wemeet.components.webview.main.WebMainButtonActionSheet
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebView

class MainWebChromeClient(
        private val activity: Activity,
        webView: WmWebView,
        private var chromeCallback: WebChromeClientCallback? = null) : WmWebChromeDelegate(webView) {

    /**
     * The default handling runs before the callback is told about the view.
     */
    override fun showCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        super.showCustomView(view, callback)
        chromeCallback?.onShowCustomView(view, callback)
    }

    override fun handleFileChooser(webView: WmWebView, valueCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
        // 用户点击请求上传文件
        val acceptType = if (fileChooserParams.acceptTypes.isNotEmpty()) {
            fileChooserParams.acceptTypes[0]
        } else {
            "image/"
        }
        // The activity given to the constructor must be a BaseActivity, since it is cast here.
        WebMainButtonActionSheet(activity as BaseActivity, valueCallback, acceptType).show()
        return true
    }

    override fun handleJsAlertX5(webview: WmWebView, url: String?, message: String?, result: JsResult?): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "url:$url, message:$message", null, "unknown_file", "unknown_method", 0)
        return super.handleJsAlertX5(webview, url, message, result)
    }

    /**
     * Passing null stops all forwarding; the default handling keeps running either way.
     */
    fun setChromeCallback(chromeCallback: WebChromeClientCallback?) {
        this.chromeCallback = chromeCallback
    }

    /**
     * The callback sees the message first, and the return value comes from the default handling.
     */
    override fun onConsoleMessage2(consoleMessage: ConsoleMessage): Boolean {
        chromeCallback?.onConsoleMessage(consoleMessage)
        return super.onConsoleMessage2(consoleMessage)
    }

    /**
     * Default handling runs first, then the callback is told the view is hidden.
     */
    override fun onHideCustomView2() {
        super.onHideCustomView2()
        chromeCallback?.onHideCustomView()
    }

    override fun handleJsAlert(webview: WmWebView, url: String?, message: String?, result: android.webkit.JsResult?): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "url:$url, message:$message", null, "unknown_file", "unknown_method", 0)
        return super.handleJsAlert(webview, url, message, result)
    }

    /**
     * Super is not called here; the progress value is only forwarded and logged.
     */
    override fun onProgressChanged2(view: WmWebView, newProgress: Int) {
        chromeCallback?.onProgressChanged(newProgress)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "progress = $newProgress ", null, "unknown_file", "unknown_method", 0)
    }

    override fun onReceivedTitle2(view: WmWebView?, title: String?) {
        super.onReceivedTitle2(view, title)
        // a title that is only an http(s) URL is passed on as empty
        if (title == null || title.startsWith("https://") || title.startsWith("http://")) {
            chromeCallback?.onReceivedTitle("")
        } else {
            chromeCallback?.onReceivedTitle(title)
        }
    }
}
