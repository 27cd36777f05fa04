/*
 * Adapts an XWeb WebView to the app's WebViewWrapper interface, so callers work with one
 * abstraction while the view underneath is XWeb. Most wrapper methods forward straight to the held
 * view, and the nested classes translate between XWeb types and the app's own callback, settings
 * and history interfaces in both directions. Client events flow from XWeb into ChromeClientAdapter
 * or WebViewClientAdapter. These first give the delegate a lambda for XWeb's default behaviour and
 * then call the matching delegate method, converting arguments and results on the way. The only
 * mutable state of its own is the injected flag, which lets at most one document-start script be
 * added per wrapper.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebHistoryItem
import androidx.annotation.RequiresApi
import com.tencent.wework.common.web.jswebkit.JsWebView
import com.tencent.xweb.HttpAuthHandler
import com.tencent.xweb.JsPromptResult
import com.tencent.xweb.JsResult
import com.tencent.xweb.SslErrorHandler
import com.tencent.xweb.WebChromeClient
import com.tencent.xweb.WebResourceError
import com.tencent.xweb.WebResourceRequest
import com.tencent.xweb.WebResourceResponse
import com.tencent.xweb.WebSettings
import com.tencent.xweb.WebView
import com.tencent.xweb.WebViewClient

/**
 * A [WebViewWrapper] implementation backed by Tencent XWeb [WebView] APIs.
 */
internal class XWebView(private var webView: WebView) : WebViewWrapper {
    /**
     * Stateless helpers used by WebViewClientAdapter: toAndroidResponse feeds the delegate's
     * HTTP-error path and the fallback lambdas, and toXWebResponse turns the delegate's
     * interception result back into the XWeb type.
     */
    companion object {
        private const val TAG = "JsXWebWebView"

        /**
         * Converts an XWeb response into the platform type. On failure, whatever was built so far is returned.
         */
        fun toAndroidResponse(response: WebResourceResponse?): android.webkit.WebResourceResponse? {
            // A null response maps to null, so an interception that returned nothing still returns
            // nothing after conversion.
            response ?: return null
            // Declared outside the try so the object survives a throw from the setters; if the
            // constructor itself throws it is still null.
            var converted: android.webkit.WebResourceResponse? = null
            try {
                converted = android.webkit.WebResourceResponse(response.mimeType, response.encoding, response.data)

                // Null headers become an empty map, so the converted response always carries a
                // non-null header map.
                converted.responseHeaders = response.responseHeaders ?: HashMap()
                // The platform setter throws IllegalArgumentException for an empty reason phrase,
                // hence the "unknown" substitute. It also rejects status codes below 100, above
                // 599 or in 300..399, and that throw lands in the catch with the response already
                // created. Example: a status of 304 leaves converted non-null with data and
                // headers set but without that status.
                converted.setStatusCodeAndReasonPhrase(
                    response.statusCode,
                    if (TextUtils.isEmpty(response.reasonPhrase)) "unknown" else response.reasonPhrase,
                )
            } catch (t: Throwable) {
                Logger3.log(TAG, "convert", t)
            }
            return converted
        }

        /**
         * Converts a platform response into the XWeb type. On failure, whatever was built so far is returned.
         */
        fun toXWebResponse(response: android.webkit.WebResourceResponse?): WebResourceResponse? {
            response ?: return null
            var converted: WebResourceResponse? = null
            try {
                converted = WebResourceResponse(response.mimeType, response.encoding, response.data)

                converted.responseHeaders = response.responseHeaders ?: HashMap()
                // Unlike the opposite direction, the reason phrase is passed as it is, with null
                // or empty values included; whether XWeb accepts that decides if the catch below
                // runs.
                converted.setStatusCodeAndReasonPhrase(response.statusCode, response.reasonPhrase)
            } catch (t: Throwable) {
                Logger3.log(TAG, "convert", t)
            }
            return converted
        }
    }

