/*
 * Supplies an offline container web view whose JS executor request also installs a JsBridge on the
 * underlying web view under the name TenOfficeJSBridgeAndroid. Business and Flutter handlers are
 * handed to that bridge, and a listener is told each time the loading mask is dismissed. The
 * bridge exists only after getJSExecutor has run, so handler setters called earlier are silently
 * dropped.
 */
package unnamed

import com.tencent.tdocsdk.container.ContainerWebView
import com.tencent.tdocsdk.container.DismissType
import com.tencent.tdocsdk.jsapi.JsApiCallExecutor
import com.tencent.wework.office.webview.OfflineJsExecutor
import unnamed.JsBridge.BizJsBridgeHandler
import unnamed.JsBridge.FlutterJsHandler

internal class OfflineContainerWebView(type: String) : ContainerWebView(type) {

    private var listener: Listener? = null

    private var jsBridge: JsBridge? = null

    override fun getJSExecutor(): JsApiCallExecutor {
        // 注册Js与Native的交互接口类(JsBridge 对象)
        Logger3.info(
            "TenOffice.OfflineContainerWebView",
            "getJSExecutor, register js interface, webView: $webView"
        )
        // Each call replaces the stored bridge, and later setters reach only the newest one.
        jsBridge = JsBridge(webView)
        webView.addJavascriptInterface(jsBridge, "TenOfficeJSBridgeAndroid")
        return OfflineJsExecutor.createExecutor()
    }

    override fun dismissLoadingAndMask(type: DismissType) {
        Logger3.info(
            "TenOffice.OfflineContainerWebView",
            "dismissLoadingAndMask, $this, type = $type"
        )
        // The parent dismisses first, so the listener sees the mask already gone.
        super.dismissLoadingAndMask(type)
        listener?.onDismissed()
    }

    fun setBizJsBridgeHandler(bizJsBridgeHandler: BizJsBridgeHandler) {
        jsBridge?.setBizJsBridge(bizJsBridgeHandler)
    }

    fun setFlutterJsHandler(flutterJsHandler: FlutterJsHandler) {
        jsBridge?.setFlutterJsHandler(flutterJsHandler)
    }

    fun releaseJsBridge() {
        // Only the business handler is cleared; the bridge object and the Flutter handler stay in
        // place.
        jsBridge?.clearBizJsBridge()
    }

    fun setListener(listener: Listener) {
        Logger3.info(TAG, "setListener, $this")
        this.listener = listener
    }

    fun clearListener() {
        // After clearing, dismissals no longer notify anyone.
        this.listener = null
    }

    companion object {

        private const val TAG = "TenOffice.OfflineContainerWebView"
    }

    interface Listener {
        fun onDismissed()
    }
}
