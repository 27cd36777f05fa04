/*
 * Acts as the WebView client for SDK pages. Each resource request is first offered to the JS API
 * executor, which gets an empty response while the call runs on a background handler thread. Other
 * requests go through an interceptor chain that can serve offline resources, and then to a
 * delegate client when the chain returns null. Most other callbacks only forward to the client
 * from createDelegateClient, which subclasses override to add behaviour. Page starts and
 * updateBidForUrl set the bid held by bidTracker, the same object that sits first in the chain,
 * and use it for offline-use statistics and offline package deletion.
 */
package com.tencent.tdocsdk.container

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.SystemClock
import android.view.KeyEvent
import com.tencent.smtt.export.external.interfaces.ClientCertRequest
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.jsapi.JsApiCallExecutor
import com.tencent.tdocsdk.offline.OfflineResourceStorageManager
import com.tencent.tdocsdk.offline.OfflineRoutingManager
import com.tencent.tdocsdk.stats.WebStatisticsCollector
import com.tencent.tdocsdk.utils.TdocUtils
import com.tencent.tdocsdk.utils.ThreadManager
import com.tencent.tdocsdk.web.DomainManager
import java.io.ByteArrayInputStream
import java.util.HashMap
import unnamed.BaseWebResourceHandler
import unnamed.BidHolder
import unnamed.BidResource
import unnamed.OfflineDevInterceptor
import unnamed.OfflineInterceptorChain
import unnamed.RenderProcessGoneReporter
import unnamed.WebDebugPreferences
import unnamed.WebViewCallback
import unnamed.WebViewMutexLock
import unnamed.classTag

open class BaseTdocSdkWebViewClient : WebViewClient {
    /**
     * Decides whether a URL is a JS API call and runs it; it is checked before any interception
     * and on every URL override.
     */
    val jsApiCallExecutor: JsApiCallExecutor
    /**
     * Holds the current bid; the same object is added as the first handler of interceptorChain.
     */
    private val bidTracker: BidHolder = BidResource()
    private val interceptorChain: OfflineInterceptorChain
    /**
     * Optional listener; only onRenderProcessGone notifies it.
     */
    private var webViewClientCallback: WebViewCallback?

    constructor(
        jsApiCallExecutor: JsApiCallExecutor,
        resourceInterceptors: List<BaseWebResourceHandler<WebResourceRequest, WebResourceResponse?>>?,
        webViewClientCallback: WebViewCallback?
    ) {

        this.jsApiCallExecutor = jsApiCallExecutor

        this.webViewClientCallback = webViewClientCallback

        // Chain order: bidTracker first, then the dev interceptor only when not in production and
        // the apply_dev_offline debug preference is on, then the caller's interceptors in their
        // given order; a null list adds nothing.
        val combinedInterceptors =
            mutableListOf<BaseWebResourceHandler<WebResourceRequest, WebResourceResponse?>>(
                bidTracker as BaseWebResourceHandler<WebResourceRequest, WebResourceResponse?>
            ).apply {
                if (!OfflineSDK.isProduction && WebDebugPreferences.getBooleanPref("apply_dev_offline")) {
                    add(OfflineDevInterceptor() as BaseWebResourceHandler<WebResourceRequest, WebResourceResponse?>)
                }
                resourceInterceptors?.let { addAll(it) }
            }

        interceptorChain = OfflineInterceptorChain(combinedInterceptors)

        OfflineSDK.logger.i(
            "tdocOfflineSdk_$classTag",
            "setup webview client with jsapi mapping: ${this.jsApiCallExecutor.jsApiMap} and interceptors: $combinedInterceptors"
        )
    }

    /**
     * Factory for the client that receives forwarded callbacks and unmatched requests. It is
     * called anew on every callback, so the base version hands out a fresh default WebViewClient
     * each time, and overrides decide whether to share one instance.
     */
    open fun createDelegateClient(): WebViewClient {
        return WebViewClient()
    }