    /** Whether the document-start script has already been injected. */
    private var injected = false

    override fun addJavascriptInterface(obj: Any?, tag: String?) = webView.addJavascriptInterface(obj, tag)

    override fun canGoBackOrForward(steps: Int): Boolean = webView.canGoBackOrForward(steps)

    override fun clearCache(includeDiskFiles: Boolean) = webView.clearCache(includeDiskFiles)

    override fun clearHistory() = webView.clearHistory()

    override fun clearSslPreferences() = webView.clearSslPreferences()

    override fun clearView() = webView.clearView()

    /**
     * Wraps XWeb's history copy in BackForwardListAdapter; a null copy from XWeb stays null rather
     * than becoming an empty list.
     */
    override fun copyBackForwardList(): IndexedList? = webView.copyBackForwardList()?.run(::BackForwardListAdapter)

    override fun destroy() = webView.destroy()

    override fun evaluateJavascript(script: String?, callback: ValueCallback5<String>?) {
        // StringValueCallback bridges the XWeb ValueCallback back to the app's ValueCallback5; a
        // null callback is allowed, and the script result is then dropped.
        webView.evaluateJavascript(script, StringValueCallback(callback))
    }

    override fun getContentDesc(): CharSequence? {
        return webView.contentDescription
    }

    override fun getContext(): Context = webView.context

    /**
     * Unlike getContext, which returns the view's context as it is, this passes it through
     * JsWebView.unwrapContext first.
     */
    override fun getContextEx(): Context {
        val context = webView.context
        return JsWebView.unwrapContext(context)
    }

    /**
     * Only a CurrentUrlWebView stores this value, separately from getUrl. For any other XWeb view
     * this returns null and setCurrentUrl does nothing.
     */
    override fun getCurrentUrl(): String? = (webView as? CurrentUrlWebView)?.currentUrl

    override fun getFavicon(): Bitmap? {
        val favicon = webView.favicon
        return favicon
    }

    /**
     * Null when XWeb reports no hit-test result; otherwise the adapter reads type and extra from
     * the XWeb result on each call.
     */
    override fun getHitTestResult(): WebViewWrapper.HitTestResult? = webView.hitTestResult?.let(::HitTestResultAdapter)

    override fun getOriginalUrl(): String? {
        val originalUrl: String? = webView.originalUrl
        return originalUrl
    }

    /**
     * Each call builds a new SettingsAdapter that holds no values of its own and writes straight
     * through to the XWeb settings it wraps.
     */
    override fun getSettings(): IWebSettings = webView.settings.run(::SettingsAdapter)

    override fun getTitle(): String? {
        val title: String? = webView.title
        return title
    }

    override fun getUrl(): String? {
        val url: String? = webView.url
        return url
    }

    override fun getView(): View? = webView

    override fun goBackOrForward(steps: Int) = webView.goBackOrForward(steps)

    /**
     * Only "injectJavascript" is acted on, and the result is null for every method name. Example:
     * a second injectJavascript call after a successful one logs injected=true and skips the
     * block.
     */
    override fun invokeMiscMethod(method: String?, bundle: Bundle?): Any? {
        Logger3.log(TAG, "invokeMiscMethod", method, injected)

        if (TextUtils.equals(method, "injectJavascript") && !injected) {
            // Inject JavaScript at the start of every document, for all origins.
            val script = bundle?.getString("script")
            // A null bundle, a missing key or an empty script returns before the flag is set, so a
            // later call with a real script can still inject.
            if (TextUtils.isEmpty(script)) {
                return null
            }

            // The flag is set before the XWeb call, so every later request is skipped from here
            // on, even if that call throws.
            injected = true
            webView.addDocumentStartJavaScript(script, arrayOf("*"))
        }

        return null
    }

