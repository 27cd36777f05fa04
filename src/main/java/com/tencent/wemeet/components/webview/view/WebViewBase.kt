/*
 * Hosts web pages inside a proxy web view and ties each load to a JsWebViewActivity taken from the
 * view's context. initWebView wires settings, a WebViewClientBase, a chrome client, the
 * "JSCallJavaMgr" JavaScript bridge and a download listener, in that order. Each URL load passes a
 * scheme check against the client and then sends reset events to the activity, while the load
 * metrics and the client's loading state are cleared. resetForReuse strips clients, bridge and
 * metrics so the view can be set up again, and the URL list setters only take effect while a
 * client is attached.
 */
package com.tencent.wemeet.components.webview.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Build
import android.util.AttributeSet
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.components.webview.activity.JsWebViewActivity
import com.tencent.wemeet.components.webview.embedded.X5EmbeddedElements
import com.tencent.wemeet.components.webview.manager.WebViewClientBase
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.util.constant.FileConstants
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmProxyWebView
import unnamed.JsCallJavaManager
import unnamed.JsWebChromeClient
import unnamed.WebPageLoadMetrics
import unnamed.WebSettingsWrapper

open class WebViewBase @SuppressLint("AddJavascriptInterface") constructor(context: Context, attributeSet: AttributeSet? = null) : WmProxyWebView(context, attributeSet) {
    /**
     * Per-load metrics; cleared on every reset before a load and wiped in resetForReuse.
     */
    private val statistics = WebPageLoadMetrics()
    /**
     * Set by initWebViewClient and cleared by resetForReuse; scheme checks, the bridge and all URL
     * list setters do nothing while it is null.
     */
    private var webClient: WebViewClientBase? = null
    private var embeddedElements: X5EmbeddedElements? = null


    /**
     * Every download is handed to a new gesture web view screen opened on the same URL rather than
     * fetched here.
     */
    private fun onDownloadStart(base: WebViewBase, url: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long) {

        LoggerHolder.log(6, LogTag.DEFAULT.name, "url: $url, userAgent: $userAgent, contentDisposition: $contentDisposition, mimeType: $mimeType, contentLength: $contentLength", null, "unknown_file", "unknown_method", 0)

        GestureUIWebViewActivity.startWebView(base.getJsWebActivity(), url, false)
    }

    /**
     * Unwraps a MutableContextWrapper to its base context; the cast throws ClassCastException if
     * the resulting context is not a JsWebViewActivity.
     */
    private fun getJsWebActivity(): JsWebViewActivity {
        return ((context as? MutableContextWrapper)?.baseContext ?: context) as JsWebViewActivity
    }

    /**
     * When z is true each backslash is doubled before evaluation, so "a\b" is sent as "a\\b"; pass
     * false for scripts that are already escaped.
     */
    fun callJS(jsStr: String, vcb: ValueCallback<String>, z: Boolean = true) {
        val str = if (z) {
            jsStr.replace("\\", "\\\\")
        } else {
            jsStr
        }
        evaluateJavascript(str, vcb)
    }

