/*
 * Decides which navigations a JsWebViewActivity's WebView may perform, reports page start, finish
 * and error events with load statistics to the activity, and can answer resource requests from
 * local files supplied by a service client. Both navigation callbacks end in handleUrlLoading,
 * which tries router schemes, third-app schemes, the host allow map and finally the activity and
 * block lists, in that order. The callbacks share the pageFinished and hasError flags and
 * currentUrl: navigation and page start reset the flags, error callbacks set hasError, and
 * onPageFinished2 reports a load only once, only without an error and only when the URL equals
 * currentUrl. shouldInterceptRequest2 records each request in resourceRequests. Entries are
 * removed when the resource loads or is served locally, and finish and error callbacks clear the
 * rest when a service call returns true.
 */
package com.tencent.wemeet.components.webview.manager

import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import com.tencent.wemeet.components.webview.activity.JsWebViewActivity
import com.tencent.wemeet.components.webview.view.WebViewBase
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.ServiceClient
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.appcommon.remote.webNavigateGlobally
import com.tencent.wemeet.sdk.base.router.RouterConstant
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import java.io.File
import java.io.FileInputStream
import java.net.URLConnection
import kotlinx.coroutines.runBlocking
import unnamed.ErrorInfo2
import unnamed.ProxyWebViewClient
import unnamed.ResourceRequestInfo
import unnamed.SslErrorHandlers
import unnamed.StringRes

/**
 * Open so subclasses can override callbacks; the activity receives every lifecycle event, and the
 * WebViewBase supplies the mStatistics object that the callbacks fill in.
 */
