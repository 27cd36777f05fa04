/*
 * Provides a background service web view that exposes a JsBridge to page scripts under the name
 * TenOfficeJSBridgeAndroid.
 */
package unnamed

import com.tencent.tdocsdk.jsapi.JsApiCallExecutor
import com.tencent.tdocsdk.preload.BackgroundServiceWebview
import com.tencent.wework.office.webview.OfflineJsExecutor

class OfflineServiceWebView : BackgroundServiceWebview {
    constructor(host: String) : super(host)

    override fun getJSExecutor(): JsApiCallExecutor {
        Logger.info(TAG, "getJSExecutor, register js interface, webView: $webView")
        // The bridge is registered again on each getJSExecutor call, before the offline executor
        // is created.
        webView.addJavascriptInterface(
            JsBridge(webView), "TenOfficeJSBridgeAndroid"
        )
        return OfflineJsExecutor.createExecutor()
    }

    companion object {
        private const val TAG: String = "TenOffice.OfflineServiceWebView"
    }
}