    /**
     * Returns true when no client is attached or the client treats the URL as a debug URL; only an
     * unknown scheme under an attached client is rejected, and that also sends event 2 to the
     * activity.
     */
    fun isSchemeAllowed(url: String): Boolean {
        if (webClient != null && !webClient!!.isDebugWebViewUrl(url)) {

            if (webClient!!.isUnknownScheme(url)) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "scheme is illegal , url : $url", null, "unknown_file", "unknown_method", 0)

                // 2: illegal scheme event
                getJsWebActivity().handleWebViewEvent(2)
                return false
            }
        }
        return true
    }

    /**
     * Resets without loading about:blank, since the view is destroyed right after.
     */
    fun closeWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "closeWebView", null, "unknown_file", "unknown_method", 0)
        resetForReuse(isNeedClearContent = false)
        super.destroy()
    }

    protected fun initWebChromeClient() {
        webChromeClient = JsWebChromeClient(getJsWebActivity(), this)
    }

    @Suppress("DEPRECATION")
    protected fun initWebViewClient() {
        webClient = WebViewClientBase(getJsWebActivity(), this)
        webViewClient = webClient!!
    }

    @SuppressLint("AddJavascriptInterface")
    protected fun initWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "initWebView", null, "unknown_file", "unknown_method", 0)
        applySettings()
        initWebViewClient()
        initWebChromeClient()

        registerJSCallJavaMgr()
        initDownloadListener()

        // Embedded elements are only created when the underlying view is an X5 WebView; otherwise
        // createEmbeddedElement returns null.
        val realWebView = getRawWebView()
        if (realWebView is com.tencent.smtt.sdk.WebView) {
            embeddedElements = X5EmbeddedElements(realWebView)
            embeddedElements!!.initialize()
        }
    }

    protected fun createEmbeddedElement(params: Map<String, Any>): X5EmbeddedElements.EmbeddedElement? {
        return embeddedElements?.createElement(params)
    }

    /**
     * Skips the scheme check, reset events and onLoadUrlStart that loadUrl performs.
     */
    fun loadUrlWithoutChecks(url: String) {
        super.loadUrl(url)
    }

    protected fun initDownloadListener() {
        val base = this@WebViewBase;
        setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            onDownloadStart(base, url, userAgent, contentDisposition, mimeType, contentLength)
        }
    }

    protected fun registerJSCallJavaMgr() {
        webClient?.let {
            // The bridge reads the client's current URL lazily through this lambda, on each call.
            addJsInterface(JsCallJavaManager(getJsWebActivity()) {
                it.currentUrlOrEmpty()
            }, "JSCallJavaMgr")
        }
    }

    /**
     * Each visibility change clears the page and sends only the reset event 9, because the
     * defaults leave the reason at -1.
     */
    override fun onVisibilityChange(visibility: Int) {
        clearView()
        resetDataAndSendEventBeforeLoadUrl()
        super.onVisibilityChange(visibility)
    }

    protected fun loadUrlChecked(url: String?) {
        // Null or empty URLs are ignored without any event.
        if (url == null || url.length <= 0) {
            return
        }
        if (!isSchemeAllowed(url)) {
            return
        }
        getJsWebActivity().onLoadUrlStart(url)

        // Reason 4 marks loads made through this checked path, while the loadUrl override uses 3.
        resetDataAndSendEventBeforeLoadUrl(url, 4)

        super.loadUrl(url)
    }



    /**
     * The reason event carrying the URL is sent only when both a reason and a non-empty URL are
     * given; event 9 is sent in every case, before metrics and client loading state are cleared.
     */
    protected fun resetDataAndSendEventBeforeLoadUrl(url: String = "", reason: Int = -1) {
        if (reason != -1 && url.length > 0) {
            getJsWebActivity().handleWebViewEvent(reason, mapOf(
                "url" to url
            ))
        }
        // 9: web view reset event
        getJsWebActivity().handleWebViewEvent(9)
        statistics.resetForLoad()
        webClient?.resetLoading()
    }

    @SuppressLint("JavascriptInterface")
    fun resetForReuse(isNeedClearContent: Boolean = true) {
        stopLoading()
        clearCache(true)
        clearHistory()
        if (isNeedClearContent) {
            clearView()
            loadUrlWithoutChecks("about:blank")
        }
        // The bridge is only removed when a client exists, matching the condition under which it
        // was registered.
        webClient?.let {
            removeJsInterface("JSCallJavaMgr")
        }
        this.webChromeClient = null
        this.webViewClient = null
        // Once cleared, isSchemeAllowed allows every URL and the URL list setters are ignored
        // until initWebViewClient runs again.
        webClient = null
        statistics.clear()
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected fun applySettings() {
        if (VersionInfo.isDebugToolsEnabled()) {
            setWebContentsDebuggingEnabled(true);
        }
        this.settings.let {
            // 设置WebView可触摸放大缩小
            it.setZoomSupported(true)

            // 使 WebView 支持宽视图端口：
            it.setUseWideViewPort(true)

            // 设置 WebView 为概览模式：
            it.setLoadWithOverviewMode(true)

            // 启用 WebView 的 JavaScript 特性：
            it.setJavaScriptEnabled(true)

            // 启用 WebView 的 DOM Storage 特性：
            it.setDomStorageEnabled(true)

            // 启用 WebView 的应用缓存特性：
            it.setAppCachePath(FileConstants.getWebSettingsCacheDir(context).absolutePath)
            it.setAppCacheEnabled(true)

            // 设置 WebView 的访问权限：
            it.setAllowFileAccess(true)

            // 允许 JavaScript 自动打开窗口：
            it.setJavaScriptCanOpenWindowsAutomatically(true)

            // 设置 WebView 的文本缩放比例：
            it.setTextZoom(100)

            // Mixed content is allowed only in non-release builds on API 21 and above.
            if (!VersionInfo.isReleaseVersion()) {
                if (Build.VERSION.SDK_INT >= 21) {
                    // 0: always allow mixed content
                    settings.setMixedContentMode(0)
                }
            }
        }
    }

    val currentUserAgent get() = settings.getUserAgent()

    val mStatistics: WebPageLoadMetrics
        get() = statistics

    fun setHostThirdAppSchemeAllowMap(allowMap: Map<String, ArrayList<String>>) {
        webClient?.setHostAllowMap(allowMap)
    }

    fun setLocalBlockListedUrls(blockListedUrls: ArrayList<String>?) {
        // Null or empty lists are ignored, so any list already set on the client is kept.
        if (blockListedUrls == null || blockListedUrls.isEmpty()) {
            return
        }
        webClient?.setBlockListedUrls(blockListedUrls)
    }

    fun setNewUserAgent(result: String) {
        settings.setUserAgentString(result)
    }

    fun setOpenThirdAppSchemeAllowList(allowList: List<String>) {
        webClient?.setThirdAppSchemes(allowList)
    }

    fun setUrlSchemeAllowList(urlSchemeAllowList: ArrayList<String>?) {
        if (urlSchemeAllowList == null || urlSchemeAllowList.isEmpty()) {
            return
        }
        webClient?.setUrlSchemeAllowList(urlSchemeAllowList)
    }

    fun setWindowOpenBlockListedUrls(blockListedUrls: ArrayList<String>?) {
        if (blockListedUrls == null || blockListedUrls.isEmpty()) {
            return
        }
        webClient?.setExtraBlockListedUrls(blockListedUrls)
    }

    /**
     * URLs starting with "javascript" skip the reset, so running a script does not clear the
     * metrics or send load events.
     */
    override fun loadUrl(url: String) {
        if (!isSchemeAllowed(url)) {
            return
        }
        if (!url.startsWith("javascript")) {
            resetDataAndSendEventBeforeLoadUrl(url, 3)
        }

        getJsWebActivity().onLoadUrlStart(url)
        super.loadUrl(url)
    }
}
