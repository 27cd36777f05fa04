/*
 * Declares a WebView-style contract so callers can drive page loading, JavaScript, history, saved
 * state and client callbacks without a concrete view class. Of the methods declared here, only
 * checkAllowed has a default body; nested types describe hit-test results and callback shapes.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.DownloadListener

/**
 * 包装一个 API 类似于 [android.webkit.WebView] 的类.
 * 接口定义与 android.webkit.WebView 同名.
 */
interface WebViewWrapper : CurrentUrlWebView {

    /**
     * 检查权限, 回调参数为: true 允许, false 拒绝访问.
     * 默认行为: 拒绝该业务的请求
     */
    fun checkAllowed(callback: ResultCallback) {
        // The callback is invoked synchronously, before checkAllowed returns.
        callback.onResult(false)
    }

    fun addJavascriptInterface(obj: Any?, interfaceName: String?)

    fun evaluateJavascript(script: String?, resultCallback: ValueCallback5<String>?)

    /**
     * As in android.webkit.WebView, negative steps go back and positive steps go forward.
     */
    fun canGoBackOrForward(steps: Int): Boolean

    fun clearCache(includeDiskFiles: Boolean)

    fun clearHistory()

    fun clearSslPreferences()

    fun clearView()

    fun destroy()

    fun getContentDesc(): CharSequence?

    fun getContext(): Context?

    fun getContextEx(): Context?

    fun getFavicon(): Bitmap?

    fun getHitTestResult(): HitTestResult?

    fun getOriginalUrl(): String?

    fun getSettings(): IWebSettings?

    /**
     * 获取 [WebViewWrapper] 的 PageTitle.
     */
    fun getTitle(): String?

    fun getUrl(): String?

    fun getView(): View?

    fun invokeMiscMethod(method: String?, data: Bundle?): Any?

    fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String?,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?,
    )

    fun loadUrl(script: String?)

    fun onPause()

    fun onResume()

    fun copyBackForwardList(): IndexedList?
    fun goBackOrForward(steps: Int)

    fun reload()

    fun removeAllViews()
    fun removeJavascriptInterface(interfaceName: String?)

    fun restoreState(inState: Bundle?)

    /**
     * saveState writes into the caller's Bundle, and restoreState reads one back.
     */
    fun saveState(outState: Bundle?)

    fun setDownloadListener(listener: DownloadListener?)

    fun setOnScrollChangeListener(listener: View.OnScrollChangeListener)
    fun setWebChromeClient(client: ExtendedWebChromeClient?)

    fun setWebViewClient(client: WebViewCallbackHandler?)

    fun stopLoading()

    /**
     * Pairs a type code with an extra payload, as WebView's hit-test result does.
     */
    interface HitTestResult {
        fun getExtra(): Any?

        fun getType(): Int
    }

    /**
     * A fun interface, so callers can pass a lambda, e.g. checkAllowed { allowed -> ... }.
     */
    fun interface ResultCallback {
        fun onResult(ret: Boolean)
    }

    /**
     * Takes the same arguments as View.OnScrollChangeListener, as a fun interface that accepts a
     * lambda.
     */
    fun interface ScrollChangeCallback {
        fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }
}
