/*
 * Keeps a LinkedList of WebViews created by webViewFactory from the application context and
 * configured with BaseTdocWebView.setupWebViewDefaults. preInit fills the list up to a requested
 * size, and acquire takes one from it, creating a fresh configured view when the list is empty.
 * Both methods are synchronized on the object, so concurrent callers never take the same view.
 */
package com.tencent.tdocsdk.web

import android.content.Context
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.container.BaseTdocWebView
import unnamed.getClassTag
import java.util.LinkedList

/**
 * preinit webView to pool
 */
object TDocsWebViewPool {
    private val pool = LinkedList<WebView>()

    /**
     * Replace this before preInit or acquire for pooled views to use the new factory.
     */
    var webViewFactory: (Context)-> WebView = { context -> WebView(context) }

    @Synchronized
    fun acquire(): WebView {

        // push in preInit adds at the head and poll removes from the head, so the most recently
        // created view is handed out first.
        var webview: WebView? = pool.poll()
        if (webview == null) {
            webview = kotlin.run {
                webViewFactory(OfflineSDK.applicationContext).apply {
                    BaseTdocWebView.setupWebViewDefaults(this)
                }
            }
            OfflineSDK.logger.i("tdocOfflineSdk_" + getClassTag(), "cannot acquire webview from pool, creating a new one $webview")
        } else {
            OfflineSDK.logger.i("tdocOfflineSdk_" + getClassTag(), "acquired webview from pool $webview")
        }
        return webview!!
    }

    @Synchronized
    fun preInit(size: Int) {
        OfflineSDK.logger.i("tdocOfflineSdk_" + getClassTag(), "preInit webview pool for size: $size")
        // A size at or below the current count creates nothing, and this method never shrinks the
        // pool.
        while (pool.size < size) {
            pool.push(webViewFactory(OfflineSDK.applicationContext).apply {
                BaseTdocWebView.setupWebViewDefaults(this)
            })
        }
        OfflineSDK.logger.i("tdocOfflineSdk_" + getClassTag(), "webview pool preInited for size: ${pool.size}")
    }

}