open class WebViewClientBase(jsWebViewActivity: JsWebViewActivity, mWebView: WebViewBase) :
    ProxyWebViewClient(mWebView) {

    private val activity: JsWebViewActivity = jsWebViewActivity

    private var currentUrl: String? = null

    /**
     * Set by resource and SSL errors; cleared by onPageStarted2, handleUrlLoading, resetLoading
     * and the end of onPageFinished2. While it is true, onPageFinished2 skips the finished events.
     */
    var hasError = false

    val blockListedUrls = HashSet<String>()

    /**
     * Checked before blockListedUrls with the same exact-match rule; its contents are replaced by
     * setExtraBlockListedUrls.
     */
    private val extraBlockListedUrls = HashSet<String>()

    /**
     * While this list is empty every scheme is accepted; once it is non-empty, a URL matching none
     * of the prefixes counts as unknown and is blocked.
     */
    private val urlSchemeAllowList = arrayListOf<String>()

    /**
     * Keeps a load from being reported as finished twice; shouldOverrideUrlLoading2 also uses it
     * to treat a navigation that arrives before the finish as a redirect.
     */
    var pageFinished = false

    /**
     * URLs starting with one of these prefixes are sent to an external app through ACTION_VIEW
     * instead of loading here; setThirdAppSchemes replaces the defaults entirely.
     */
    private val thirdAppSchemes = arrayListOf("wxwork://", "weixin://", "mailto:")

    /**
     * Looked up lazily on the first intercepted request and then kept; while it is null, each
     * request tries the lookup again.
     */
    private var serviceClient: ServiceClient? = null

    /**
     * Keys are host names, matched exactly or as a parent domain, and values are URL prefixes; see
     * isHostAllowed.
     */
    private val hostAllowMap = mutableMapOf<String, ArrayList<String>>()

    private var webViewBase = mWebView

    /**
     * Keyed by URL, so a repeated request replaces its earlier entry; writes, removals and clears
     * lock on the map itself.
     */
    private val resourceRequests = mutableMapOf<String, ResourceRequestInfo>()

    /**
     * True only when debug tools are enabled; such a URL skips every block check in
     * shouldBlockUrl.
     */
    fun isDebugWebViewUrl(url: String): Boolean =
        VersionInfo.isDebugToolsEnabled() && url.contains("debug_webview/index.html")

    /**
     * The debug exemption comes first, so even a block-listed debug URL loads; the extra list, the
     * main list and the scheme allow list follow. True means the load is cancelled.
     */
    private fun shouldBlockUrl(requestUrl: String): Boolean {
        if (isDebugWebViewUrl(requestUrl)) {
            return false
        }
        if (extraBlockListedUrls.contains(requestUrl)) {
            return true
        }
        if (blockListedUrls.contains(requestUrl)) {
            return true
        }
        if (isUnknownScheme(requestUrl)) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "shouldOverrideUrlLoading,because ERR_UNKNOWN_URL_SCHEME = $requestUrl",
                null, "unknown_file", "unknown_method", 0
            )
            return true
        }
        return false
    }

    fun isUnknownScheme(requestUrl: String): Boolean {
        if (urlSchemeAllowList.isNotEmpty()) {
            for (scheme in urlSchemeAllowList) {
                if (requestUrl.startsWith(scheme)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    private fun isHttpUrl(url: String?): Boolean {
        return (url?.startsWith("http://", true) == true || url?.startsWith("https://", true) == true
                || VersionInfo.isDebugToolsEnabled() && url?.startsWith(
            "file://",
            true
        ) == true)
    }

    /**
     * Supplies a non-null URL where one is required, such as the SSL error statistics.
     */
    fun currentUrlOrEmpty(): String = currentUrl ?: ""

    /** 链接host 白名单 **/
    private fun isHostAllowed(url: String, host: String): Boolean {
        // A URL is allowed when its host equals a key or is a subdomain of it, ignoring case, and
        // the whole URL starts with one of that key's prefixes. Key "b.com" matches host "a.b.com"
        // but not "ab.com", because the suffix check needs the leading dot.
        for ((allowHost, allowUrlList) in hostAllowMap) {
            if (host.equals(allowHost, true) || host.endsWith(".$allowHost", true)) {
                for (allowUrl in allowUrlList) {
                    if (url.startsWith(allowUrl)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /** 第三方APP scheme **/
    private fun isThirdAppScheme(url: String): Boolean {
        // Case-sensitive prefix check over the current list; an empty list matches nothing.
        for (scheme in thirdAppSchemes) {
            if (url.startsWith(scheme)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true when the WebView must not load the URL itself. The first matching check wins,
     * so a router URL never reaches the third-app or host checks, and only URLs that pass every
     * earlier check reset the load flags.
     */
    private fun handleUrlLoading(view: WmWebView, url: String): Boolean {
        activity.handleWebViewEvent(9)
        // Router-scheme URLs are navigated inside the app by webNavigateGlobally and are never
        // loaded by the WebView.
        if (RouterConstant.schemePrefixValid(url)) {
            activity.webNavigateGlobally(url)
            return true
        }
        // The load is cancelled even when no app can handle the intent, because startActivity
        // failures are only logged.
        if (isThirdAppScheme(url)) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "scheme to third app url:$url",
                    null, "unknown_file", "unknown_method", 0
                )
            } catch (e: Exception) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "scheme to third app url:$url, error:$e",
                    null, "unknown_file", "unknown_method", 0
                )
            }
            return true
        }
        val uri = Uri.parse(url)
        // A URL without a host uses an empty string here, which matches no non-empty key in
        // isHostAllowed.
        val host = uri.host ?: ""
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "url: $url, host: ${uri.host}",
            null, "unknown_file", "unknown_method", 0
        )
        // URLs on an allowed host are not loaded here; the user is asked to confirm before the URL
        // is opened externally.
        if (isHostAllowed(url, host)) {
            showOpenThirdAppDialog(url)
            return true
        }
        // Reached only by URLs that stay in the WebView, so the new load starts with clean flags
        // for onPageFinished2.
        pageFinished = false
        hasError = false
        // both checks run so that a blocked url is always logged
        return activity.shouldOverrideUrlLoading(view, url) or shouldBlockUrl(url)
    }

    /**
     * Clears only hasError; pageFinished and currentUrl are left unchanged.
     */
    fun resetLoading() {
        hasError = false
    }

    /**
     * The dialog is not cancelable, so the user must choose a button; only the positive button
     * launches the URL, through openThirdAppScheme.
     */
    private fun showOpenThirdAppDialog(url: String) {
        WmDialog(activity).show {
            title(activity.getString(StringRes.third_app_dialog_title, AppGlobals.getAppName()))
            setCancelable(false)
            val positiveText = activity.getString(StringRes.third_app_dialog_pos_btn)
            positiveBtn(positiveText) { _, _ ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
                openThirdAppScheme(url)
            }
            val negativeText = activity.getString(StringRes.third_app_dialog_neg_btn)
            negativeBtn(negativeText) { _, _ ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    /**
     * Works like the third-app branch of handleUrlLoading: exceptions from startActivity are
     * logged and not rethrown.
     */
    private fun openThirdAppScheme(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "scheme to third app url:$url",
                null, "unknown_file", "unknown_method", 0
            )
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "scheme to third app url:$url, error:$e",
                null, "unknown_file", "unknown_method", 0
            )
        }
    }

    /**
     * Replaces the previous map entirely; an empty map turns the host allow check off.
     */
    fun setHostAllowMap(hostAllowMap: Map<String, ArrayList<String>>) {
        this.hostAllowMap.clear()
        this.hostAllowMap.putAll(hostAllowMap)
    }

    /**
     * Replaces rather than merges; an empty list leaves this set with nothing to block.
     */
    fun setBlockListedUrls(blockListedUrls: ArrayList<String>) {
        this.blockListedUrls.clear()
        this.blockListedUrls.addAll(blockListedUrls)
    }

    /**
     * Null and non-http URLs are ignored silently, so the previous currentUrl stays in place.
     */
    fun setCurrentUrl(url: String?) {
        if (isHttpUrl(url)) {
            this.currentUrl = url
        }
    }

    /**
     * Replaces the defaults; an empty list stops this check from sending any URL to an external
     * app.
     */
    fun setThirdAppSchemes(allowList: List<String>) {
        thirdAppSchemes.clear()
        thirdAppSchemes.addAll(allowList)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "open third app scheme: $thirdAppSchemes",
            null, "unknown_file", "unknown_method", 0
        )
    }

    /**
     * An empty list turns the unknown-scheme check off altogether; see isUnknownScheme.
     */
    fun setUrlSchemeAllowList(urlSchemeAllowList: List<String>) {
        this.urlSchemeAllowList.clear()
        this.urlSchemeAllowList.addAll(urlSchemeAllowList)
    }

    /**
     * Replaces the set that shouldBlockUrl consults first.
     */
    fun setExtraBlockListedUrls(blockListedUrls: ArrayList<String>) {
        extraBlockListedUrls.clear()
        extraBlockListedUrls.addAll(blockListedUrls)
    }

    /** WebViewClient **/

    override fun onUpdateVisitedHistory(view: WmWebView?, url: String?, isReload: Boolean) {
        super.onUpdateVisitedHistory(view, url, isReload)
        // The URL-change event fires only for an http(s) URL that differs from currentUrl;
        // setCurrentUrl then stores it, so an identical later report is ignored.
        if (url.isNullOrEmpty() || currentUrl == url) {
            return
        }
        if (!isHttpUrl(url)) {
            return
        }
        val uri = Uri.parse(url)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "doUpdateVisitedHistory, url = host: ${uri?.host}, path: ${uri?.path}, isReload:$isReload",
            null, "unknown_file", "unknown_method", 0
        )
        setCurrentUrl(url)
        activity.handleWebViewEvent(
            11,
            mutableMapOf("url" to url)
        )
    }

    /**
     * A resource that reaches this callback is no longer pending, so its entry is dropped; a null
     * URL leaves the map unchanged.
     */
    override fun onLoadResource2(view: WmWebView?, url: String?) {
        synchronized(resourceRequests) {
            if (url != null) {
                resourceRequests.remove(url)
            }
        }
        super.onLoadResource2(view, url)
    }

    override fun onPageFinished2(view: WmWebView?, url: String) {
        val uri = Uri.parse(url)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "process: ${view?.getProgress()}, url = host: ${uri?.host}, path: ${uri?.path}",
            null, "unknown_file", "unknown_method", 0
        )
        val process = view?.getProgress() ?: 0
        // Set only while it is still 0, whatever the progress or error state.
        if (webViewBase.mStatistics.firstPageTime == 0L) {
            webViewBase.mStatistics.firstPageTime = System.currentTimeMillis()
        }
        // A null view counts as progress 0. Callbacks below 80 return here without touching
        // pageFinished, hasError or currentUrl, so a later callback for the same load can still
        // report it.
        if (process < 80) {
            return
        }
        // pageFinished blocks repeat reports and hasError suppresses the report after an error.
        // The URL must also equal currentUrl, so a finish for a stale or non-http URL is not
        // reported.
        if (!hasError && !pageFinished && currentUrl == url) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "onPageFinished, url = host: ${uri?.host}, path: ${uri?.path}",
                null, "unknown_file", "unknown_method", 0
            )
            // Error fields left over from an earlier failure are cleared before the statistics map
            // is sent.
            webViewBase.mStatistics.pageFinishedTime = System.currentTimeMillis()
            webViewBase.mStatistics.uri = url
            webViewBase.mStatistics.errorCode = 0
            webViewBase.mStatistics.errorMsg = ""
            activity.handleWebViewEvent(
                7,
                webViewBase.mStatistics.toMap()
            )
            activity.handleWebViewEvent(
                1,
                mutableMapOf("url" to url)
            )
        }
        // currentUrl is updated only after the check above, so the first finish for a new URL
        // stores it but sends no finished events in this call.
        if (currentUrl != url) {
            setCurrentUrl(url)
        }
        // 清空资源缓存
        if (resourceRequests.isNotEmpty()) {
            // Pending entries are cleared only when the service call returns Boolean true; a
            // missing client or a null or non-Boolean result keeps them.
            val isOfflineAvailable =
                WebClient.getServiceClient(12)
                    ?.callSync(
                        7,
                        null
                    ) as? Boolean ?: false
            if (isOfflineAvailable) {
                synchronized(resourceRequests) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "unloaded resource: $resourceRequests",
                        null, "unknown_file", "unknown_method", 0
                    )
                    resourceRequests.clear()
                }
            }
        }
        // Every callback that passes the progress check marks the load done and clears hasError,
        // even when no events were sent.
        pageFinished = true
        hasError = false
        // The base class and the activity are notified last, after the state and statistics are
        // updated.
        super.onPageFinished2(view, url)
        activity.onPageFinish(view, url)
    }

    override fun onPageStarted2(view: WmWebView?, url: String?, favicon: Bitmap?) {
        var uri: Uri? = null
        if (url != null) {
            uri = Uri.parse(url)
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "onPageStarted, url = host: ${uri?.host}, path: ${uri?.path}",
            null, "unknown_file", "unknown_method", 0
        )
        // Both flags are reset so the coming finish can be reported; currentUrl changes only if
        // the URL is http(s).
        pageFinished = false
        hasError = false
        setCurrentUrl(url)
        // 页面加载事件回调，记录起始时间
        webViewBase.mStatistics.pageStartTime = System.currentTimeMillis()
        activity.handleWebViewEvent(10)
        activity.onPageStart(view, url, favicon)
        super.onPageStarted2(view, url, favicon)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedResourceError(
        webview: WmWebView,
        request: WebResourceRequest,
        error: ErrorInfo2
    ) {
        // Set for any failing request, subresources included, so one failed image also suppresses
        // the page's finished events.
        hasError = true
        LoggerHolder.log(
            3, LogTag.DEFAULT.name,
            "onReceivedError:${request.isForMainFrame}, ${error.getErrorCode()}, ${error.getDescription()},url:${request.url}",
            null, "unknown_file", "unknown_method", 0
        )
        webViewBase.mStatistics.pageLoadErrTime = System.currentTimeMillis()
        webViewBase.mStatistics.uri = request.url.toString()
        webViewBase.mStatistics.errorCode = error.getErrorCode()
        webViewBase.mStatistics.errorMsg = error.getDescription().toString()
        activity.handleWebViewEvent(
            7,
            webViewBase.mStatistics.toMap()
        )
        // only_print_log is true for subresource errors and false for main-frame failures.
        activity.handleWebViewEvent(
            2,
            mapOf(
                "error_code" to error.getErrorCode(),
                "error_msg" to error.getDescription(),
                "only_print_log" to !request.isForMainFrame
            )
        )
        // 清空资源缓存
        if (resourceRequests.isNotEmpty()) {
            // Same clearing rule as in onPageFinished2.
            val isOfflineAvailable =
                WebClient.getServiceClient(12)
                    ?.callSync(
                        7,
                        null
                    ) as? Boolean ?: false
            if (isOfflineAvailable) {
                synchronized(resourceRequests) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "unloaded resource: $resourceRequests",
                        null, "unknown_file", "unknown_method", 0
                    )
                    resourceRequests.clear()
                }
            }
        }
        activity.onReceiveError(webview, request, error)
        super.onReceivedResourceError(webview, request, error)
    }

    override fun onReceivedSslError2(
        view: WmWebView?,
        handler: SslErrorHandlers,
        error: SslError?
    ) {
        LoggerHolder.log(
            3, LogTag.DEFAULT.name, "onReceivedSslError:$error",
            null, "unknown_file", "unknown_method", 0
        )
        webViewBase.mStatistics.pageLoadErrTime = System.currentTimeMillis()
        // The reported URL is currentUrl, not the failing request's URL; the code falls back to 0
        // and the message to "" when no SslError is given.
        webViewBase.mStatistics.uri = currentUrlOrEmpty()
        webViewBase.mStatistics.errorCode = error?.primaryError ?: 0
        webViewBase.mStatistics.errorMsg = error?.certificate?.toString() ?: ""
        activity.handleWebViewEvent(
            7,
            webViewBase.mStatistics.toMap()
        )
        // Always flagged only_print_log, unlike resource errors.
        activity.handleWebViewEvent(
            2,
            mapOf(
                "error_code" to (error?.primaryError ?: 0),
                "error_msg" to (error?.certificate?.toString() ?: ""),
                "only_print_log" to true
            )
        )
        hasError = true
        if (!VersionInfo.isReleaseVersion()) {
            handler.proceed()
        } else {
            super.onReceivedSslError2(view, handler, error)
        }
    }

    override fun shouldInterceptRequest2(
        webView: WmWebView,
        webResourceRequest: WebResourceRequest
    ): WebResourceResponse? {
        // Requests without a URL are neither recorded nor looked up locally.
        val url = webResourceRequest.url?.toString() ?: return super.shouldInterceptRequest2(
            webView,
            webResourceRequest
        )
        var referer = webResourceRequest.requestHeaders["Referer"] ?: ""
        try {
            // The MIME type comes from the file name alone: "x.png" gives "image/png", and a path
            // with no known extension gives "unknown".
            val mimeType: String =
                URLConnection.guessContentTypeFromName(url) ?: "unknown"
            val request = ResourceRequestInfo(
                url,
                referer,
                webView.hashCode(),
                mimeType,
                System.currentTimeMillis(),
                webResourceRequest.method,
                webResourceRequest.isForMainFrame
            )
            synchronized(resourceRequests) {
                resourceRequests[url] = request
            }
        } catch (e: StringIndexOutOfBoundsException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
        }
        // When cross-process binding is off, the request is recorded but never served locally.
        if (!WebClient.CROSS_PROCESS_BIND_CONDITION) {
            return super.shouldInterceptRequest2(webView, webResourceRequest)
        }
        runBlocking {
            if (serviceClient == null) {
                serviceClient = WebClient.getServiceClient(16)
                logInfo("web: WebViewClient offlineService is $serviceClient")
            }
        }
        if (serviceClient != null) {
            val getFileRequest = mapOf("url" to url)
            // A local response is built only when the reply is a map with non-empty "filePath" and
            // "mimeType"; otherwise the request goes on to the base class.
            val file = serviceClient?.callSync(
                0,
                getFileRequest
            ) as HashMap<*, *>?
            if (file != null) {
                val filePath = file["filePath"]?.toString() ?: ""
                val mimeType = file["mimeType"]?.toString() ?: ""
                if (filePath.isNotEmpty() && mimeType.isNotEmpty()) {
                    val inputStream = FileInputStream(File(filePath))
                    val response = WebResourceResponse(
                        mimeType,
                        "utf-8",
                        inputStream
                    )
                    // Lets any origin read the local response and allows it to be cached for 60
                    // seconds.
                    val header = response.responseHeaders ?: HashMap()
                    header["Access-Control-Allow-Origin"] = "*"
                    header["Cache-Control"] = "max-age=60"
                    response.responseHeaders = header
                    // Served locally, so the request is no longer pending.
                    synchronized(resourceRequests) {
                        resourceRequests.remove(url)
                    }
                    return response
                }
            }
        }
        return super.shouldInterceptRequest2(webView, webResourceRequest)
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoadingRequest(
        view: WmWebView,
        request: WebResourceRequest
    ): Boolean {
        // Statistics are reset for every navigation on this path; isRedirect additionally stamps
        // the redirect time.
        webViewBase.mStatistics.resetForLoad()
        if (request.isRedirect) {
            webViewBase.mStatistics.redirect302Time = System.currentTimeMillis()
        }
        val url = request.url.toString()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "shouldOverrideUrlLoading(N),webview: ${view.hashCode()}, host:${request.url.host} path:${request.url.path}",
            null, "unknown_file", "unknown_method", 0
        )
        // Here onUrlOverrideLoading runs before the empty-URL check, whereas
        // shouldOverrideUrlLoading2 calls it only for non-empty URLs.
        activity.onUrlOverrideLoading()
        if (url.isEmpty()) {
            return super.shouldOverrideUrlLoadingRequest(view, request)
        }
        return handleUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading2(view: WmWebView, url: String): Boolean {
        val uri = Uri.parse(url)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "shouldOverrideUrlLoading,webview: ${view.hashCode()}, url-> host: ${uri?.host}, path: ${uri?.path}",
            null, "unknown_file", "unknown_method", 0
        )
        if (url.isEmpty()) {
            return super.shouldOverrideUrlLoading2(view, url)
        }
        activity.onUrlOverrideLoading()
        // This callback has no redirect flag, so a navigation that arrives before the current page
        // finished is treated as a redirect and stamped with redirect302Time.
        if (!pageFinished) {
            webViewBase.mStatistics.resetForLoad()
            webViewBase.mStatistics.redirect302Time = System.currentTimeMillis()
        }
        return handleUrlLoading(view, url)
    }
}
