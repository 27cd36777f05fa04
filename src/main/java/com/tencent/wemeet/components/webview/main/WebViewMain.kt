/*
 * Sets up a proxied web view with its settings, page and chrome clients, a JavaScript bridge, a
 * download listener and embedded elements, and forwards page events and JavaScript requests to a
 * host. Call setViewModelCallback before initWebView: the clients, the bridge and the download
 * listener are created only when the host supplies an activity. loadUrl is the central path. It
 * checks the scheme, sends the offline request once, emits load events, resets metrics and the
 * client's failure state, records the current URL and applies common cookies, then delegates. The
 * recorded current URL drives reloads and cookie refreshes, and destroy detaches the clients and
 * the bridge.
 */
package com.tencent.wemeet.components.webview.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView
import com.tencent.wemeet.components.webview.CookieUtil
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.components.webview.embedded.X5EmbeddedElements
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.toMap
import com.tencent.wemeet.sdk.util.constant.FileConstants
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmProxyWebView
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import java.util.ArrayList
import kotlinx.coroutines.launch
import unnamed.ErrorInfo2
import unnamed.MainWebChromeClient
import unnamed.WebChromeClientCallback
import unnamed.WebPageLoadMetrics
import unnamed.WebViewBridge2
import unnamed.WebViewCallback2
import unnamed.WebViewClientHandler
import unnamed.WebViewHost
import unnamed.JsCallbackBuilder

/**
 * Implements WebViewCallback2 itself, so its onPageStarted and onRequestIntercepted overrides keep
 * mCurrentUrl in step with navigation.
 */
