/*
 * Decides how each WebView navigation is handled, tracks the current page URL and load state,
 * records timing and error statistics on the attached main object, and can answer resource
 * requests from locally stored files. Both navigation callbacks lead to handleUrlOverride, which
 * sends router-scheme URLs to in-app navigation, opens configured third-party schemes in another
 * activity, drops blocked URLs, and otherwise asks the listener. The failed and pageFinished flags
 * are cleared when a page starts or a navigation is overridden. onPageFinished2 reads them so that
 * it reports a successful load at most once. shouldInterceptRequest2 records each requested
 * resource in pendingResources, onLoadResource2 removes entries as they load, and the finished and
 * error callbacks clear the rest once a service reports the WebView as loaded.
 */
package unnamed

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import com.tencent.wemeet.components.webview.main.WebViewMain
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.base.router.RouterConstant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.net.URLConnection

/**
 * The webViewMain argument is forced with !! when passed to the parent, so constructing with null
 * throws before any field is set.
 */
class WebViewClientHandler(
    private val activity: Activity,
    webViewMain: WebViewMain?,
    listener: WebViewCallback2? = null
) : ProxyWebViewClient(webViewMain!!) {
    /**
     * Set only by onReceivedResourceError; while true, onPageFinished2 skips its success report
     * for the current load.
     */
    private var failed = false
    /**
     * True from onPageFinished2 until the next page start or legacy override; blocks a second
     * success report and tells shouldOverrideUrlLoading2 whether a navigation happens mid-load.
     */
    private var pageFinished = false
    /**
     * Looked up lazily in shouldInterceptRequest2 and cached, and looked up again on each request
     * while it is still null.
     */
    private var offlineService: Service? = null
    /**
     * Only ever assigned through updateCurrentUrl, so it holds only http or https URLs, or file
     * URLs when debug tools are enabled.
     */
    private var currentUrl: String? = null
    /**
     * Nullable so detachWebView can drop it; every later use goes through a safe call and becomes
     * a no-op after detaching.
     */
    private var webViewMain: WebViewMain? = webViewMain
    private var listener: WebViewCallback2? = listener
    private val blockListedUrls: HashSet<String> = HashSet()
    private val blockListedPages: HashSet<String> = HashSet()
    /**
     * An empty list turns scheme filtering off entirely (see isUnallowedScheme).
     */
    private val urlSchemeAllowList: ArrayList<String> = ArrayList()
    /**
     * Default schemes handed to an external app; setThirdAppSchemes replaces them.
     */
    private val thirdAppSchemes: ArrayList<String> = arrayListOf("wxwork://","weixin://")
    /**
     * Keyed by URL, so a repeated request for the same URL overwrites the earlier entry instead of
     * adding one.
     */
    private val pendingResources= mutableMapOf<String?,ResourceRequestInfo>()

    fun getCurrentUrl(): String {
        return currentUrl ?: ""
    }

    /**
     * The debug page is checked first, so it loads even if it also appears in a block list or
     * fails the scheme allow list.
     */
    private fun shouldBlockUrl(url: String): Boolean {
        if (isDebugWebViewUrl(url)) {
            return false
        }
        if (blockListedPages.contains(url)) {
            return true
        }
        if (blockListedUrls.contains(url)) {
            return true
        }
        if (isUnallowedScheme(url)) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "shouldOverrideUrlLoading,because ERR_UNKNOWN_URL_SCHEME", null, "unknown_file", "unknown_method", 0)
            return true
        }
        return false
    }

    fun isDebugWebViewUrl(url: String): Boolean {
        return VersionInfo.isDebugToolsEnabled() && url.contains("debug_webview/index.html")
    }

    fun isUnallowedScheme(requestUrl: String): Boolean {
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


    /**
     * && binds tighter than ||, so http and https pass always (case-insensitively) and file passes
     * only when debug tools are enabled.
     */
    private fun isHttpUrl(url: String?): Boolean {
        return (startsWithIgnoreCase(url, "http://")
                || startsWithIgnoreCase(url, "https://")
                || VersionInfo.isDebugToolsEnabled()
                && startsWithIgnoreCase(url, "file://"))
    }

    /**
     * Case-sensitive prefix match, unlike isHttpUrl.
     */
    private fun isThirdAppScheme(url: String): Boolean {
        for (scheme in thirdAppSchemes) {
            if (url.startsWith(scheme)) {
                return true
            }
        }
        return false
    }

    /**
     * Returning true means the WebView must not load the URL itself. The checks run in a fixed
     * order, so a URL with a router scheme is navigated in-app even if it is block-listed.
     */
    private fun handleUrlOverride(view: WmWebView, url: String): Boolean {
        webViewMain?.handleWebViewEvent(9)
        // 如果url有导航scheme，则由导航处理
        if (RouterConstant.schemePrefixValid(url)) {
            activity.navigateTo(url, Bundle())
            return true
        }
        //如果url是第三方scheme，则由第三方拉起对应app
        if (isThirdAppScheme(url)) {
            // A failure to start the external activity, for example when no app handles the
            // scheme, is only logged; true is still returned so the WebView does not try to load
            // the scheme.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "scheme to third app url:$url", null, "unknown_file", "unknown_method", 0)
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "scheme to third app url:$url, error:$e", null, "unknown_file", "unknown_method", 0)
            }
            return true
        }

        //如果不需要拦截,则判断是否已屏蔽
        if (shouldBlockUrl(url)) {
            return true
        }

        // With no listener the result is false and the WebView loads the URL normally.
        return listener?.shouldOverrideUrlLoading(view, url)?:false
    }

    fun resetFailed() {
        failed = false
    }

    fun detachWebView() {
        webViewMain = null
    }

    fun setListener(listener: WebViewCallback2?) {
        this.listener = listener
    }

    /**
     * Copies the entries rather than keeping the caller's list, so later changes to that list have
     * no effect.
     */
    fun setBlockListedUrls(blockListedUrls: ArrayList<String>) {
        this.blockListedUrls.clear()
        this.blockListedUrls.addAll(blockListedUrls)
    }

    /**
     * Non-http URLs are ignored, so currentUrl keeps the last accepted URL instead of being
     * cleared.
     */
    private fun updateCurrentUrl(url: String?) {
        if (isHttpUrl(url)) {
            currentUrl = url
        }
    }

    fun setThirdAppSchemes(allowList: List<String>) {
        thirdAppSchemes.clear()
        thirdAppSchemes.addAll(allowList)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "open third app scheme: $thirdAppSchemes", null, "unknown_file", "unknown_method", 0)
    }

    fun setUrlSchemeAllowList(urlSchemeAllowList: List<String>) {
        this.urlSchemeAllowList.clear()
        this.urlSchemeAllowList.addAll(urlSchemeAllowList)
    }

    fun setBlockListedPages(blockListedUrls: ArrayList<String>) {
        blockListedPages.clear()
        blockListedPages.addAll(blockListedUrls)
    }

    private fun startsWithIgnoreCase(s: String?, prefix: String): Boolean {
        return s != null && s.startsWith(prefix, true)
    }

    override fun onUpdateVisitedHistory(view: WmWebView?, url: String?, isReload: Boolean) {
        super.onUpdateVisitedHistory(view, url, isReload)
        // Only a changed, non-empty, http-style URL updates currentUrl and fires event 11; the log
        // keeps host and path but not the query.
        if (!url.isNullOrEmpty() && currentUrl != url && isHttpUrl(url)) {
            val uri = Uri.parse(url)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "doUpdateVisitedHistory, url = host: ${uri?.host}, path: ${uri?.path}, isReload:$isReload", null, "unknown_file", "unknown_method", 0)
            updateCurrentUrl(url)
            webViewMain?.handleWebViewEvent(11, mutableMapOf("url" to url))
        }
    }

    override fun onLoadResource2(view: WmWebView?, url: String?) {
        // A resource the WebView reports as loaded is no longer pending.
        url?.also { pendingResources.remove(it) }
        super.onLoadResource2(view, url)
    }

    override fun onPageFinished2(view: WmWebView?, url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "mIsFailed: " + failed + ", onPageFinished,url:" + url, null, "unknown_file", "unknown_method", 0)
        // firstPageTime is written only while it is still zero, so it keeps the time of the first
        // page ever finished.
        if (webViewMain?.mStatistics?.firstPageTime == 0L) {
            webViewMain?.mStatistics?.firstPageTime = System.currentTimeMillis()
        }
        // The success report needs no error, no earlier finish, and a URL equal to currentUrl; a
        // finished file URL without debug tools never becomes currentUrl, so it is not reported.
        if (!failed && !pageFinished && currentUrl == url) {
            webViewMain?.mStatistics?.apply {
                    pageFinishedTime = System.currentTimeMillis()
                    this.uri = url
                    errorCode = 0
                    errorMsg = ""
                }
            webViewMain?.reportStatistics()
            webViewMain?.handleWebViewEvent(1,mutableMapOf("url" to url))
        }
        if (currentUrl != url) {
            updateCurrentUrl(url)
        }
        // Clear tracked resources once the service reports the page as loaded
        if ((view?.getProgress() ?: 0) > 80 && pendingResources.isNotEmpty()) {
            val loadedService = ModuleRuntime.app.getService(12)
            val isWebViewLoaded = Variant.CREATOR.empty()
            loadedService.call(7, null, isWebViewLoaded)
            // Clears only when the service fills the result with a value of type code 1 that is
            // true; an empty or other result leaves the entries in place.
            if(isWebViewLoaded.type() == 1 && isWebViewLoaded.asBoolean()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "unloaded resource: $pendingResources", null, "unknown_file", "unknown_method", 0)
                pendingResources.clear()
            }
        }
        // The flags are set after the check above, so that check saw this load's state, and they
        // prepare for the next one.
        pageFinished = true
        failed = false
        super.onPageFinished2(view, url)
        listener?.onPageStarted(view, url)
    }

    override fun onPageStarted2(view: WmWebView?, url: String?, bitmap: Bitmap?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onPageStarted,url:$url", null, "unknown_file", "unknown_method", 0)
        // Clearing both flags here starts a fresh load, so an error from the previous page does
        // not suppress this page's success report.
        updateCurrentUrl(url)
        pageFinished = false
        failed = false
        listener?.onReceivedIcon(view,url, bitmap)
        webViewMain?.mStatistics?.pageStartTime =  System.currentTimeMillis()
        webViewMain?.handleWebViewEvent(10)
        super.onPageStarted2(view, url, bitmap)
    }

    @RequiresApi(23)
    override fun onReceivedResourceError(
        webview: WmWebView,
        request: WebResourceRequest,
        error: ErrorInfo2
    ) {
        // Set for subresource errors too, so one failed image also suppresses the page's success
        // report. The event marks non-main-frame errors as log-only.
        failed = true
        LoggerHolder.log(3, LogTag.DEFAULT.name, "onReceivedError:" + request.isForMainFrame + ", " + error.getErrorCode() + ", " + error.getDescription() + ",url:" + request.url.host, null, "unknown_file", "unknown_method", 0)
        webViewMain?.mStatistics?.apply {
                pageLoadErrTime = System.currentTimeMillis()
                uri = request.url.toString()
                errorCode = error.getErrorCode()
                errorMsg = error.getDescription().toString()

            }
        webViewMain?.reportStatistics()
        webViewMain?.handleWebViewEvent(2,
            mapOf<String, Any>("error_code" to error.getErrorCode(),
                "error_msg" to error.getDescription(),
                "only_print_log" to !request.isForMainFrame
            ))
        // Same conditional clearing as in onPageFinished2, but without the progress threshold.
        if (pendingResources.isNotEmpty()) {
            val loadedService = ModuleRuntime.app.getService(12)
            val isWebViewLoaded = Variant.CREATOR.empty()
            loadedService.call(7, null, isWebViewLoaded)
            if( isWebViewLoaded.type() == 1 &&   isWebViewLoaded.asBoolean() ) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "unloaded resource: $pendingResources", null, "unknown_file", "unknown_method", 0)
                this.pendingResources.clear()
            }
        }
        listener?.onRequestIntercepted(webview, request,error)
        super.onReceivedResourceError(webview, request, error)
    }

    /**
     * Records the error against currentUrl, because SslError's URL is not used, and always marks
     * it log-only. The proceed or cancel decision is left to the parent class.
     */
    override fun onReceivedSslError2(view: WmWebView?, handler: SslErrorHandlers, e: SslError?) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "onReceivedSslError:$e", null, "unknown_file", "unknown_method", 0)
        webViewMain?.mStatistics?.apply {
                pageLoadErrTime = System.currentTimeMillis()
                uri = getCurrentUrl()
                errorCode = e?.primaryError ?: 0
                errorMsg = e?.certificate?.toString() ?: ""
            }
        webViewMain?.reportStatistics()
        webViewMain?.handleWebViewEvent(2,
            mapOf<String, Any>("error_code" to (e?.primaryError ?: 0),
                "error_msg" to (e?.certificate?.toString() ?: ""),
                "only_print_log" to true
            ))

        super.onReceivedSslError2(view, handler, e)
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoadingRequest(
        view: WmWebView,
        request: WebResourceRequest
    ): Boolean {
        // Statistics are reset on every navigation on this path. A redirect also stamps
        // redirect302Time.
        webViewMain?.mStatistics?.resetForLoad()
        if (request.isRedirect) {
            webViewMain?.mStatistics?.redirect302Time = System.currentTimeMillis()
        }

        val url = request.url.toString()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "shouldOverrideUrlLoading(N),host:" + request.url.host + " path:" + request.url.path + ", redirect: " + request.isRedirect, null, "unknown_file", "unknown_method", 0)
        // An empty URL skips all routing and blocking and goes to the parent class.
        if (url.isEmpty()) {
            return super.shouldOverrideUrlLoadingRequest(view, request)
        }
        return handleUrlOverride(view, url)
    }

    override fun shouldOverrideUrlLoading2(view: WmWebView, url: String): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "shouldOverrideUrlLoading,url:$url", null, "unknown_file", "unknown_method", 0)
        if (url.isEmpty()) {
            return super.shouldOverrideUrlLoading2(view, url)
        }
        // A navigation that arrives before the current page finished is timed as a redirect, since
        // this older callback has no redirect flag.
        if (!pageFinished) {
            webViewMain?.mStatistics?.resetForLoad()
            webViewMain?.mStatistics?.redirect302Time = System.currentTimeMillis()
        }

        pageFinished = false

        failed = false
        return handleUrlOverride(view, url)
    }

    /**
     * Each request is recorded as pending, then the offline service may serve it from a local
     * file; otherwise the parent class handles it.
     */
    override fun shouldInterceptRequest2(webView: WmWebView, webResourceRequest: WebResourceRequest): WebResourceResponse? {
        val url = webResourceRequest.url?.toString()
        if (url == null) {
            return super.shouldInterceptRequest2(webView, webResourceRequest)
        }

        var referer: String? = webResourceRequest.requestHeaders["Referer"]
        // A request without a Referer header is recorded with an empty referer.
        referer = referer ?: ""

        try {
            // guessContentTypeFromName returns null for unrecognised extensions, which is recorded
            // as "unknown".
            val contentType = URLConnection.guessContentTypeFromName(url) ?: "unknown"
            val resourceInfo = ResourceRequestInfo(url, referer,
                webView.hashCode(),
                contentType,
                System.currentTimeMillis(),
                webResourceRequest.method,
                webResourceRequest.isForMainFrame)
            pendingResources[url] = resourceInfo
        } catch (e: StringIndexOutOfBoundsException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
        }

        if (offlineService == null) {
            offlineService = ModuleRuntime.app.getService(16)
            logInfo("web: WebViewClient offlineService is $offlineService")
        }

        if (offlineService != null) {
            // Args
            val args = mapOf<String, Any>("url" to url)
            // Result
            val result = Variant.ofMap()
            // The service gets a map holding the URL and fills result; an empty result means there
            // is no local copy.
            offlineService?.call(0, Variant.ofMap(args), result)
            // Got
            if (!result.isEmpty()) {
                val filePath = (result["filePath"]).asString()
                val mimeType = (result["mimeType"]).asString()
                // Both a path and a MIME type are required; if either is empty the request goes to
                // the parent class.
                if (filePath.isNotEmpty() && mimeType.isNotEmpty()) {
                    val fis = try {
                        FileInputStream(File(filePath))
                    } catch (e: FileNotFoundException) {
                        LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
                        // A path that no longer exists falls back to the parent class instead of
                        // returning an empty response.
                        return super.shouldInterceptRequest2(webView, webResourceRequest)
                    }
                    // The encoding is always utf-8 whatever the file holds, and the open stream is
                    // handed to the response for the WebView to read.
                    val resourceResponse = WebResourceResponse(mimeType, "utf-8", fis)
                    // Add ACAO
                    var headers = resourceResponse.responseHeaders
                    // A new WebResourceResponse can have null headers, so a map is created before
                    // adding a wildcard CORS header and a 60-second cache lifetime.
                    headers = headers ?: HashMap<String, String>()
                    headers.put("Access-Control-Allow-Origin", "*")
                    headers.put("Cache-Control", "max-age=60")
                    resourceResponse.responseHeaders = headers
                    return resourceResponse
                }
            }
        }
        return super.shouldInterceptRequest2(webView,webResourceRequest)
    }
}
