/*
 * Forwards web chrome events from a WmWebView to its hosting JsWebViewActivity. Custom full-screen
 * views, load progress and page titles go to the activity. File-chooser requests open an action
 * sheet that takes over the result callback. JavaScript alerts from both alert paths are logged
 * and then handled by the delegate as usual.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.wemeet.components.webview.activity.JsWebViewActivity
import com.tencent.wemeet.components.webview.view.WebButtonActionSheet
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebView

open class JsWebChromeClient(
    val activity: JsWebViewActivity,
    webView: WmWebView
) : WmWebChromeDelegate(webView) {

    /**
     * The delegate handles the view first, then the activity shows it; onHideCustomView2 keeps the
     * same order.
     */
    override fun showCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        super.showCustomView(view, callback)
        activity.onShowCustomView(view, callback)
    }

    override fun handleFileChooser(
        webView: WmWebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        val acceptType = if (fileChooserParams.acceptTypes.isNotEmpty()) {
            fileChooserParams.acceptTypes[0]
        } else {
            "image/"
        }
        val actionSheet =
            WebButtonActionSheet(activity, filePathCallback, acceptType)
        actionSheet.showActionSheet()
        // Returning true reports the request as handled, which leaves the action sheet, holding
        // filePathCallback, to answer it.
        return true
    }

    override fun handleJsAlertX5(
        webview: WmWebView,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // Logs the alert's url and message, then lets the delegate's default handling decide the
        // result.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "url:$url, message:$message", null, "unknown_file", "unknown_method", 0)
        return super.handleJsAlertX5(webview, url, message, result)
    }

    override fun onConsoleMessage2(consoleMessage: ConsoleMessage): Boolean {
        return super.onConsoleMessage2(consoleMessage)
    }

    override fun onHideCustomView2() {
        super.onHideCustomView2()
        activity.onHideCustomView()
    }

    override fun handleJsAlert(
        webview: WmWebView,
        url: String?,
        message: String?,
        result: android.webkit.JsResult?
    ): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "url:$url, message:$message", null, "unknown_file", "unknown_method", 0)
        return super.handleJsAlert(webview, url, message, result)
    }

    /**
     * Progress goes straight to the activity without calling the delegate.
     */
    override fun onProgressChanged2(view: WmWebView, progress: Int) {
        activity.onProgressChanged(progress)
    }

    override fun onReceivedTitle2(view: WmWebView?, title: String?) {
        super.onReceivedTitle2(view, title)
        if (title != null && !title.startsWith("https://") && !title.startsWith("http://")) {
            activity.onReceivedTitle(title)
        } else {
            activity.onReceivedTitle("")
        }
    }
}
