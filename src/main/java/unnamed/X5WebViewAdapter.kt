/*
 * Wraps an X5 WebView behind the WebViewWrapper interface so that callers work with platform
 * android.webkit types instead of the X5 SDK's. The outer adapter passes most calls straight to
 * the wrapped view. Nested adapters convert settings, history, hit-test results, downloads, and
 * chrome-client and view-client callbacks between the two type families. The companion converts
 * resource responses in both directions. Each chrome-client and view-client callback first hands
 * its delegate, under a string key, a producer that runs the superclass behaviour, then calls the
 * delegate with adapted arguments. A destroyed view is parked in a static queue and only torn down
 * when the next adapter is constructed.
 */
package unnamed

import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslCertificate
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import androidx.annotation.RequiresApi
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebBackForwardList
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebHistoryItem
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.jswebkit.JsWebView

class X5WebViewAdapter(val webView: WebView) : WebViewWrapper {
    companion object {
        /**
         * Shared by every adapter instance. destroy() appends its view here, and the next
         * constructor destroys and empties the list, so a view's real teardown waits until another
         * adapter is created.
         */
        private var pendingWebViews: MutableList<WebView?> = ArrayList()

        // On a failing setter the partially converted response is still returned
        @JvmStatic
        fun toSystemResponse(response: WebResourceResponse?): android.webkit.WebResourceResponse? {
            // A null X5 response maps to null. The view clients pass that back to mean no
            // substitute response.
            if (response == null) {
                return null
            }
            var converted: android.webkit.WebResourceResponse? = null
            try {
                converted = android.webkit.WebResourceResponse(
                    response.getMimeType(), response.getEncoding(),
                    response.getData()
                )
                // Missing headers become an empty map instead of null.
                converted.setResponseHeaders(response.getResponseHeaders() ?: HashMap())
                // An empty or null reason phrase is replaced with "unknown" because the platform
                // setter throws on an empty phrase. A status code outside 100..599 also throws
                // there, and that exception lands in the catch below.
                converted.setStatusCodeAndReasonPhrase(
                    response.getStatusCode(),
                    if (TextUtils.isEmpty(response.getReasonPhrase())) "unknown" else response.getReasonPhrase()
                )
            } catch (t: Throwable) {
                // The error is logged, not rethrown. If the constructor itself threw, converted is
                // still null and null is returned.
                Logger3.error("JsX5WebView","convert",t)
            }
            return converted
        }

        // On a failing setter the partially converted response is still returned
        @JvmStatic
        fun toX5Response(response: android.webkit.WebResourceResponse?): WebResourceResponse? {
            // Mirror of toSystemResponse for the delegate's platform answers. A null input again
            // yields null.
            if (response == null) {
                return null
            }
            var converted: WebResourceResponse? = null
            try {
                converted = WebResourceResponse(
                    response.getMimeType(), response.getEncoding(),
                    response.getData()
                )
                // As in the other direction, absent headers become an empty map.
                converted.setResponseHeaders(response.responseHeaders ?: HashMap())
                // The status code and reason phrase are copied as they are. Unlike
                // toSystemResponse, this direction does no "unknown" substitution.
                converted.setStatusCodeAndReasonPhrase(response.statusCode, response.reasonPhrase)
            } catch (t: Throwable) {
                Logger3.error("JsX5WebView","convert",t)
            }
            return converted
        }
    }

    /**
     * Runs on every construction. It destroys each view queued by earlier destroy() calls and logs
     * each failure on its own, so one throwing view does not stop the rest. Then it empties the
     * queue, so a view is destroyed at most once per entry.
     */
    init {
        pendingWebViews.forEach {
            try {
                it?.destroy()
            } catch (t: Throwable) {
                Logger3.error("JsX5WebView","init destroy",t)
            }
        }
        pendingWebViews.clear()
    }