open class WebViewMain(
    context: Context,
    attributeSet: AttributeSet? = null
) : WmProxyWebView(context, attributeSet), WebViewCallback2 {

    /**
     * Host that supplies the activity and receives actions and events; while it is null, events
     * and JS requests are dropped silently.
     */
    private var mViewModelCallback: WebViewHost? = null

    private var mWebViewClient: WebViewClientHandler? = null

    /**
     * Invoked only inside initWebViewClient, so a replacement factory must be assigned before
     * initWebView.
     */
    var webViewClientFactory: (Activity, WebViewMain) -> WebViewClientHandler =
        { activity, webView -> WebViewClientHandler(activity, webView) }

    /**
     * When false, the client is still created and receives lists and listeners, but it is not
     * installed as the view's webViewClient.
     */
    var webViewClientEnable = true

    private var mChromeClient: MainWebChromeClient? = null

    /**
     * Created at the start of initWebView; before that, postJsRequest drops requests because the
     * safe call skips posting.
     */
    private var mHandler: Handler? = null

    /**
     * Set by the first non-empty URL passed to loadOffline, so the offline request is sent once
     * per view lifetime; only destroy clears it.
     */
    private var offlineLoading = false
    private var mEmbeddedElements: X5EmbeddedElements? = null

    /**
     * Last URL seen from loadUrl, onPageStarted or a main-frame interception; reloadPage,
     * onCookieChanged and onCookiesCleared read it.
     */
    private var mCurrentUrl: String? = null

    /**
     * Asks app services for the common cookies and a language value, then writes both for url; a
     * null or empty url does nothing, and the elapsed milliseconds are logged.
     */
    private fun setCommonCookie(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        val beforeCookieTime = System.currentTimeMillis()
        val service = ModuleRuntime.app.getService(10)
        val commonCookies = Variant.empty()
        service.call(2, Variant.ofString(url).variant, commonCookies)
        val language = Variant.empty()
        service.call(16, null, language)
        // expects a map of cookies and an integer value
        if (commonCookies.type() == 8 && language.type() == 4) {
            // Converted through a Bundle to a plain map; an empty map leaves the cookie store
            // untouched.
            val commonMap = commonCookies.asMap().toBundle().toMap()
            val languageInt = language.asInteger()
            if (commonMap.isNotEmpty()) {
                CookieUtil.setCookies(url, commonMap, true, languageInt)
            }
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "set cookie cost time: ${System.currentTimeMillis() - beforeCookieTime}",
            null, "unknown_file", "unknown_method", 0
        )
    }

    private fun discardJsValue(values: String?) {}

    internal fun callJS(
        jsStr: String,
        callback: ValueCallback<String>,
        quoteEscape: Boolean = true
    ) {
        // With quoteEscape each backslash is doubled, so a\b becomes a\\b; handleJsCall passes
        // false so the wrapped script is evaluated unchanged.
        val str = if (quoteEscape) jsStr.replace("\\", "\\\\") else jsStr
        evaluateJavascript(str, callback)
    }

    /**
     * Runs the "js" entry unescaped and discards the result; a map without "js" is ignored.
     */
    fun evaluateJs(params: Variant.Map) {
        if (params.has("js")) {
            val js = params.getString("js")
            evaluateJavascript(js, ValueCallback(::discardJsValue))
        }
    }

    private fun discardJsResult(values: String?) {}

    /**
     * Same as evaluateJs, except the script is first wrapped by JsCallbackBuilder and sent through
     * callJS without escaping.
     */
    fun handleJsCall(params: Variant.Map) {
        if (params.has("js")) {
            val js = params.getString("js")
            callJS(JsCallbackBuilder.wrapJavascript(js), ValueCallback(::discardJsResult), false)
        }
    }

    /**
     * Without a host activity no chrome client is installed, and setChromeClientCallback then has
     * no effect.
     */
    private fun initChromeClient() {
        val activity = mViewModelCallback?.activity

        if (activity != null) {
            mChromeClient = MainWebChromeClient(activity, this)
            webChromeClient = mChromeClient
        }
    }

    private fun initWebViewClient() {
        val activity = mViewModelCallback?.activity
        if (activity != null) {
            mWebViewClient = webViewClientFactory.invoke(activity, this)
            if (webViewClientEnable) {
                webViewClient = mWebViewClient
            }
        }
    }

    /**
     * Clearing is asynchronous; onCookiesCleared afterwards re-applies common cookies for the
     * current URL.
     */
    fun clearAllCookies() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "delete all cookies", null, "unknown_file", "unknown_method", 0)
        CookieUtil.removeAllCookies(::onCookiesCleared)
    }

    /**
     * Returns true when no client exists, so every scheme passes before initWebView. Debug URLs
     * pass even with a disallowed scheme, and a rejected URL sends event 2 to the host.
     */
    private fun checkUrlScheme(url: String): Boolean {
        if (mWebViewClient == null) {
            return true
        }
        if (!mWebViewClient!!.isDebugWebViewUrl(url) && mWebViewClient!!.isUnallowedScheme(url)) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "scheme is illegal , url : $url",
                null, "unknown_file", "unknown_method", 0
            )
            handleWebViewEvent(2)
            return false
        }
        return true
    }

    /**
     * Posting to the main-looper handler makes dispatch run on the main thread, whichever thread
     * calls this.
     */
    open fun postJsRequest(url: String, params: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "mHandler is null? $mHandler", null, "unknown_file", "unknown_method", 0)
        mHandler?.post {
            dispatchJsRequest(params, url)
        }
    }

    /**
     * Forwards url and params as action 1 only while the host reports an attached view model;
     * otherwise the request is dropped.
     */
    private fun dispatchJsRequest(params: String, url: String) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "handleJsRequest isViewModelAttached = ${mViewModelCallback?.hasAttachViewModel()}",
            null, "unknown_file", "unknown_method", 0
        )
        // Requests with an empty params string are rejected.
        if (params.isEmpty()) {
            return
        }
        if (mViewModelCallback?.hasAttachViewModel() == true) {
            mViewModelCallback?.handleAction(
                1, Variant.ofMap(
                    "url" to url, "params" to params
                )
            )
        }
    }

    /**
     * Downloads are not saved here; each download URL is opened in GestureUIWebViewActivity
     * through onDownloadStart.
     */
    private fun initDownloadListener() {
        val activity = mViewModelCallback?.activity
        if (activity != null) {
            setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
                onDownloadStart(
                    activity,
                    url,
                    userAgent,
                    contentDisposition,
                    mimeType,
                    contentLength
                )
            }
        }
    }

    /**
     * Registered only when a page client exists; the lambda reads the client's current URL at call
     * time. destroy removes the bridge under the same condition.
     */
    private fun registerJSCallJavaMgr() {
        mWebViewClient?.let {
            val jsCallNativeMgr = WebViewBridge2(this) { it.getCurrentUrl() }
            addJsInterface(jsCallNativeMgr, "JSCallJavaMgr")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureSettings() {
        // Remote content debugging is switched on only when debug tools are enabled.
        if (VersionInfo.isDebugToolsEnabled()) {
            setWebContentsDebuggingEnabled(true)
        }
        settings.setZoomSupported(true)
        settings.setSupportZoom(false)
        // 将图片调整到适合webView的大小
        settings.setUseWideViewPort(true)
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true)
        // 设置允许执行脚本
        settings.setJavaScriptEnabled(true)
        // 开启 DOM storage API
        settings.setDomStorageEnabled(true)
        // 开启应用程序缓存
        settings.setAppCachePath(FileConstants.getWebSettingsCacheDir(context).absolutePath)
        settings.setAppCacheEnabled(true)
        settings.setAllowFileAccess(true)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        // 字体缩放固定为100
        settings.setTextZoom(100)
        // 非正式版本在 Android 5.0 及以上允许混合内容加载
        if (!VersionInfo.isReleaseVersion() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        }
    }

    /**
     * Order matters: the handler exists before any postJsRequest, and the page client is created
     * before registerJSCallJavaMgr, which needs it. Embedded elements are set up only when the raw
     * view is the SDK WebView type.
     */
    fun initWebView() {
        mHandler = Handler(Looper.getMainLooper())
        configureSettings()
        initWebViewClient()
        initChromeClient()
        registerJSCallJavaMgr()
        initDownloadListener()
        (getRawWebView() as? WebView)?.let {
            mEmbeddedElements = X5EmbeddedElements(it).also { el ->
                el.initialize()
            }
        }
    }

    override fun onRequestIntercepted(
        webView: WmWebView,
        request: WebResourceRequest,
        error: ErrorInfo2
    ) {
        // Only main-frame requests update the current URL, so intercepted subresources never
        // change what reloadPage loads.
        if (request.isForMainFrame) {
            mCurrentUrl = request.url.toString()
        }
    }

    override fun onPageStarted(webView: WmWebView?, url: String) {
        mCurrentUrl = url
    }

    override fun onReceivedIcon(webView: WmWebView?, url: String?, icon: Bitmap?) {
    }

    /**
     * Sends the metrics as event 7; beginPageLoad resets them, so they describe the most recent
     * load.
     */
    fun reportStatistics() {
        handleWebViewEvent(7, mStatistics.toMap())
    }

    val mStatistics = WebPageLoadMetrics()

    private fun beginPageLoad(url: String, eventForLast: Int) {
        if (eventForLast != -1 && url.isNotEmpty()) {
            handleWebViewEvent(eventForLast)
        }
        handleWebViewEvent(9)
        mStatistics.resetForLoad()
        mWebViewClient?.resetFailed()
    }

    /**
     * A URL failing the scheme check is neither loaded nor recorded. URLs starting with
     * "javascript" skip the load events and the metrics reset, but they still reach loadOffline,
     * become mCurrentUrl and get cookies.
     */
    override fun loadUrl(url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "loadUrl:$url", null, "unknown_file", "unknown_method", 0)

        if (!checkUrlScheme(url)) return

        loadOffline(url)
        if (!url.startsWith("javascript")) {
            beginPageLoad(url, 3)
        }
        mCurrentUrl = url
        setCommonCookie(url)
        super.loadUrl(url)
    }

    private fun loadOffline(url: String) {
        if (url.isNotEmpty() && !offlineLoading) {
            offlineLoading = true
            // Runs in MainImmediateScope and hands the url to service 16 as a single-entry map.
            MainImmediateScope().launch {
                val serviceProvider = ModuleRuntime.app.getService(16)
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "load offline url = $url",
                    null, "unknown_file", "unknown_method", 0
                )
                serviceProvider.call(
                    1,
                    Variant.ofMap(mapOf("url" to url))
                )
            }
        }
    }

    /**
     * Goes through loadUrl rather than a plain reload, so the scheme check, load events, metrics
     * reset and cookies apply again; does nothing before any URL is known.
     */
    override fun reloadPage() {
        val url = mCurrentUrl ?: return
        loadUrl(url)
    }

    fun findEmbeddedElement(params: Map<String, Any>): X5EmbeddedElements.EmbeddedElement? {
        return mEmbeddedElements?.findElement(params)
    }

    fun releaseEmbeddedElements() {
        mEmbeddedElements?.release()
    }

    fun handleWebViewEvent(eventType: Int, info: Map<String, Any> = emptyMap()) {
        mViewModelCallback?.handleWebViewEvent(eventType, info)
    }

    /**
     * Cookies are refreshed before every decision. When the raw view's hit-test type is
     * UNKNOWN_TYPE, the URL is loaded explicitly; only http(s) URLs without "redirect_uri=" are
     * logged. The return value comes from the interface's default implementation.
     */
    override fun shouldOverrideUrlLoading(webView: WmWebView, url: String): Boolean {
        setCommonCookie(url)
        webView.getRawWebView().let { raw ->
            if (raw is WebView && raw.hitTestResult.type == WebView.HitTestResult.UNKNOWN_TYPE) {
                if (!url.contains("redirect_uri=") && (url.startsWith("http") || url.startsWith(
                        "https"
                    ))
                ) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "redirect url = $url",
                        null, "unknown_file", "unknown_method", 0
                    )
                }
                webView.loadUrl(url)
            }
        }
        return super<WebViewCallback2>.shouldOverrideUrlLoading(webView, url)
    }

    override fun destroy() {
        // super.destroy runs first; the client listeners, the bridge and the client references are
        // then cleared, and the bridge is removed only if a page client was there to register it.
        super.destroy()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "destroy", null, "unknown_file", "unknown_method", 0)
        offlineLoading = false
        mWebViewClient?.setListener(null)
        mWebViewClient?.detachWebView()
        mChromeClient?.setChromeCallback(null)
        if (mWebViewClient != null) {
            removeJsInterface("JSCallJavaMgr")
        }
        webViewClient = null
        mWebViewClient = null
        mChromeClient = null
    }

    private fun onDownloadStart(
        activity: Activity,
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        // Only logs the request details and opens the URL in GestureUIWebViewActivity with the
        // flag false.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "url: $url, userAgent: $userAgent, contentDisposition: $contentDisposition, mimeType: $mimeType, contentLength: $contentLength",
            null, "unknown_file", "unknown_method", 0
        )
        GestureUIWebViewActivity.startWebView(activity, url, false)
    }

    val currentUserAgent: String
        get() = settings.getUserAgent()

    fun setNewUserAgent(userAgent: String) {
        settings.setUserAgentString(userAgent)
    }

    //更新cookie
    fun onCookieChanged(params: Variant.Map) {
        // Refreshes cookies only when the changed URL exactly equals the current URL; a change
        // reported for another page, or an empty URL, is ignored.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "update cookie changed: $params", null, "unknown_file", "unknown_method", 0)
        val changedUrl = params["url"].toString()
        if (changedUrl != mCurrentUrl || changedUrl.isEmpty()) {
            return
        }
        setCommonCookie(changedUrl)
    }

    //更新UA
    fun onUserAgentChanged(newUserAgent: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "userAgent changed: $newUserAgent", null, "unknown_file", "unknown_method", 0)
        // The new agent is applied at once. A reload follows only when the view's url is
        // non-empty, and it loads mCurrentUrl through reloadPage.
        setNewUserAgent(newUserAgent)
        if (url.isNotEmpty()) {
            reloadPage()
        }
    }

    private fun onCookiesCleared(success: Boolean?) {
        // Re-applies common cookies for the current URL whatever success reports.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "clear all cookie success", null, "unknown_file", "unknown_method", 0)
        setCommonCookie(mCurrentUrl)
    }

    fun setViewModelCallback(callback: WebViewHost) {
        // Must come before initWebView, because every init step reads the host's activity.
        this.mViewModelCallback = callback
    }


    fun setWebViewClientCallback(callback: WebViewCallback2) {
        // Has no effect until initWebView has created the page client.
        mWebViewClient?.setListener(callback)
    }

    fun setChromeClientCallback(callback: WebChromeClientCallback) {
        mChromeClient?.setChromeCallback(callback)
    }

    fun setLocalBlockListedUrls(params: ArrayList<String>?) {
        // Null and empty lists are ignored, so the client keeps whatever block list it had.
        params ?: return
        if (params.isEmpty()) {
            return
        }
        mWebViewClient?.setBlockListedUrls(params)
    }

    fun setUrlSchemeAllowList(params: Variant.Map) {
        // Turns each element of the "scheme" list into a string, then applies the list overload's
        // null and empty checks.
        val urlSchemeAllowList = params["scheme"].asList().mapTo(ArrayList()) { it.asString() }
        setUrlSchemeAllowList(urlSchemeAllowList)
    }

    fun setUrlSchemeAllowList(params: ArrayList<String>?) {
        params ?: return
        if (params.isEmpty()) {
            return
        }
        mWebViewClient?.setUrlSchemeAllowList(params)
    }

    fun setWindowOpenBlockListedUrls(params: ArrayList<String>?) {
        params ?: return
        if (params.isEmpty()) {
            return
        }
        // Sets the client's block list of pages, under the same null and empty rules.
        mWebViewClient?.setBlockListedPages(params)
    }

    fun setOpenThirdAppSchemeAllowList(params: List<String>) {
        // Unlike the other list setters, this one passes an empty list straight to the client.
        mWebViewClient?.setThirdAppSchemes(params)
    }

}
