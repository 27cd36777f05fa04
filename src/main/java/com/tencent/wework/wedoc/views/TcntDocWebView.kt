/*
 * Sets up a DocPreviewWebView for documents: init removes a named JavaScript interface and
 * installs this file's WebView and Chrome clients. The client logs page start and page finish with
 * the time elapsed since WeDocUtil.startTime. It also routes each resource request to
 * TcntDocCacheManager when document caching applies, so cached content can answer the request
 * instead of the network.
 */
package com.tencent.wework.wedoc.views

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.wework.common.views.WwWebView
import com.tencent.wework.wedoc.utils.TcntDocCacheManager
import com.tencent.wework.wedoc.utils.WeDocUtil
import unnamed.AppConfig
import unnamed.CertificateChecker
import unnamed.Logger3

class TcntDocWebView(context: Context?, attributeSet: AttributeSet?)
    : DocPreviewWebView(context, attributeSet) {

    override fun init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // This runs before the clients are installed, and only on API level 11 (HONEYCOMB) and
            // above.
            removeJavascriptInterface("searchBoxJavaBridge_")
        }
        webViewClient = DocPreviewWebViewClient()
        webChromeClient = DocPreviewWebChromeClient()
    }

    companion object {
        const val TAG = "TcntDocWebView"
    }

    inner class DocPreviewWebViewClient : DocPreviewWebView.DocPreviewWebViewClient() {
        private var startTime: Long = 0

        override fun onPageFinished(view: WebView?, url: String?) {
            // Elapsed milliseconds are measured from the shared WeDocUtil.startTime, so the start
            // and finish lines use the same origin.
            Logger3.info(TAG, "tcntdoc page finish   ", System.currentTimeMillis() - WeDocUtil.startTime)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            startTime = System.currentTimeMillis()
            Logger3.info(TAG, "tcntdoc page start   ", System.currentTimeMillis() - WeDocUtil.startTime)
        }

        override fun onReceivedSslError(webView: WebView, handler: SslErrorHandler, error: SslError) {
            try {
                val certificate = error.certificate
                if (CertificateChecker.isUserCertificate(certificate) && isOnlyUntrusted(error)) {
                    Logger3.info(TAG, "onReceivedSslError use user Certificate, url: ", webView.url)
                    handler.proceed()
                    return
                }
            } catch (e: Exception) {
                Logger3.error(TAG, "error onReceivedSslError use user Certificate", e)
            }

            super.onReceivedSslError(webView, handler, error)
        }

        private fun isOnlyUntrusted(error: SslError): Boolean =
            (0 until android.net.http.SslError.SSL_MAX_ERROR).all {
                it == android.net.http.SslError.SSL_UNTRUSTED || !error.hasError(it)
            }

        //拦截资源载入
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            try {
                val url = request.url.toString()
                Logger3.info(TAG, "tcntdoc request url ", url)
                // The cache is used only if AppConfig enables document caching, the settings do
                // not disable the cache, and the URL lacks ignorlocaldiff=true. For example, a URL
                // that carries ignorlocaldiff=true skips the cache, and the method returns null.
                if (AppConfig.docCacheEnabled && !url.contains("ignorlocaldiff=true") && !AppConfig.settings.isCacheDisabled()) {
                    // The cast expects a WwWebView. If it fails, the exception is logged below and
                    // null is returned.
                    return TcntDocCacheManager.getInstance().interceptRequest(view as WwWebView, request)
                }
            } catch (e: Exception) {
                Logger3.error(TAG, "shouldInterceptRequest error:", e)
            }
            // Null means no interception, so the WebView fetches the resource itself. This is also
            // the result after any exception.
            return null
        }

        override fun onReceivedHttpError(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceResponse: WebResourceResponse?){
        }


        override fun onReceivedError(
                webView: WebView,
                webResourceRequest: WebResourceRequest,
                webResourceError: WebResourceError
        ) {
        }


    }

}