    /**
     * Tells callback, always on the main thread, whether the visible page is almost entirely pure
     * white; true means more than 90% of the snapshot's pixels equal Color.WHITE. Control goes to
     * a worker thread to allocate the bitmap, into the X5 snapshot, back to a worker thread for
     * the pixel scan, and finally to the main thread for the callback. When the X5 extension is
     * missing, it reports false without taking a snapshot.
     */
    override fun checkAllowed(callback: WebViewWrapper.ResultCallback) {
        ThreadUtil.runAsync(Runnable {
            // The bitmap is half the view's size in each dimension. For example, a 1080x1920 view
            // gives a 540x960 bitmap of 518,400 pixels, a quarter of the pixels the later scan
            // would otherwise visit.
            val bitmap = Bitmap.createBitmap(webView.width / 2, webView.height / 2, Bitmap.Config.ARGB_8888)
            if (webView.x5WebViewExtension == null) {
                Logger7.warn("JsX5WebView", "webView.x5WebViewExtension is null")
                // This failure path also answers on the main thread, so callers see the same
                // threading on both outcomes.
                ThreadUtil.runOnMainThread(Runnable{
                    callback.onResult(false)
                })
                return@Runnable
            }
            // The completion Runnable only signals that the bitmap is filled. The scan itself is
            // posted to a worker thread again, so it does not run on whichever thread delivers the
            // completion, whose name is logged.
            webView.x5WebViewExtension.snapshotVisible(
                bitmap, false, false,
                false, false, 0.5f, 0.5f,
                Runnable {
                    Logger7.info("JsX5WebView", "current thread is ${ThreadUtil.currentThreadName()}")
                    ThreadUtil.runAsync(Runnable {
                        // Only pixels exactly equal to opaque white count, so near-white, grey or
                        // transparent pixels all count as content. The loop visits every pixel
                        // column by column, which costs width times height getPixel calls.
                        fun detectBlank (bitmap: Bitmap): Boolean {
                            var whiteCount = 0 // 空白像素点数量
                            val width: Int = bitmap.width
                            val height: Int = bitmap.height
                            val blankPercent = 0.9

                            var x = 0
                            while (x < width) {
                                var y=0
                                while (y < height) {
                                    // 统计空白像素点
                                    if (bitmap.getPixel(x, y) == Color.WHITE) {
                                        whiteCount++
                                    }
                                    y++
                                }
                                x++
                            }

                            // The bitmap is recycled here, before the share is computed, so it
                            // must not be read after this point. width and height were captured
                            // beforehand for that reason.
                            bitmap.recycle()
                            // 计算空白面积占比
                            val percent = 1f * whiteCount / width / height
                            // With 540x960 and 470,000 white pixels the share is about 0.907,
                            // above 0.9, so the page counts as blank. Exactly 466,560 white pixels
                            // gives 0.9, which is not strictly greater, so the result is false.
                            val result = whiteCount > 0 && percent > blankPercent
                            Logger7.info("JsX5WebView", "detectBlank $whiteCount $width $height $result")
                            return result
                        }
                        val result = detectBlank(bitmap)
                        // The result goes back to the main thread, matching the false path above.
                        ThreadUtil.runOnMainThread(Runnable{
                            callback.onResult(result)
                        })
                    })
                }
            )
        })
    }

    /**
     * Registers the object directly on the X5 view under the given name, with no wrapping.
     */
    override fun addJavascriptInterface(`object`: Any?, name: String?) {
        webView.addJavascriptInterface(`object`, name)
    }

    /**
     * Wrapping the callback lets the X5 view deliver its value to the caller's ValueCallback5 as a
     * String.
     */
    override fun evaluateJavascript(javascript: String?, callback: ValueCallback5<String>?) {
        // The page's result may be null; the callback, as the other web views' callers, takes it.
        @Suppress("UNCHECKED_CAST")
        webView.evaluateJavascript(javascript, ValueCallbackAdapter(callback as ValueCallback5<String?>?))
    }

    /**
     * Asks the X5 view directly. steps follows its sign convention, negative for back and positive
     * for forward.
     */
    override fun canGoBackOrForward(steps: Int): Boolean {
        return webView.canGoBackOrForward(steps)
    }

    override fun clearCache(includeDiskFiles: Boolean) {
        webView.clearCache(includeDiskFiles)
    }

    override fun clearHistory() {
        webView.clearHistory()
    }

    override fun clearSslPreferences() {
        webView.clearSslPreferences()
    }

    override fun clearView() {
        webView.clearView()
    }

    /**
     * Wraps the X5 snapshot in an IndexedList. When the view returns no list, the result is null
     * and no adapter is built.
     */
    override fun copyBackForwardList(): IndexedList? {
        return webView.copyBackForwardList()?.let { BackForwardListAdapter(it) }
    }

    /**
     * Does not destroy the view now. Removing before adding keeps a single entry per view, even if
     * destroy is called twice, and moves it to the end of the shared queue for the next
     * constructor to destroy.
     */
    override fun destroy() {
        pendingWebViews.remove(webView)
        pendingWebViews.add(webView)
        (webView.context as? MutableContextWrapper)?.baseContext = WwUtil.appContext
    }

    override fun getContentDesc(): CharSequence? {
        return webView.contentDescription
    }

    override fun getContext(): Context {
        return webView.context
    }

    /**
     * Unlike getContext, this passes the view's context through JsWebView.unwrapContext instead of
     * returning it as it is.
     */
    override fun getContextEx(): Context {
        return JsWebView.unwrapContext(webView.context)
    }

    /**
     * Only a view that is a CurrentUrlWebView keeps a current URL. For any other view this returns
     * null, and setCurrentUrl and setOnCustomScroolChangeListener do nothing.
     */
    override fun getCurrentUrl(): String? {
        return (webView as? CurrentUrlWebView)?.getCurrentUrl()
    }

    override fun getFavicon(): Bitmap? {
        return webView.favicon
    }

    /**
     * Prefers the X5 result when the view implements IX5WebViewBase and reports one, and otherwise
     * falls back to the view's own hit test. The result is null only when neither source yields
     * one.
     */
    override fun getHitTestResult(): WebViewWrapper.HitTestResult? {
        val hitTestResultX5 = (webView as? IX5WebViewBase)?.hitTestResult
        if (hitTestResultX5 != null) {
            return X5HitTestResultAdapter(hitTestResultX5)
        }
        val hitTestResultSystem = webView.hitTestResult
        if (hitTestResultSystem != null) {
            return WebViewHitTestResultAdapter(hitTestResultSystem)
        }
        return null
    }

