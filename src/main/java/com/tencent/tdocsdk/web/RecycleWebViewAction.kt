/*
 * A callable that logs the WebView and its current URL, then destroys it, so the view must not be
 * used after invoke.
 */
package com.tencent.tdocsdk.web

import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import unnamed.getClassTag

class RecycleWebViewAction(
    private val webview: WebView
): () -> Unit {

    override fun invoke() {
        OfflineSDK.logger.d("tdocOfflineSdk_" + TDocsWebViewPool.getClassTag(), "destroy webview $webview for url ${webview.url}")
        webview.destroy()
    }
}
