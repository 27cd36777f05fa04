/*
 * Manages a preloaded web view through its page load. When preloadServiceWorker is false, the view
 * is recycled as soon as a page finishes or any error arrives. When it is true, errors schedule
 * delayed reloads until the page counts as finished or MAX_ERROR_COUNT retries have run. Every
 * error callback funnels into reloadOrRecycleWebviewWhenError, and onPageFinished2 resets the
 * error count once progress passes 80. Recycling happens at most once per client, guarded by the
 * recycled flag.
 */
package com.tencent.wemeet.components.webview.preload

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import com.tencent.wemeet.components.webview.view.ReuseWebView
import com.tencent.wemeet.ipc.crossRunOnUiBlock
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import unnamed.ErrorInfo2
import unnamed.ProxyWebViewClient
import unnamed.SslErrorHandlers

class PreloadWebviewClient(webView: WmWebView, val preloadServiceWorker: Boolean) :
    ProxyWebViewClient(webView) {

    companion object {
        /**
         * Retry cap for preload mode: at errorCount 0, 1 and 2 an error schedules one more reload,
         * and from 3 on errors are ignored and the view is neither reloaded nor recycled.
         */
        const val MAX_ERROR_COUNT = 3
        const val retryDelayMillis = 1000L
    }

    /**
     * Set by the first recycleWebView call and never cleared, so every later call returns early.
     */
    var recycled = false
    var errorCount = 0
    /**
     * Becomes true only after a finish callback reports progress above 80; once set, errors in
     * preload mode no longer trigger reloads.
     */
    var pageFinished = false

    var mainHandler = Handler(Looper.getMainLooper())

    /**
     * Synchronized so two callbacks cannot both pass the recycled check. A view that is not a
     * ReuseWebView still marks the client recycled, but nothing is released.
     */
    @Synchronized
    fun recycleWebView(view: WmWebView?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webview: $view", null, "unknown_file", "unknown_method", 0)
        if (recycled) {
            return
        }
        recycled = true
        val webview = view as? ReuseWebView
        try {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "recycle webview: $webview", null, "unknown_file", "unknown_method", 0)
            webview?.apply {
                webViewClient = null
                recycle(false)
            }
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "doMainStep_WarnUpWebView error:$e", null, "unknown_file", "unknown_method", 0)
        }
    }

    fun reloadOrRecycleWebviewWhenError(view: WmWebView?) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "isPreloadServiceWorker: $preloadServiceWorker, pageFinished: $pageFinished, currentWebPageErrorCount: $errorCount",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        if (!preloadServiceWorker) {
            recycleWebView(view)
        } else {
            // The cap is checked when the retry is posted, while errorCount only rises when the
            // delayed block later runs on the UI thread.
            if (!pageFinished && errorCount < MAX_ERROR_COUNT) {
                // 延时重试
                mainHandler.postDelayed({
                    crossRunOnUiBlock(AppGlobals.getApplication()) {
                        errorCount++
                        view?.reloadPage()
                    }
                }, retryDelayMillis)
            }
        }
    }

    override fun onPageFinished2(view: WmWebView?, url: String) {
        super.onPageFinished2(view, url)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webview: $view", null, "unknown_file", "unknown_method", 0)
        // The elvis binds before the comparison, so a null view counts as progress 0; for example
        // progress 100 marks the page finished and clears errors, while progress 50 leaves both
        // unchanged.
        if (view?.getProgress() ?: 0 > 80) {
            pageFinished = true
            errorCount = 0
        }
        // In non-preload mode a finished page releases the view whatever its progress.
        if (!preloadServiceWorker) {
            recycleWebView(view)
        }
    }

    override fun onPageStarted2(view: WmWebView?, url: String?, bitmap: Bitmap?) {
        super.onPageStarted2(view, url, bitmap)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webview: $view", null, "unknown_file", "unknown_method", 0)
    }


    override fun onReceivedError2(view: WmWebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError2(view, errorCode, description, failingUrl)
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "webview: $view, errorCode: $errorCode, description: $description",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        reloadOrRecycleWebviewWhenError(view)
    }

    /**
     * Available from API 23; like the other error callbacks it logs and then delegates to
     * reloadOrRecycleWebviewWhenError.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedResourceError(webview: WmWebView, request: WebResourceRequest, error: ErrorInfo2) {
        super.onReceivedResourceError(webview, request, error)
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "webview: $webview, errorCode: ${error.getErrorCode()}, errorMsg: ${error.getDescription()}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        reloadOrRecycleWebviewWhenError(webview)
    }

    override fun onReceivedHttpError2(view: WmWebView?, request: WebResourceRequest?, response: WebResourceResponse) {
        super.onReceivedHttpError2(view, request, response)
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "webview: $view, statusCode: ${response.statusCode}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        reloadOrRecycleWebviewWhenError(view)
    }

    override fun onReceivedSslError2(view: WmWebView?, handler: SslErrorHandlers, error: SslError?) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "webview: $view, errorCode: ${error?.primaryError}, errorMsg: ${error?.certificate}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        if (!VersionInfo.isReleaseVersion()) {
            handler.proceed()
        } else {
            super.onReceivedSslError2(view, handler, error)
        }

        // Whichever branch handled the certificate, the error still goes through the
        // retry-or-recycle path.
        reloadOrRecycleWebviewWhenError(view)
    }
}
