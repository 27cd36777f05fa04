/*
 * WebView client that sends web traffic through the app's configured proxy and answers that
 * proxy's HTTP auth challenges. The proxy settings are read once at construction. When they are
 * enabled and the WebView supports PROXY_OVERRIDE, init installs an app-wide override through the
 * androidx ProxyController. Auth requests from the proxy host, matched case-insensitively, get the
 * configured user name and password, and other hosts fall through to the base adapter.
 */
package unnamed

import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import androidx.webkit.WebViewFeature
import com.tencent.wemeet.sdk.net.Proxy
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebView

open class ProxyWebViewClient(wmWebView: WmWebView) : WmWebViewClientAdapter(wmWebView) {
    private val proxyConfig = Proxy.getProxy()

    init {
        if (proxyConfig.enable){
            applyProxy()
        }
    }

    private fun applyProxy() {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
            //通过 androidx.webkit 的 ProxyController 设置代理
            val proxyRules = StringBuilder().apply {
                append(proxyConfig.scheme)
                append("://")
                append(proxyConfig.host)
                append(":")
                append(proxyConfig.port)
            }
            // This local shadows the field, so from here on proxyConfig means the androidx
            // ProxyConfig.
            val proxyConfig = ProxyConfig.Builder().apply {
                addProxyRule(proxyRules.toString())
                addDirect()
            }.build()
            // The first lambda is the Executor: onProxyApplied logs, then runs each task on the
            // calling thread. The trailing lambda is the listener, which runs through that
            // executor.
            ProxyController.getInstance().setProxyOverride(proxyConfig, { it -> onProxyApplied(it) }){
                onProxyChanged()
            }
        }
    }

    override fun onReceivedHttpAuthRequest2(
        webView: WmWebView,
        handler: HttpAuthHandlerHolder,
        host: String,
        realm: String,
    ) {
        if (proxyConfig.enable && host.equals(proxyConfig.host, ignoreCase = true)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "webProxy auth request", null, "unknown_file", "unknown_method", 0)
            // Proxy setting
            handler.proceed(proxyConfig.userName, proxyConfig.password)
        } else {
            super.onReceivedHttpAuthRequest2(webView, handler, host, realm)
        }
    }

    companion object {
        private fun onProxyApplied(runnable: Runnable) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "webProxy 代理设置完成", null, "unknown_file", "unknown_method", 0)
            runnable.run()
        }

        private fun onProxyChanged() {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "webProxy 代理改变", null, "unknown_file", "unknown_method", 0)
        }
    }
}