    override fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String?,
        mimeType: String?,
        encoding: String?,
        failUrl: String?,
    ) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, failUrl)
    }

    @Suppress("DEPRECATION")
    override fun loadUrl(script: String?) = webView.loadUrl(script)

    override fun onPause() = webView.onPause()

    override fun onResume() = webView.onResume()

    override fun reload() = webView.reload()

    override fun removeAllViews() = webView.removeAllViews()

    override fun removeJavascriptInterface(tag: String?) = webView.removeJavascriptInterface(tag)

    override fun restoreState(state: Bundle?) {
        webView.restoreState(state)
    }

    override fun saveState(state: Bundle?) {
        webView.saveState(state)
    }

    override fun setCurrentUrl(url: String?) {
        (webView as? CurrentUrlWebView)?.currentUrl = url
    }

    override fun setDownloadListener(listener: DownloadListener?) {
        if (listener == null) {
            webView.setDownloadListener(null)
            return
        }

        webView.setDownloadListener(listener)
    }

    /**
     * As with the current URL, the custom listener is attached only when the view is a
     * CurrentUrlWebView; otherwise it is silently dropped.
     */
    override fun setOnCustomScroolChangeListener(listener: WebViewWrapper.ScrollChangeCallback?) {
        (webView as? CurrentUrlWebView)?.setOnCustomScroolChangeListener(listener)
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, so callers must check the SDK level
     * before calling this.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun setOnScrollChangeListener(listener: View.OnScrollChangeListener) {
        webView.setOnScrollChangeListener(listener)
    }

    /**
     * Null goes straight to XWeb to detach the client; otherwise every chrome event is routed
     * through a new ChromeClientAdapter wrapping the app's client.
     */
    override fun setWebChromeClient(client: ExtendedWebChromeClient?) {
        if (client == null) {
            webView.setWebChromeClient(null)
            return
        }

        webView.setWebChromeClient(ChromeClientAdapter(client))
    }

    /**
     * Same pattern as setWebChromeClient: null detaches the client, and anything else is wrapped
     * so that XWeb events reach the handler through WebViewClientAdapter.
     */
    override fun setWebViewClient(handler: WebViewCallbackHandler?) {
        if (handler == null) {
            webView.setWebViewClient(null)
            return
        }

        webView.setWebViewClient(WebViewClientAdapter(handler))
    }

    override fun stopLoading() = webView.stopLoading()

    /**
     * Read-through view of an XWeb history copy: index and size come from the wrapped list on each
     * access, and items are wrapped in HistoryItemAdapter as they are fetched.
     */
    private class BackForwardListAdapter(private val list: WebBackForwardList) : IndexedList {
        private class HistoryItemAdapter(private val item: WebHistoryItem) : LinkInfo {
            override fun getOriginalUrl(): String? {
                val originalUrl: String? = item.originalUrl
                return originalUrl
            }

            override fun getTitle(): String? {
                val title: String? = item.title
                return title
            }

            override fun getUrl(): String? {
                val url: String? = item.url
                return url
            }
        }

        override val currentIndex: Int
            get() = list.currentIndex

        override fun getItemAtIndex(index: Int): LinkInfo? {
            val item = list.getItemAtIndex(index)
            // A null item from XWeb stays null; only real items are wrapped.
            return item?.let(::HistoryItemAdapter)
        }

        override val size: Int
            get() = list.size
    }

    /**
     * Receives XWeb chrome events and hands them to the app's ExtendedWebChromeClient. Each
     * override first registers a lambda under its own name that runs the base XWeb WebChromeClient
     * behaviour, then calls the delegate method. XWeb callback and result objects are wrapped in
     * the small adapters below, so the delegate sees only the app's or the platform's interfaces.
     */
    private class ChromeClientAdapter(private val delegate: ExtendedWebChromeClient) : WebChromeClient() {
        /**
         * Every adapter in this class forwards to an object that may be null; when it is null,
         * calls do nothing and getters return null, or false for isCaptureEnabled.
         */
        private class CustomViewCallbackAdapter(
            private val callback: android.webkit.WebChromeClient.CustomViewCallback?,
        ) : android.webkit.WebChromeClient.CustomViewCallback {
            override fun onCustomViewHidden() {
                callback?.onCustomViewHidden()
            }
        }

        private class FileChooserParamsAdapter(private val params: WebChromeClient.FileChooserParams?) :
            ExtendedWebChromeClient.FileChooserParams() {
            override fun getAcceptTypes(): Array<String>? {
                val types = params?.acceptTypes
                return types
            }

            override fun getTitle(): CharSequence? {
                val title = params?.title
                return title
            }

            override fun isCaptureEnabled(): Boolean {
                val isEnabled = params?.isCaptureEnabled
                // A null params object reports capture as disabled rather than null.
                return isEnabled ?: false
            }
        }

        private class FileUriCallbackAdapter(private val callback: ValueCallback<Uri?>?) : ValueCallback5<Uri?> {
            override fun onReceiveValue(uri: Uri?) {
                callback?.onReceiveValue(uri)
            }
        }

        private class FileUrisCallbackAdapter(private val callback: ValueCallback<Array<Uri>?>?) :
            ValueCallback5<Array<Uri>?> {
            override fun onReceiveValue(uris: Array<Uri>?) {
                callback?.onReceiveValue(uris)
            }
        }

        private class GeolocationCallbackAdapter(private val callback: GeolocationPermissions.Callback?) :
            GeolocationPermissions.Callback {
            override fun invoke(origin: String?, allow: Boolean, retain: Boolean) {
                callback?.invoke(origin, allow, retain)
            }
        }

        /**
         * Exposes only cancel of the wrapped JsResult to the delegate.
         */
        private class JsAlertResultAdapter(private val result: JsResult?) : Cancellable2 {
            override fun cancel() {
                result?.cancel()
            }
        }

        private class JsConfirmResultAdapter(private val result: JsResult?) : Cancellable2 {
            override fun cancel() {
                result?.cancel()
            }
        }

        /**
         * Prompt results likewise reach the delegate only as a cancel handle, typed as
         * JsApiHandler2.
         */
        private class JsPromptResultAdapter(private val result: JsPromptResult?) : JsApiHandler2 {
            override fun cancel() {
                result?.cancel()
            }
        }

        /**
         * Subclasses the platform PermissionRequest so the delegate gets a platform-typed request
         * whose grant, deny, origin and resources all act on or read the wrapped request.
         */
        private class PermissionRequestAdapter(private val request: PermissionRequest?) : PermissionRequest() {
            override fun deny() {
                request?.deny()
            }

            override fun getOrigin(): Uri? {
                val origin = request?.origin
                return origin
            }

            override fun getResources(): Array<String>? {
                val resources = request?.resources
                return resources
            }

            override fun grant(resources: Array<String>?) {
                request?.grant(resources)
            }
        }

        /**
         * Here the delegate's view goes back to XWeb; the registered lambda yields what the base
         * class would return.
         */
        override fun getVideoLoadingProgressView(): View? {
            // Registering first matters in every override of this class: the lambda is already in
            // place when the delegate method runs on the next line.
            delegate.setCallback("getVideoLoadingProgressView") { super.getVideoLoadingProgressView() }
            val result3 = delegate.getVideoLoadingProgressView3()
            return result3
        }

        override fun onCloseWindow(webView: WebView) {
            delegate.setCallback("onCloseWindow") { super.onCloseWindow(webView) }
            delegate.onCloseWindow3(webView)
        }

        override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
            delegate.setCallback("onConsoleMessage") { super.onConsoleMessage(message) }
            // The delegate's Boolean goes straight back to XWeb and, by the WebChromeClient
            // contract, tells it whether the console message was handled.
            val result3 = delegate.onConsoleMessage3(message)
            return result3
        }

        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
            delegate.setCallback("onGeolocationPermissionsShowPrompt") {
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }
            // The XWeb-supplied callback is wrapped so the delegate answers the geolocation prompt
            // through the platform Callback type.
            delegate.onGeolocationPermissionsShowPrompt2(origin, GeolocationCallbackAdapter(callback))
        }

        override fun onHideCustomView() {
            delegate.setCallback("onHideCustomView") { super.onHideCustomView() }
            delegate.onGeolocationPermissionsHidePrompt()
        }

        override fun onJsAlert(webView: WebView, url: String?, message: String?, result: JsResult?): Boolean {
            delegate.setCallback("onJsAlert") { super.onJsAlert(webView, url, message, result) }
            // The delegate's Boolean goes back to XWeb; under the WebChromeClient contract, true
            // means the app shows the dialog itself instead of the default one.
            val result2 = delegate.onJsAlert2(webView, url, message, JsAlertResultAdapter(result))
            return result2
        }

        override fun onJsConfirm(webView: WebView, url: String?, message: String?, result: JsResult?): Boolean {
            delegate.setCallback("onJsConfirm") { super.onJsConfirm(webView, url, message, result) }
            val result2 = delegate.onJsConfirm2(webView, url, message, JsConfirmResultAdapter(result))
            return result2
        }

        override fun onJsPrompt(
            webView: WebView,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult?,
        ): Boolean {
            delegate.setCallback("onJsPrompt") { super.onJsPrompt(webView, url, message, defaultValue, result) }
            // The default value is forwarded unchanged, and the prompt result is wrapped as a
            // cancel handle.
            val result2 = delegate.onJsPrompt2(webView, url, message, defaultValue, JsPromptResultAdapter(result))
            return result2
        }

        override fun onPermissionRequest(request: PermissionRequest?) {
            delegate.setCallback("onPermissionRequest") { super.onPermissionRequest(request) }
            // Nothing is returned to XWeb; the delegate answers later through the adapter, which
            // forwards grant or deny to the original request.
            delegate.onPermissionRequest3(PermissionRequestAdapter(request))
        }

        override fun onProgressChanged(webView: WebView?, progress: Int) {
            delegate.setCallback("onProgressChanged") { super.onProgressChanged(webView, progress) }
            delegate.onProgressChanged3(webView, progress)
        }

        override fun onReceivedIcon(webView: WebView?, icon: Bitmap?) {
            delegate.setCallback("onReceivedIcon") { super.onReceivedIcon(webView, icon) }
            delegate.onReceivedIcon3(webView, icon)
        }

        override fun onReceivedTitle(webView: WebView?, title: String?) {
            delegate.setCallback("onReceivedTitle") { super.onReceivedTitle(webView, title) }
            delegate.onReceivedTitle3(webView, title)
        }

        override fun onShowCustomView(view: View, callback: android.webkit.WebChromeClient.CustomViewCallback?) {
            delegate.setCallback("onShowCustomView") { super.onShowCustomView(view, callback) }
            // The custom view passes through untouched, and only the callback is wrapped, so
            // hiding the view from app code reaches XWeb's original callback.
            delegate.onShowCustomView2(view, CustomViewCallbackAdapter(callback))
        }

        override fun onShowFileChooser(
            webView: WebView,
            callback: ValueCallback<Array<Uri>?>?,
            params: WebChromeClient.FileChooserParams?,
        ): Boolean {
            delegate.setCallback("onShowFileChooser") { super.onShowFileChooser(webView, callback, params) }
            // Both the Uri-array callback and the params are wrapped even when null. The
            // delegate's Boolean tells XWeb whether the chosen files will be delivered through
            // that callback.
            val result2 =
                delegate.onShowFileChooser2(webView, FileUrisCallbackAdapter(callback), FileChooserParamsAdapter(params))
            return result2
        }

        @Suppress("DEPRECATION")
        override fun openFileChooser(callback: ValueCallback<Uri?>?, acceptType: String?, capture: String?) {
            delegate.setCallback("openFileChooser") { super.openFileChooser(callback, acceptType, capture) }
            // Single-file variant: the delegate gets a single-Uri callback plus the raw accept
            // type and capture strings instead of a params object.
            delegate.openFileChooser3(FileUriCallbackAdapter(callback), acceptType, capture)
        }
    }

    /**
     * Reads type and extra from the XWeb result on each call instead of copying them.
     */
    private class HitTestResultAdapter(private val result: WebView.HitTestResult) : WebViewWrapper.HitTestResult {
        override fun getExtra(): Any? {
            val extra = result.extra
            return extra
        }

        override fun getType(): Int {
            return result.type
        }
    }

    /**
     * Every property and setter writes straight through to the XWeb settings. No value is cached
     * here, so the userAgentString getter reflects whatever XWeb currently holds.
     */
    private class SettingsAdapter(private val settings: WebSettings) : IWebSettings {
        override var userAgentString: String?
            get() = settings.userAgentString
            set(userAgent) {
                settings.userAgentString = userAgent
            }

        override fun setAllowFileAccess(enabled: Boolean) {
            settings.allowFileAccess = enabled
        }

        override fun setAllowFileAccessFromFileURLs(enabled: Boolean) {
            settings.allowFileAccessFromFileURLs = enabled
        }

        override fun setAllowUniversalAccessFromFileURLs(enabled: Boolean) {
            settings.allowUniversalAccessFromFileURLs = enabled
        }

        override fun setAppCacheEnabled(enabled: Boolean) {
            settings.setAppCacheEnabled(enabled)
        }

        override fun setAppCacheMaxSize(size: Long) {
            settings.setAppCacheMaxSize(size)
        }

        override fun setAppCachePath(appCachePath: String?) {
            settings.setAppCachePath(appCachePath)
        }

        override fun setBuiltInZoomControls(enabled: Boolean) {
            settings.builtInZoomControls = enabled
        }

        override fun setDatabaseEnabled(enabled: Boolean) {
            settings.databaseEnabled = enabled
        }

        override fun setDatabasePath(path: String?) {
            settings.setDatabasePath(path)
        }

        override fun setDisplayZoomControls(enabled: Boolean) {
            settings.displayZoomControls = enabled
        }

        override fun setDomStorageEnabled(enabled: Boolean) {
            settings.domStorageEnabled = enabled
        }

        override fun setGeolocationEnabled(enabled: Boolean) {
            settings.setGeolocationEnabled(enabled)
        }

        override fun setJavaScriptCanOpenWindowsAutomatically(enabled: Boolean) {
            settings.javaScriptCanOpenWindowsAutomatically = enabled
        }

        override fun setJavaScriptEnabled(enabled: Boolean) {
            settings.javaScriptEnabled = enabled
        }

        override fun setLayoutAlgorithm(algorithm: android.webkit.WebSettings.LayoutAlgorithm) {
            settings.layoutAlgorithm = algorithm
        }

        override fun setLoadWithOverviewMode(enabled: Boolean) {
            settings.loadWithOverviewMode = enabled
        }

        override fun setMediaPlaybackRequiresUserGesture(enabled: Boolean) {
            settings.mediaPlaybackRequiresUserGesture = enabled
        }

        override fun setMixedContentMode(mode: Int) {
            // The mode is passed through unchecked, so an invalid value is left to XWeb to handle.
            settings.setMixedContentMode(mode)
        }

        @Suppress("DEPRECATION")
        override fun setSaveFormData(enabled: Boolean) {
            settings.saveFormData = enabled
        }

        @Suppress("DEPRECATION")
        override fun setSavePassword(enabled: Boolean) {
            settings.savePassword = enabled
        }

        override fun setSupportMultipleWindows(enabled: Boolean) {
            settings.setSupportMultipleWindows(enabled)
        }

        override fun setSupportZoom(enabled: Boolean) {
            settings.setSupportZoom(enabled)
        }

        override fun setTextZoom(textZoom: Int) {
            settings.textZoom = textZoom
        }

        override fun setUseWideViewPort(enabled: Boolean) {
            settings.useWideViewPort = enabled
        }
    }

    /**
     * Receives XWeb navigation and loading events and forwards them to the app's
     * WebViewCallbackHandler. It uses the same order as ChromeClientAdapter: registerCallback with
     * a lambda for the base WebViewClient behaviour, then the delegate call. Handlers, SSL errors
     * and requests are wrapped first because the delegate methods take the app's own interfaces.
     */
    private class WebViewClientAdapter(private val delegate: WebViewCallbackHandler) : WebViewClient() {
        private class HttpAuthHandlerAdapter(private val handler: HttpAuthHandler?) : CredentialCallback {
            override fun cancel() {
                handler?.cancel()
            }

            override fun proceed(name: String?, pswd: String?) {
                handler?.proceed(name, pswd)
            }
        }

        /**
         * ResourceErrorApi with no overrides of its own; a new instance goes to the delegate on
         * each request error.
         */
        private class NoOpResourceErrorCallback : ResourceErrorApi

        private class SslErrorHandlerAdapter(private val handler: SslErrorHandler?) : SslErrorCallback {
            override fun cancel() {
                handler?.cancel()
            }

            override fun proceed() {
                handler?.proceed()
            }
        }

        /**
         * Null-tolerant view of a platform SslError. With no error, primaryError is 0, url and
         * toString are empty strings and certificate is null. Example: a null error gives the
         * delegate primaryError 0 and url "".
         */
        private class SslErrorInfoAdapter(private val error: SslError?) : SslErrorInfo {
            override fun getCertificate(): SslCertificate? {
                val certificate = error?.certificate
                return certificate
            }

            override fun getPrimaryError(): Int {
                return error?.primaryError ?: 0
            }

            override fun getUrl(): String {
                val url = error?.url
                return url ?: ""
            }

            override fun toString(): String {
                val string = error?.toString()
                return string ?: ""
            }
        }

        /**
         * Each of the three request adapters reads headers and URL from the XWeb request on every
         * access and returns null for both when the request is null. Each delegate entry point
         * gets its own class.
         */
        private class WebResourceRequestAdapter(private val request: WebResourceRequest?) : RequestInfo {
            override val requestHeaders: Map<String, String>?
                get() = request?.requestHeaders

            override val url: Uri?
                get() = request?.url
        }

        private class WebResourceRequestHeadersAdapter(private val request: WebResourceRequest?) : RequestInfo {
            override val requestHeaders: Map<String, String>?
                get() = request?.requestHeaders

            override val url: Uri?
                get() = request?.url
        }

        private class WebResourceRequestUrlAdapter(private val request: WebResourceRequest?) : RequestInfo {
            override val requestHeaders: Map<String, String>?
                get() = request?.requestHeaders

            override val url: Uri?
                get() = request?.url
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            delegate.registerCallback("onPageFinished") { super.onPageFinished(view, url) }
            delegate.onPageFinished4(view, url)
        }

        override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
            delegate.registerCallback("onPageStarted") { super.onPageStarted(webView, url, favicon) }
            delegate.onPageStarted3(webView, url, favicon)
        }

        override fun onReceivedError(
            webView: WebView,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            delegate.registerCallback("onReceivedError") { super.onReceivedError(webView, request, error) }
            // The XWeb error object is passed only to the base-class lambda; the delegate gets the
            // request adapter and a NoOpResourceErrorCallback.
            delegate.onReceivedRequestError(webView, WebResourceRequestAdapter(request), NoOpResourceErrorCallback())
        }

        @Suppress("DEPRECATION")
        override fun onReceivedHttpAuthRequest(
            webView: WebView,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?,
        ) {
            delegate.registerCallback("onReceivedHttpAuthRequest") {
                super.onReceivedHttpAuthRequest(
                    webView,
                    handler,
                    host,
                    realm,
                )
            }
            // The auth handler is wrapped so the delegate can proceed with a name and password or
            // cancel; host and realm pass through unchanged.
            delegate.onReceivedLoadError(webView, HttpAuthHandlerAdapter(handler), host, realm)
        }

        override fun onReceivedHttpError(
            webView: WebView,
            request: WebResourceRequest?,
            response: WebResourceResponse?,
        ) {
            delegate.registerCallback("onReceivedHttpError") { super.onReceivedHttpError(webView, request, response) }
            // The XWeb response is converted to the platform type first. Null stays null, and a
            // conversion that throws partway still hands the delegate whatever toAndroidResponse
            // built.
            delegate.onReceivedHttpError3(
                webView,
                WebResourceRequestHeadersAdapter(request),
                XWebView.toAndroidResponse(response),
            )
        }

        override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError?) {
            delegate.registerCallback("onReceivedSslError") { super.onReceivedSslError(webView, handler, error) }
            // Both handler and error are wrapped even when null, so the delegate never receives a
            // null argument here.
            delegate.onReceivedResponseError(webView, SslErrorHandlerAdapter(handler), SslErrorInfoAdapter(error))
        }

        @Suppress("DEPRECATION")
        override fun shouldInterceptRequest(
            webView: WebView,
            request: WebResourceRequest?,
        ): WebResourceResponse? {
            // The fallback lambda converts the base XWeb result to the platform type, because the
            // delegate works with android.webkit responses; the delegate's answer is converted
            // back below.
            delegate.registerCallback("shouldInterceptRequest") {
                XWebView.toAndroidResponse(super.shouldInterceptRequest(webView, request))
            }
            val result3 = delegate.shouldInterceptRequest3(webView, WebResourceRequestUrlAdapter(request))
            // A null from the delegate stays null, which under the WebViewClient contract means
            // XWeb loads the request itself. A response whose status fails to convert still goes
            // out as far as it was built.
            return XWebView.toXWebResponse(result3)
        }

        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            delegate.registerCallback("shouldOverrideUrlLoading") { super.shouldOverrideUrlLoading(view, url) }
            // The delegate's Boolean goes back to XWeb; true keeps the view from loading the URL
            // itself.
            val result3 = delegate.shouldOverrideUrlLoading3(view, url)
            return result3
        }

        @Suppress("DEPRECATION")
        override fun shouldInterceptRequest(webView: WebView, url: String?): WebResourceResponse? {
            // URL-only overload; its lambda is registered under a different name from the
            // request-based overload's.
            delegate.registerCallback("shouldInterceptRequest2") {
                XWebView.toAndroidResponse(
                    super.shouldInterceptRequest(
                        webView,
                        url,
                    ),
                )
            }
            val result3 = delegate.shouldInterceptRequestByUrl(webView, url)
            return XWebView.toXWebResponse(result3)
        }

        @Suppress("DEPRECATION")
        override fun onReceivedError(webView: WebView, errorCode: Int, description: String?, failingUrl: String?) {
            // Code-based error overload, registered as "onReceivedError2" to keep it apart from
            // the request-based onReceivedError; code, description and failing URL reach the
            // delegate unchanged.
            delegate.registerCallback("onReceivedError2") {
                super.onReceivedError(
                    webView, errorCode, description,
                    failingUrl,
                )
            }
            delegate.onReceivedErrorWithCode(webView, errorCode, description, failingUrl)
        }
    }

    /**
     * Bridges XWeb's ValueCallback to the app's ValueCallback5 and accepts a null target.
     */
    private class StringValueCallback(private val callback: ValueCallback5<String>?) : ValueCallback<String> {
        private fun deliver(result: String?) {
            // The unchecked cast widens the type to String? so a null script result can be
            // delivered; because generics are erased, the cast does nothing at runtime.
            @Suppress("UNCHECKED_CAST")
            (callback as ValueCallback5<String?>?)?.onReceiveValue(result)
        }

        override fun onReceiveValue(result: String?) = deliver(result)
    }
}