    override fun getOriginalUrl(): String? {
        return webView.originalUrl
    }

    /**
     * Builds a new adapter on every call. Each one writes through to the same settings object, so
     * changes made through any of them apply to the view.
     */
    override fun getSettings(): IWebSettings {
        return WebSettingsAdapter(webView.settings)
    }

    override fun getTitle(): String? {
        return webView.title
    }

    override fun getUrl(): String? {
        return webView.url
    }

    override fun getView(): View? {
        return webView
    }

    override fun goBackOrForward(steps: Int) {
        webView.goBackOrForward(steps)
    }

    /**
     * When the X5 extension is absent, this returns null without calling anything.
     */
    override fun invokeMiscMethod(methodName: String?, args: Bundle?): Any? {
        return webView.x5WebViewExtension?.invokeMiscMethod(methodName, args)
    }

    /**
     * All five arguments are passed through unchanged, including nulls.
     */
    override fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String?,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?
    ) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    override fun loadUrl(url: String?) {
        webView.loadUrl(url)
    }

    override fun onPause() {
        webView.onPause()
    }

    override fun onResume() {
        webView.onResume()
    }

    override fun reload() {
        webView.reload()
    }

    override fun removeAllViews() {
        webView.removeAllViews()
    }

    override fun removeJavascriptInterface(interfaceName: String?) {
        webView.removeJavascriptInterface(interfaceName)
    }

    override fun restoreState(inState: Bundle?) {
        webView.restoreState(inState)
    }

    override fun saveState(outState: Bundle?) {
        webView.saveState(outState)
    }

    override fun setCurrentUrl(url: String?) {
        (webView as? CurrentUrlWebView)?.setCurrentUrl(url)
    }


    /**
     * A non-null listener gets a fresh adapter on each call. Null clears the view's listener
     * instead of installing an adapter around nothing.
     */
    override fun setDownloadListener(listener: DownloadListener?) {
        if (listener != null) {
            webView.setDownloadListener(DownloadListenerAdapter(listener))
        } else {
            webView.setDownloadListener(null)
        }
    }

    /**
     * The listener is not wrapped; it goes to the CurrentUrlWebView as it is.
     */
    override fun setOnCustomScroolChangeListener(listener: WebViewWrapper.ScrollChangeCallback?) {
        (webView as? CurrentUrlWebView)?.setOnCustomScroolChangeListener(listener)
    }

    /**
     * this method need higher api-23
     */
    @RequiresApi(23)
    override fun setOnScrollChangeListener(listener: View.OnScrollChangeListener) {
        webView.setOnScrollChangeListener(listener)
    }

    /**
     * Each call installs a new ChromeClientAdapter around the delegate, replacing any earlier one.
     * Null removes the client entirely.
     */
    override fun setWebChromeClient(client: ExtendedWebChromeClient?) {
        if (client != null) {
            webView.webChromeClient = ChromeClientAdapter(client)
        } else {
            webView.setWebChromeClient(null)
        }
    }

    /**
     * Each call installs a new WebViewClientAdapter around the handler, replacing any earlier one.
     * Null removes the client.
     */
    override fun setWebViewClient(client: WebViewCallbackHandler?) {
        if (client != null) {
            webView.setWebViewClient(WebViewClientAdapter(client))
        } else {
            webView.setWebViewClient(null)
        }
    }

    override fun stopLoading() {
        webView.stopLoading()
    }

    /**
     * Reads through to the X5 list on every access, so the index and size are those of the copied
     * X5 list.
     */
    internal class BackForwardListAdapter(private val list: WebBackForwardList) : IndexedList {
        override val currentIndex: Int
            get() = list.currentIndex

        override val size: Int
            get() = list.size

        /**
         * A history item is wrapped only when the X5 list returns one for that index; otherwise
         * the result is null.
         */
        override fun getItemAtIndex(index: Int): LinkInfo? {
            list.getItemAtIndex(index)?.let {
                return HistoryItemAdapter(it)
            }
            return null
        }

        /**
         * Each getter reads the X5 history item when it is called. Nothing is copied when the
         * adapter is built.
         */
        internal class HistoryItemAdapter(private val item: WebHistoryItem) : LinkInfo {
            override fun getOriginalUrl(): String? {
                return item.originalUrl
            }

            override fun getTitle(): String? {
                return item.title
            }

            override fun getUrl(): String? {
                return item.url
            }

        }
    }

    /**
     * A value that is not a String, including null, is delivered as null. A null callback drops
     * the value.
     */
    internal class ValueCallbackAdapter<T>(private val callback: ValueCallback5<String?>?) :
        ValueCallback<T> {
        override fun onReceiveValue(value: T) {
            callback?.onReceiveValue(value as? String)
        }
    }

    /**
     * getExtra exposes the X5 result's data field under the wrapper's extra name. The type is
     * passed through unchanged.
     */
    internal class X5HitTestResultAdapter(private val result: IX5WebViewBase.HitTestResult) :
        WebViewWrapper.HitTestResult {
        override fun getExtra(): Any? {
            return result.data
        }

        override fun getType(): Int {
            return result.type
        }

    }

    /**
     * Used only when the view gives no X5 hit-test result.
     */
    internal class WebViewHitTestResultAdapter(private val result: WebView.HitTestResult) :
        WebViewWrapper.HitTestResult {
        override fun getExtra(): Any? {
            return result.extra
        }

        override fun getType(): Int {
            return result.type
        }
    }

    /**
     * Every setter writes straight to the X5 settings object, with no caching. The user agent
     * getter reads it live.
     */
    internal class WebSettingsAdapter(private val settings: WebSettings) : IWebSettings {
        override var userAgentString: String?
            get() = settings.userAgentString
            set(ua) {
                settings.userAgentString = ua
            }

        override fun setAllowFileAccess(enable: Boolean) {
            settings.allowFileAccess = enable
        }

        override fun setAllowFileAccessFromFileURLs(flag: Boolean) {
            settings.setAllowFileAccessFromFileURLs(flag)
        }

        override fun setAllowUniversalAccessFromFileURLs(flag: Boolean) {
            settings.setAllowUniversalAccessFromFileURLs(flag)
        }

        override fun setAppCacheEnabled(flag: Boolean) {
            settings.setAppCacheEnabled(flag)
        }

        override fun setAppCacheMaxSize(appCacheMaxSize: Long) {
            settings.setAppCacheMaxSize(appCacheMaxSize)
        }

        override fun setAppCachePath(appCachePath: String?) {
            settings.setAppCachePath(appCachePath)
        }

        override fun setBuiltInZoomControls(enabled: Boolean) {
            settings.builtInZoomControls = enabled
        }

        override fun setDatabaseEnabled(flag: Boolean) {
            settings.databaseEnabled = flag
        }

        override fun setDatabasePath(databasePath: String?) {
            settings.databasePath = databasePath
        }

        override fun setDisplayZoomControls(enabled: Boolean) {
            settings.displayZoomControls = enabled
        }

        override fun setDomStorageEnabled(flag: Boolean) {
            settings.domStorageEnabled = flag
        }

        override fun setGeolocationEnabled(flag: Boolean) {
            settings.setGeolocationEnabled(flag)
        }

        override fun setJavaScriptCanOpenWindowsAutomatically(flag: Boolean) {
            settings.javaScriptCanOpenWindowsAutomatically = flag
        }

        override fun setJavaScriptEnabled(flag: Boolean) {
            settings.javaScriptEnabled = flag
        }

        /**
         * Maps by constant name, so a platform NORMAL becomes the X5 NORMAL. valueOf throws
         * IllegalArgumentException if the X5 enum has no constant of that name.
         */
        override fun setLayoutAlgorithm(layoutAlgorithm: android.webkit.WebSettings.LayoutAlgorithm) {
            settings.layoutAlgorithm =
                WebSettings.LayoutAlgorithm.valueOf(layoutAlgorithm.name)
        }

        override fun setLoadWithOverviewMode(overview: Boolean) {
            settings.loadWithOverviewMode = overview
        }

        override fun setMediaPlaybackRequiresUserGesture(require: Boolean) {
            settings.setMediaPlaybackRequiresUserGesture(require)
        }

        /**
         * The int mode is passed unchanged, so it must use the values the X5 settings accept.
         */
        override fun setMixedContentMode(mode: Int) {
            settings.setMixedContentMode(mode)
        }

        override fun setSaveFormData(save: Boolean) {
            settings.saveFormData = save
        }

        override fun setSavePassword(save: Boolean) {
            settings.savePassword = save
        }

        override fun setSupportMultipleWindows(support: Boolean) {
            settings.setSupportMultipleWindows(support)
        }

        override fun setSupportZoom(support: Boolean) {
            settings.setSupportZoom(support)
        }

        override fun setTextZoom(textZoom: Int) {
            settings.textZoom = textZoom
        }

        override fun setUseWideViewPort(use: Boolean) {
            settings.useWideViewPort = use
        }

    }

    /**
     * Forwards each download event's five values unchanged. With a null listener the event is
     * dropped.
     */
    internal class DownloadListenerAdapter(private val listener: DownloadListener?) :
        com.tencent.smtt.sdk.DownloadListener {
        override fun onDownloadStart(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            listener?.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
        }
    }

    /**
     * Each overridden callback takes two steps. It first passes the delegate, through setCallback
     * keyed by the callback's name, a ValueProducer that runs this class's superclass version with
     * the original X5 arguments. It then calls the delegate's method with platform-typed adapters
     * and returns the delegate's result.
     */
    internal class ChromeClientAdapter(private val delegate: ExtendedWebChromeClient) :
        WebChromeClient() {
        /**
         * The delegate answers through a platform GeolocationPermissions.Callback, and the answer
         * reaches the X5 callback unchanged. A null X5 callback swallows it.
         */
        internal class GeolocationCallbackAdapter(private val callback: GeolocationPermissionsCallback?) :
            GeolocationPermissions.Callback {
            override fun invoke(origin: String?, allow: Boolean, retain: Boolean) {
                callback?.invoke(origin, allow, retain)
            }

        }

        /**
         * Lets the delegate cancel the X5 alert result. A null result makes cancel do nothing.
         */
        internal class JsAlertResultAdapter(private val result: JsResult?) : Cancellable2 {
            override fun cancel() {
                result?.cancel()
            }
        }

        /**
         * Same bridge as JsAlertResultAdapter, kept as its own type for confirm dialogs.
         */
        internal class JsConfirmResultAdapter(private val result: JsResult?) : Cancellable2 {
            override fun cancel() {
                result?.cancel()
            }
        }

        /**
         * Bridges cancel of an X5 prompt result to the delegate's JsApiHandler2. A null result
         * makes it do nothing.
         */
        internal class JsPromptResultAdapter(private val result: JsPromptResult?) : JsApiHandler2 {
            override fun cancel() {
                result?.cancel()
            }
        }

        /**
         * Subclasses the platform PermissionRequest so the delegate sees the platform type. With a
         * null request, origin and resources are null, and grant and deny do nothing.
         */
        internal class PermissionRequestAdapter(private val request: PermissionRequest?) :
            android.webkit.PermissionRequest() {
            override fun deny() {
                request?.deny()
            }

            override fun getOrigin(): Uri? {
                return request?.origin
            }

            override fun getResources(): Array<String>? {
                return request?.resources
            }

            override fun grant(resources: Array<String>?) {
                request?.grant(resources)
            }

        }

        /**
         * Lets the delegate end full-screen custom views through the platform callback type. A
         * null callback ignores the call.
         */
        internal class CustomViewCallbackAdapter(private val callback: IX5WebChromeClient.CustomViewCallback?) :
            android.webkit.WebChromeClient.CustomViewCallback {
            override fun onCustomViewHidden() {
                callback?.onCustomViewHidden()
            }
        }

        /**
         * Chosen URIs, or null for a cancelled choice, go back to the X5 callback unchanged.
         */
        internal class FileChooserCallbackAdapter(private val callback: ValueCallback<Array<Uri>>?) :
            ValueCallback5<Array<Uri>?> {
            override fun onReceiveValue(value: Array<Uri>?) {
                callback?.onReceiveValue(value)
            }
        }

        /**
         * Each getter reads the X5 params lazily. Capture is reported as false when no params were
         * given.
         */
        internal class FileChooserParamsAdapter(private val params: WebChromeClient.FileChooserParams?) :
            ExtendedWebChromeClient.FileChooserParams() {
            override fun getAcceptTypes(): Array<String>? {
                return params?.acceptTypes
            }

            override fun getTitle(): CharSequence? {
                return params?.title
            }

            override fun isCaptureEnabled(): Boolean {
                return params?.isCaptureEnabled ?: false
            }
        }

        /**
         * The single chosen URI, or null, goes back to the X5 callback unchanged.
         */
        internal class UriCallbackAdapter(private val callback: ValueCallback<Uri>?) :
            ValueCallback5<Uri?> {
            override fun onReceiveValue(value: Uri?) {
                callback?.onReceiveValue(value)
            }
        }

        /**
         * val me = this captures the adapter because, inside the object expression, this refers to
         * the ValueProducer. The super* helper gives the producer an ordinary method that runs the
         * superclass implementation.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            val me = this
            delegate.setCallback("getDefaultVideoPoster", object: ValueProducer<Bitmap?> {
                override fun run(): Bitmap? {
                    return me.superGetDefaultVideoPoster()
                }
            })
            // The delegate's result is returned, not the superclass's. The superclass poster is
            // only produced if the delegate runs the producer.
            return delegate.getDefaultVideoPoster2()
        }
        /**
         * Bridge to the superclass implementation for the producer registered above.
         */
        fun superGetDefaultVideoPoster(): Bitmap? {
            return super.getDefaultVideoPoster()
        }

        /**
         * Same flow as getDefaultVideoPoster, with the delegate's view returned as the loading
         * indicator.
         */
        override fun getVideoLoadingProgressView(): View? {
            val me = this
            delegate.setCallback("getVideoLoadingProgressView", object: ValueProducer<View?> {
                override fun run(): View? {
                    return me.superGetVideoLoadingProgressView()
                }
            })
            return delegate.getVideoLoadingProgressView3()
        }
        fun superGetVideoLoadingProgressView(): View? {
            return super.getVideoLoadingProgressView()
        }

        /**
         * The closing X5 window is passed to the delegate as it is, with no wrapping.
         */
        override fun onCloseWindow(window: WebView) {
            val me = this
            delegate.setCallback("onCloseWindow", object: ValueProducer<Any> {
                override fun run(): Any {
                    me.superOnCloseWindow(window)
                    return Unit
                }
            })
            delegate.onCloseWindow3(window)
        }
        fun superOnCloseWindow(window: WebView) {
            super.onCloseWindow(window)
        }

        /**
         * The producer calls onConsoleMessage3 on this adapter with the original X5 message. The
         * delegate instead gets a rebuilt platform ConsoleMessage.
         */
        override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
            val me = this
            delegate.setCallback("onConsoleMessage", object: ValueProducer<Boolean> {
                override fun run(): Boolean {
                    return me.onConsoleMessage3(message)
                }
            })
            // With a null message, the text and source are null, the line is 0 and the level is
            // TIP. The level is matched by constant name, so valueOf throws if the platform enum
            // lacks that name.
            val myMessage: android.webkit.ConsoleMessage = android.webkit.ConsoleMessage(
                message?.message(), message?.sourceId(), message?.lineNumber() ?: 0,
                android.webkit.ConsoleMessage.MessageLevel.valueOf(message?.messageLevel()?.name ?: "TIP")
            )
            return delegate.onConsoleMessage3(myMessage)
        }
        /**
         * Shares its name with the delegate's method but runs this class's superclass handler on
         * the X5 message.
         */
        fun onConsoleMessage3(message: ConsoleMessage?): Boolean {
            return super.onConsoleMessage(message)
        }

        /**
         * The delegate gets a platform Callback wrapping the X5 one. The producer instead passes
         * the raw X5 callback to the superclass.
         */
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissionsCallback?
        ) {
            val me = this
            delegate.setCallback("onGeolocationPermissionsShowPrompt", object: ValueProducer<Any> {
                override fun run(): Any {
                    me.superOnGeolocationPermissionsShowPrompt(origin,callback)
                    return Unit
                }
            })
            delegate.onGeolocationPermissionsShowPrompt2(origin, GeolocationCallbackAdapter(callback))
        }
        fun superOnGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissionsCallback?
        ) {
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        override fun onHideCustomView() {
            val me = this
            delegate.setCallback("onHideCustomView", object: ValueProducer<Any> {
                override fun run(): Any {
                    me.superOnHideCustomView()
                    return Unit
                }
            })
            delegate.onGeolocationPermissionsHidePrompt()
        }
        fun superOnHideCustomView() {
            super.onHideCustomView()
        }

        /**
         * The delegate's Boolean decides whether the alert counts as handled. Besides the view,
         * URL and message, the delegate gets only a cancel handle for the X5 result.
         */
        override fun onJsAlert(
            view: WebView,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            val me = this
            delegate.setCallback("onJsAlert", object: ValueProducer<Boolean> {
                override fun run(): Boolean {
                    return me.superOnJsAlert(view, url, message, result)
                }
            })
            return delegate.onJsAlert2(view, url, message, JsAlertResultAdapter(result))
        }
        fun superOnJsAlert(
            view: WebView,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            return super.onJsAlert(view, url, message, result)
        }

        /**
         * Same flow as onJsAlert for confirm dialogs, with the X5 result wrapped in
         * JsConfirmResultAdapter.
         */
        override fun onJsConfirm(
            view: WebView,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            val me = this
            delegate.setCallback("onJsConfirm", object: ValueProducer<Boolean> {
                override fun run(): Boolean {
                    return me.superOnJsConfirm(view, url, message, result)
                }
            })
            return delegate.onJsConfirm2(view, url, message, JsConfirmResultAdapter(result))
        }
        fun superOnJsConfirm(
            view: WebView,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            return super.onJsConfirm(view, url, message, result)
        }

        /**
         * Same flow with defaultValue passed through. The X5 prompt result reaches the delegate
         * only through JsPromptResultAdapter.
         */
        override fun onJsPrompt(
            view: WebView,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult?
        ): Boolean {
            val me = this
            delegate.setCallback("onJsPrompt", object: ValueProducer<Boolean> {
                override fun run(): Boolean {
                    return me.superOnJsPrompt(view, url, message, defaultValue, result)
                }
            })
            return delegate.onJsPrompt2(view, url, message, defaultValue, JsPromptResultAdapter(result))
        }
        fun superOnJsPrompt(
            view: WebView,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult?
        ): Boolean {
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        /**
         * Grants or denials the delegate makes on the PermissionRequestAdapter go to the X5
         * request. The producer hands the raw request to the superclass.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            val me = this
            delegate.setCallback("onPermissionRequest", object: ValueProducer<Any> {
                override fun run(): Any {
                    me.onPermissionRequest3(request)
                    return Unit
                }
            })
            delegate.onPermissionRequest3(PermissionRequestAdapter(request))
        }
        fun onPermissionRequest3(request: PermissionRequest?) {
            super.onPermissionRequest(request)
        }

        /**
         * The X5 view and progress value go to the delegate unchanged. The producer repeats them
         * for the superclass.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            val me = this
            delegate.setCallback("onProgressChanged", object: ValueProducer<Any> {
                override fun run(): Any {
                    me.superOnProgressChanged(view, newProgress)
                    return Unit
                }
            })
            delegate.onProgressChanged3(view, newProgress)
        }
        fun superOnProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        /**
         * The icon may be null. It is passed to both the delegate and the producer unchanged.
         */
        override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
            val me = this
            delegate.setCallback("onReceivedIcon", object: ValueProducer<Any> {
                override fun run(): Any {
                    me.superOnReceivedIcon(view, icon)
                    return Unit
                }
            })
            delegate.onReceivedIcon3(view, icon)
        }
        fun superOnReceivedIcon(view: WebView, icon: Bitmap?) {
            super.onReceivedIcon(view, icon)
        }

        /**
         * The title may be null. It is passed to both the delegate and the producer unchanged.
         */
        override fun onReceivedTitle(view: WebView, title: String?) {
            val me = this
            delegate.setCallback("onReceivedTitle", object: ValueProducer<Any> {
                override fun run(): Any {
                    me.superOnReceivedTitle(view, title)
                    return Unit
                }
            })
            delegate.onReceivedTitle3(view, title)
        }
        fun superOnReceivedTitle(view: WebView, title: String?) {
            super.onReceivedTitle(view, title)
        }

        /**
         * The custom view itself is passed unchanged. Only the callback is wrapped, so the
         * delegate's onCustomViewHidden reaches the X5 callback.
         */
        override fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback?) {
            val me = this
            delegate.setCallback("onShowCustomView", object: ValueProducer<Any> {
                override fun run(): Any {
                    me.onShowCustomView2(view, callback)
                    return Unit
                }
            })
            delegate.onShowCustomView2(view, CustomViewCallbackAdapter(callback))
        }
        fun onShowCustomView2(view: View, callback: IX5WebChromeClient.CustomViewCallback?) {
            super.onShowCustomView(view, callback)
        }

        /**
         * Chosen URIs flow back through FileChooserCallbackAdapter to the X5 callback. The
         * delegate's Boolean tells the view whether the chooser was taken over.
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            val me = this
            delegate.setCallback("onShowFileChooser", object: ValueProducer<Boolean> {
                override fun run(): Boolean {
                    return me.superOnShowFileChooser(webView, filePathCallback, fileChooserParams)
                }
            })
            return delegate.onShowFileChooser2(webView, FileChooserCallbackAdapter(filePathCallback),FileChooserParamsAdapter(fileChooserParams))
        }
        fun superOnShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }

        /**
         * Single-URI file chooser. The upload callback is wrapped in UriCallbackAdapter, while the
         * accept and capture strings pass through.
         */
        override fun openFileChooser(
            uploadMsg: ValueCallback<Uri>?,
            acceptType: String?,
            captureType: String?
        ) {
            val me = this
            delegate.setCallback("openFileChooser", object: ValueProducer<Any> {
                override fun run(): Any {
                    me.superOpenFileChooser(uploadMsg, acceptType, captureType)
                    return Unit
                }
            })
            delegate.openFileChooser3(UriCallbackAdapter(uploadMsg), acceptType, captureType)
        }
        fun superOpenFileChooser(
            uploadMsg: ValueCallback<Uri>?,
            acceptType: String?,
            captureType: String?
        ) {
            super.openFileChooser(uploadMsg, acceptType, captureType)
        }
    }

    /**
     * Same two-step pattern as ChromeClientAdapter, but through delegate.registerCallback. Each
     * override registers a producer that runs the superclass handler with the original X5
     * arguments, then forwards adapted arguments to the delegate and returns its answer.
     */
    internal class WebViewClientAdapter(private val delegate: WebViewCallbackHandler) :
        WebViewClient() {
        /**
         * Exposes the failing request's headers and URL, both null when there is no request.
         */
        internal class ErrorRequestAdapter(private val request: WebResourceRequest?) : RequestInfo {
            override val requestHeaders: Map<String, String>?
                get() = request?.requestHeaders

            override val url: Uri?
                get() = request?.url
        }

        internal class WebResourceErrorAdapter: ResourceErrorApi {
        }

        /**
         * Credentials or a cancel from the delegate go to the X5 handler. A null handler drops
         * them.
         */
        internal class HttpAuthHandlerAdapter(private val handler: HttpAuthHandler?) :
            CredentialCallback {
            override fun cancel() {
                handler?.cancel()
            }

            override fun proceed(name: String?, password: String?) {
                handler?.proceed(name, password)
            }

        }

        /**
         * Exposes the headers and URL of the request that got an HTTP error response, both null
         * without a request.
         */
        internal class HttpErrorRequestAdapter(private val request: WebResourceRequest?) : RequestInfo {
            override val requestHeaders: Map<String, String>?
                get() = request?.requestHeaders

            override val url: Uri?
                get() = request?.url
        }

        /**
         * proceed or cancel from the delegate go to the X5 handler. A null handler ignores them.
         */
        internal class SslErrorHandlerAdapter(private val handler: SslErrorHandler?) :
            SslErrorCallback {
            override fun cancel() {
                handler?.cancel()
            }

            override fun proceed() {
                handler?.proceed()
            }

        }

        /**
         * With a null error, the primary error is 0 and the URL and string form are empty. The
         * certificate is null.
         */
        internal class SslErrorAdapter(private val error: SslError?) : SslErrorInfo {
            override fun getCertificate(): SslCertificate? {
                return error?.certificate
            }

            override fun getPrimaryError(): Int {
                return error?.primaryError ?: 0
            }

            override fun getUrl(): String {
                return error?.url ?: ""
            }

            override fun toString(): String {
                return error?.toString() ?: ""
            }
        }

        /**
         * Exposes the intercepted request's headers and URL to the delegate, both null when there
         * is no request.
         */
        internal class InterceptRequestAdapter(private val request: WebResourceRequest?) : RequestInfo {
            override val requestHeaders: Map<String, String>?
                get() = request?.requestHeaders

            override val url: Uri?
                get() = request?.url
        }

        /**
         * The view and URL go to the delegate unchanged. The producer lets the superclass handle
         * the same pair.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            val me = this
            delegate.registerCallback("onPageFinished", object: ValueProducer<Any> {
                override fun run(): Any {
                    me.superOnPageFinished(view, url)
                    return Unit
                }
            })
            delegate.onPageFinished4(view, url)
        }
        fun superOnPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        /**
         * Here superOnPageStarted is called without me. It still resolves to this adapter because
         * the object expression has no member of that name.
         */
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            delegate?.registerCallback("onPageStarted", object: ValueProducer<Any> {
                override fun run(): Any {
                    superOnPageStarted(view, url, favicon)
                    return Unit
                }
            })
            delegate?.onPageStarted3(view, url, favicon)
        }
        fun superOnPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        /**
         * The producer keeps the raw X5 request and error for the superclass. The delegate gets
         * the request through ErrorRequestAdapter.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
            val me = this
            delegate.registerCallback("onReceivedError", object: ValueProducer<Any> {
                override fun run(): Any {
                    me.superOnReceivedError(view, request, error)
                    return Unit
                }
            })
            delegate.onReceivedRequestError(view, ErrorRequestAdapter(request), WebResourceErrorAdapter())
        }
        fun superOnReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
        }

        /**
         * This code-based overload registers under "onReceivedError2", so its producer has a key
         * separate from the request-based overload's.
         */
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            val me = this
            delegate.registerCallback("onReceivedError2", object: ValueProducer<Any> {
                override fun run(): Any {
                    me.superOnReceivedErrorCode(view, errorCode, description, failingUrl)
                    return Unit
                }
            })
            delegate.onReceivedErrorWithCode(view, errorCode, description, failingUrl)
        }
        fun superOnReceivedErrorCode(
            view: WebView,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        /**
         * Credentials the delegate supplies go through HttpAuthHandlerAdapter to the X5 handler.
         * The host and realm pass through unchanged.
         */
        override fun onReceivedHttpAuthRequest(
            view: WebView,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            val me = this
            delegate.registerCallback("onReceivedHttpAuthRequest", object: ValueProducer<Any> {
                override fun run(): Any {
                    me.superOnReceivedHttpAuthRequest(view, handler, host, realm)
                    return Unit
                }
            })
            delegate.onReceivedLoadError(view, HttpAuthHandlerAdapter(handler), host, realm)
        }
        fun superOnReceivedHttpAuthRequest(
            view: WebView,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }

        /**
         * The X5 error response is converted with toSystemResponse. If conversion fails part-way,
         * the delegate may get a partly filled response or null.
         */
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            val me = this
            delegate.registerCallback("onReceivedHttpError", object: ValueProducer<Any> {
                override fun run(): Any {
                    me.superOnReceivedHttpError(view, request, errorResponse)
                    return Unit
                }
            })
            delegate.onReceivedHttpError3(view, HttpErrorRequestAdapter(request), X5WebViewAdapter.toSystemResponse(errorResponse))
        }
        fun superOnReceivedHttpError(
            view: WebView,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        /**
         * The delegate decides by calling proceed or cancel on SslErrorHandlerAdapter, and the
         * call is forwarded to the X5 handler.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            val me = this
            delegate?.registerCallback("onReceivedSslError", object: ValueProducer<Any> {
                override fun run(): Any {
                    me.superOnReceivedSslError(view, handler, error)
                    return Unit
                }
            })
            delegate?.onReceivedResponseError(view, SslErrorHandlerAdapter(handler), SslErrorAdapter(error))
        }
        fun superOnReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
        }

        /**
         * Responses cross twice. The producer turns the superclass's X5 response into a platform
         * one for the delegate, and the delegate's platform answer is turned back into an X5 one.
         * A null from the delegate stays null, which leaves loading the resource to the view.
         */
        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            val me = this
            delegate.registerCallback("shouldInterceptRequest", object: ValueProducer<android.webkit.WebResourceResponse?> {
                override fun run(): android.webkit.WebResourceResponse? {
                    return X5WebViewAdapter.toSystemResponse(me.superShouldInterceptRequest(view , request))
                }
            })
            return X5WebViewAdapter.toX5Response(delegate.shouldInterceptRequest3(view, InterceptRequestAdapter(request)))
        }
        fun superShouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        /**
         * URL-only overload, registered under "shouldInterceptRequest2", with the same conversions
         * as the request-based one.
         */
        override fun shouldInterceptRequest(
            view: WebView,
            url: String?
        ): WebResourceResponse? {
            val me = this
            delegate.registerCallback("shouldInterceptRequest2", object: ValueProducer<android.webkit.WebResourceResponse?> {
                override fun run(): android.webkit.WebResourceResponse? {
                    return X5WebViewAdapter.toSystemResponse(me.superShouldInterceptRequestUrl(view, url))
                }
            })
            return X5WebViewAdapter.toX5Response(delegate.shouldInterceptRequestByUrl(view, url))
        }
        fun superShouldInterceptRequestUrl(
            view: WebView,
            url: String?
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, url)
        }

        /**
         * The delegate's Boolean is returned as it is. True keeps the view from loading the URL;
         * false lets it load.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val me = this
            delegate.registerCallback("shouldOverrideUrlLoading", object: ValueProducer<Boolean> {
                override fun run(): Boolean {
                    return me.superShouldOverrideUrlLoading(view, url)
                }
            })
            return delegate.shouldOverrideUrlLoading3(view, url)
        }
        fun superShouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

}
