/*
 * WebViewClient for the Tencent X5 web view that rewrites each intercepted request URL through
 * TcntDocService2 before handing it to the default interception. It logs navigation and assigns
 * window.TenOfficeJSBridgeAndroid after each page finishes. Page start, finish and load errors go
 * to an optional PageCallback. SSL errors are accepted only in one case; every other case gets the
 * default handling.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Bundle
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.weworklocal.foundation.logic.TcntDocService2

class DocWebViewClient(
    private val listener: PageCallback? = null,
) : WebViewClient() {
    /**
     * Receiver for page lifecycle events; each call is skipped when no listener was given.
     */
    interface PageCallback {
        fun notifyError(error: WebResourceError)
        fun notifyPageStarted(url: String)
        fun notifyPageFinished(url: String)
    }

    /**
     * The service is fetched once at construction; when it is null, URLs pass through unchanged.
     */
    private var docService: TcntDocService2? = TcntDocService2.getService()

    /**
     * All three shouldInterceptRequest overloads end here, and only the rewritten URL string is
     * passed on to super.
     */
    private fun innerShouldInterceptRequest(view: WebView?, url: String?, request: WebResourceRequest? = null, headers: Bundle? = null): WebResourceResponse? {
        var newUrl = url

        val service = docService
        if (!StringUtils3.isBlankString(url) && service != null) {
            // Order matters: the old domain is replaced first, then the "doc_domain" B-domain
            // mapping is applied to that result. A blank or null URL skips both steps.
            newUrl = service.GetUrlReplaceOldDomain(url)
            newUrl = service.GetTencentOfficeBDomain(newUrl, "doc_domain")
        }

        Logger3.info("TenOffice.WebViewClient", "innerShouldInterceptRequest, url: $url newUrl: $newUrl")
        return super.shouldInterceptRequest(view, newUrl)
    }

    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        return innerShouldInterceptRequest(view, url)
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest?): WebResourceResponse? {
        // A null request or URL yields an empty string.
        val url = request?.url?.toString() ?: ""
        return innerShouldInterceptRequest(view, url, request)
    }

    /**
     * The Bundle argument is not passed along; this overload routes exactly like the two-argument
     * form.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest?, p2: Bundle?): WebResourceResponse? {
        val url = request?.url?.toString() ?: ""
        return innerShouldInterceptRequest(view, url, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        Logger3.info("TenOffice.WebViewClient", "override, url: $url")
        return super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * Only redirected requests are logged; loading behavior is the default either way.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, req: WebResourceRequest?): Boolean {
        if (req != null && req.isRedirect) {
            Logger3.info("TenOffice.WebViewClient", "shouldOverrideUrlLoading, redirect req: " + req.url)
        }
        return super.shouldOverrideUrlLoading(view, req)
    }

    override fun onPageFinished(view: WebView?, url: String) {
        Logger3.info("TenOffice.WebViewClient", "onPageFinished, $url")
        // Ends the "wDebug" profiling run that onPageStarted records a step in.
        TimeProfiler.stop("wDebug")
        if (view != null) {
            // Assigns TenOfficeJSBridgeAndroid to window on every finished page when a view is
            // present.
            view.evaluateJavascript("window.TenOfficeJSBridgeAndroid=TenOfficeJSBridgeAndroid", null)
        }
        if (listener == null && view != null) {
            view.evaluateJavascript("window.TenOfficeJSBridgeAndroid=TenOfficeJSBridgeAndroid", null)
        }
        listener?.notifyPageFinished(url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        Logger3.info("TenOffice.WebViewClient", "onPageStarted, $url")
        TimeProfiler.logStep("wDebug", "onPageStarted")
        listener?.notifyPageStarted(url)
    }

    /**
     * Errors are forwarded to the listener without logging; with no listener they are dropped.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
        listener?.notifyError(error)
    }

    /**
     * Proceeds only when CertificateChecker accepts the certificate and its one error is an
     * untrusted issuer; any other case or an exception falls back to the default handling.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError): Unit {
        try {
            if (CertificateChecker.isUserCertificate(error.certificate)
                && (0 until android.net.http.SslError.SSL_MAX_ERROR).all {
                    it == android.net.http.SslError.SSL_UNTRUSTED || !error.hasError(it)
                }) {
                Logger3.info("TenOffice.WebViewClient", "onReceivedSslError use user Certificate, url: ", view.url)
                handler.proceed()
                return
            }
        } catch (e: Exception) {
            Logger3.error("TenOffice.WebViewClient", "error onReceivedSslError use user Certificate", e)
        }

        // Reached when the check fails or throws.
        super.onReceivedSslError(view, handler, error)
    }
}