    /**
     * Shared body of all shouldInterceptRequest overloads. Order matters: JS API requests are
     * answered first and never reach the interceptor chain; other requests go through the chain
     * and fall back to the delegate when the chain returns null.
     */
    private fun innerShouldInterceptRequest(
        webview: WebView,
        url: String,
        webResourceRequest: WebResourceRequest? = null,
        bundle: Bundle? = null
    ): WebResourceResponse? {
        // Prefers the request's own URL; the string overload passes no request, so url is used.
        val realUrl = webResourceRequest?.url?.toString() ?: url
        if (jsApiCallExecutor.canHandleRequest(webview, realUrl, "")) {
            // JS API requests run asynchronously; the page gets an empty, non-cacheable response
            ThreadManager.runOnUiThread {
                val pageUrl = webview.url ?: ""
                JsRequestExecutor.post {
                    val executed = jsApiCallExecutor.executeRequest(webview, url, pageUrl)
                    if (!executed) {
                        createDelegateClient().shouldInterceptRequest(webview, url)
                    }
                }
            }

            // Returned at once, before the posted work runs, so interception does not wait on the
            // JS API; the cache-control header keeps this empty body from being stored.
            return WebResourceResponse(
                "text/html",
                "utf-8",
                ByteArrayInputStream(ByteArray(0))
            ).apply {
                // Starts from any existing header map, or a new one when none is set.
                val headers = responseHeaders ?: HashMap()
                headers["cache-control"] = "must-revalidate，no-store"
                responseHeaders = headers
            }
        }

        // Times only the chain lookup, for the debug log below.
        val startTime = SystemClock.uptimeMillis()

        val originResponse = interceptorChain.shouldInterceptRequest(url, webResourceRequest)

        OfflineSDK.logger.d(
            "tdocOfflineSdk_$classTag",
            "handleLoadWebResource cost:" + (SystemClock.uptimeMillis() - startTime) + "ms"
        )
        // A non-null response means an interceptor served the resource offline; null means no
        // interceptor matched.
        if (originResponse != null) {
            OfflineSDK.logger.i("tdocOfflineSdk_$classTag", "load with offline resource $url")
        } else {
            return createDelegateClient().shouldInterceptRequest(
                webview,
                url
            )
        }
        return originResponse
    }

    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean
    ) {
        createDelegateClient().doUpdateVisitedHistory(
            view,
            url,
            isReload
        )
    }

    /**
     * Looks up the bid for url through the routing manager, keyed by the doc id from
     * DomainManager, and stores it in bidTracker. An empty string is stored when none is found,
     * which clears the previous bid. Offline use is recorded with the third flag set to true, and
     * the offline package for a found bid is then deleted with reason update_bid.
     */
    fun updateBidForUrl(url: String) {
        val domain = DomainManager.getDocId(url)
        val bid = OfflineSDK.getManager(OfflineRoutingManager::class.java).getBidBySecretId(domain, url)
        bidTracker.bid = bid ?: ""
        WebStatisticsCollector.instance.trackOfflineUse(
            url,
            bid ?: "",
            true
        )
        bid?.let { OfflineResourceStorageManager.instance.deleteOfflinePackage(it, "update_bid") }
    }

    override fun onDetectedBlankScreen(url: String?, type: Int) {
        createDelegateClient().onDetectedBlankScreen(url, type)
    }

    override fun onFormResubmission(
        view: WebView?,
        dontResend: Message?,
        resend: Message?
    ) {
        createDelegateClient().onFormResubmission(
            view,
            dontResend,
            resend
        )
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        createDelegateClient().onLoadResource(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        createDelegateClient().onPageFinished(view, url)
        // Cookies are logged after the delegate runs; a null url is logged as empty.
        TdocUtils.logCurrentCookies(view, url ?: "")
    }

    override fun onPageStarted(
        webview: WebView,
        url: String?,
        bitmap: Bitmap?
    ) {
        // Releases the mutex lock for this web view before anything else in the page-start path.
        WebViewMutexLock.releaseWebView(webview)
        // A bid parsed from the URL replaces the tracked one. When none is found, the bid from an
        // earlier page or from updateBidForUrl is kept: going from a URL with bid b1 to one
        // without still reports b1.
        TdocUtils.getBid(url)?.let {
            bidTracker.bid = it
        }
        val bid = bidTracker.bid
        WebStatisticsCollector.instance.trackOfflineUse(
            url ?: "",
            bid
        )
        // An empty bid means no offline package is known, so deletion is skipped.
        if (bid.isNotEmpty()) {
            OfflineResourceStorageManager.instance.deleteOfflinePackage(bid, "page_started")
        }
        // The delegate is called last, after the bid state is updated.
        createDelegateClient().onPageStarted(webview, url, bitmap)
    }

    override fun onReceivedClientCertRequest(
        view: WebView?,
        request: ClientCertRequest?
    ) {
        createDelegateClient().onReceivedClientCertRequest(
            view,
            request
        )
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        createDelegateClient().onReceivedError(
            view,
            errorCode,
            description,
            failingUrl
        )
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        createDelegateClient().onReceivedHttpAuthRequest(
            view,
            handler,
            host,
            realm
        )
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        createDelegateClient().onReceivedHttpError(
            view,
            request,
            errorResponse
        )
    }

    override fun onReceivedLoginRequest(
        view: WebView?,
        realm: String?,
        account: String?,
        args: String?
    ) {
        createDelegateClient().onReceivedLoginRequest(
            view,
            realm,
            account,
            args
        )
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        createDelegateClient().onReceivedSslError(
            view,
            handler,
            error
        )
    }

    override fun onRenderProcessGone(
        view: WebView?,
        detail: WebViewClient.RenderProcessGoneDetail?
    ): Boolean {
        // Unlike the other callbacks, this one does not use the delegate. It logs, reports,
        // notifies webViewClientCallback when the view is non-null, and returns the base class
        // result.
        OfflineSDK.logger.e(
            "tdocOfflineSdk_$classTag",
            "onRenderProcessGone: $view, $detail"
        )
        RenderProcessGoneReporter.reportRenderProcessGone(view)
        view?.let { webViewClientCallback?.onRenderProcessGone(it) }
        return super.onRenderProcessGone(view, detail)
    }

    override fun onScaleChanged(
        view: WebView?,
        oldScale: Float,
        newScale: Float
    ) {
        createDelegateClient().onScaleChanged(view, oldScale, newScale)
    }

    override fun onTooManyRedirects(
        view: WebView?,
        cancelMsg: Message?,
        continueMsg: Message?
    ) {
        createDelegateClient().onTooManyRedirects(
            view,
            cancelMsg,
            continueMsg
        )
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        createDelegateClient().onUnhandledKeyEvent(
            view,
            event
        )
    }

    override fun shouldInterceptRequest(
        webview: WebView,
        url: String
    ): WebResourceResponse? {
        // The legacy string overload passes no request object, so the realUrl lookup falls back to
        // url.
        return innerShouldInterceptRequest(webview, url)
    }

    override fun shouldOverrideKeyEvent(
        view: WebView?,
        event: KeyEvent?
    ): Boolean {
        return createDelegateClient().shouldOverrideKeyEvent(
            view,
            event
        )
    }

    override fun shouldOverrideUrlLoading(webview: WebView, url: String): Boolean {
        // Unlike interception, this path runs the JS API synchronously on the calling thread;
        // returning true stops the WebView from loading url.
        val pageUrl = webview.url ?: ""
        val executed =
            jsApiCallExecutor.executeRequest(webview, url, pageUrl)
        if (executed) {
            return true
        }
        return createDelegateClient().shouldOverrideUrlLoading(webview, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        createDelegateClient().onReceivedError(
            view,
            request,
            error
        )
    }

    override fun shouldInterceptRequest(
        webview: WebView,
        webResourceRequest: WebResourceRequest?
    ): WebResourceResponse? {
        // A null request gives an empty url, which then goes through the same JS API check and
        // chain.
        val url = webResourceRequest?.url?.toString() ?: ""
        return innerShouldInterceptRequest(webview, url, webResourceRequest)
    }

    override fun shouldInterceptRequest(
        webview: WebView,
        webResourceRequest: WebResourceRequest?,
        p2: Bundle?
    ): WebResourceResponse? {
        // The Bundle argument is not passed on, so this behaves the same as the two-argument
        // overload.
        val url = webResourceRequest?.url?.toString() ?: ""
        return innerShouldInterceptRequest(webview, url, webResourceRequest)
    }

    override fun shouldOverrideUrlLoading(
        webview: WebView,
        webResourceRequest: WebResourceRequest?
    ): Boolean {
        // Delegates to the string overload, so a null request is handled as an empty url.
        val url = webResourceRequest?.url?.toString() ?: ""
        return shouldOverrideUrlLoading(webview, url)
    }

    companion object {
        /**
         * One handler thread shared by all instances, started on first use by the lazy delegate;
         * JS API calls posted to it run one at a time in post order.
         */
        val JsRequestExecutor: Handler by lazy {
            val thread = HandlerThread("JsRequestExecutor")
            thread.start()
            Handler(thread.looper)
        }
    }
}
