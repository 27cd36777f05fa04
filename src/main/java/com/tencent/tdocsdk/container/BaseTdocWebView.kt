/*
 * Wraps a WebView so page JavaScript can reach native code and the page can open offline
 * databases. setupWebview or setupWebviewWithJsApis must run first: it assigns webView, builds a
 * JsApiCallExecutor with handlers, parsers and a host rule, registers the subclass and default
 * "docx" API mappings, installs a client that records the page URL, and exposes two JavaScript
 * interface objects. A call through either interface goes to that executor first; if it is not
 * taken, it is offered on the UI thread to each registered JsBridgeCallExecutor until one returns
 * true. destroy releases the view's mutex lock, rolls back uncommitted transactions and tears the
 * view down on the UI thread.
 */
package com.tencent.tdocsdk.container

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.annotation.CallSuper
import androidx.annotation.Keep
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.core.OfflineFeatureChannel
import com.tencent.tdocsdk.core.UserInfoManager
import com.tencent.tdocsdk.database.OfflineDatabase
import com.tencent.tdocsdk.jsapi.BasicTdocFeatureJsApi
import com.tencent.tdocsdk.jsapi.DocxDebugRequestJsApi
import com.tencent.tdocsdk.jsapi.JSBridgeCallHandler
import com.tencent.tdocsdk.jsapi.JsApi
import com.tencent.tdocsdk.jsapi.JsApiCallExecutor
import com.tencent.tdocsdk.jsapi.JsApiCallHandler
import com.tencent.tdocsdk.jsapi.JsBridgeRequestHandlerMap
import com.tencent.tdocsdk.jsapi.MqqCallHandler
import com.tencent.tdocsdk.offline.OfflineRoutingManager
import com.tencent.tdocsdk.utils.ThreadManager
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.DatabaseProvider
import unnamed.JsBridgeRequestParser
import unnamed.JsBridgeCallExecutor
import unnamed.OfflineDbManager2
import unnamed.PrioritizedTask
import unnamed.SimpleJsApiParser
import unnamed.TbsCookieHelper
import unnamed.TdocJsApiHostRule
import unnamed.WebDebugPreferences
import unnamed.WebNativeApi
import unnamed.WebViewCallback
import unnamed.WebViewMutexLock
import unnamed.getClassTag
import unnamed.toLogUrl
import org.json.JSONObject

/**
 * TDoc WebView 封装容器基类。
 *
 * 这个基类封装了各平台通用逻辑。
 *
 * @param webviewId 用于标识 Webview 实例。
 *
 */
open class BaseTdocWebView<W : WebView> @JvmOverloads constructor(val webviewId: String = UUID.randomUUID().toString()) :
    DatabaseProvider, WebViewCallback {
    /**
     * Written by UrlTrackingWebViewClient on every page start and passed to the executors as the
     * calling page's URL; stays empty until the first page starts, or when that page's URL is
     * null.
     */
    var currentUrl = ""
    /**
     * A copy-on-write list, so executors can be added or removed from any thread while the
     * UI-thread fallback loop iterates over a snapshot without a concurrent-modification error.
     */
    private val jsBridgeCallExecutors: MutableList<JsBridgeCallExecutor> = CopyOnWriteArrayList()
    /**
     * Shared with BasicTdocFeatureJsApi, receives the first database opened through getDatabase,
     * and is reset by setupWebview.
     */
    val webViewRuntimeResourceManager: WebViewRuntimeResourceManager = WebViewRuntimeResourceManager()

    /**
     * Reading it before either setup method has run throws UninitializedPropertyAccessException;
     * destroy depends on it too.
     */
    lateinit var webView: W

    // The call form of webView, for the callers that ask for it as a function.
    @JvmName("currentWebView")
    fun getWebView(): W = webView

    /**
     * Uses the subclass's extra mappings, then sets the background and resets the runtime manager;
     * calling setupWebviewWithJsApis directly skips those last two steps.
     */
    fun setupWebview(webView: W) {
        setupWebviewWithJsApis(webView, getExtraApiMapping())
        setupWebViewBackground(webView)
        webViewRuntimeResourceManager.onReset()
    }

    /**
     * No duplicate check: adding the same executor twice makes it get offered each fallback call
     * twice.
     */
    fun registerJsBridgeCallExecutor(executor: JsBridgeCallExecutor) {
        jsBridgeCallExecutors.add(executor)
    }

    /**
     * Removes only the first occurrence of the executor.
     */
    fun unregisterJsBridgeCallExecutor(executor: JsBridgeCallExecutor) {
        jsBridgeCallExecutors.remove(executor)
    }

    fun setupWebviewWithJsApis(webView: W, apiMapping: Map<String, List<JsApi>>) {
        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag(this)}", "setup webview proxy, webView@${webView.hashCode()}")
        this.webView = webView
        val jsCallExecutor = getJSExecutor()
        // Extra mappings are registered before the default "docx" mapping.
        apiMapping.forEach { entry ->
            jsCallExecutor.registerApiMapping(entry.key, entry.value)
        }
        getDefaultMappings().forEach { entry ->
            jsCallExecutor.registerApiMapping(entry.key, entry.value)
        }
        // The JS interfaces later recover this executor by casting webViewClient to
        // BaseTdocSdkWebViewClient, so the client installed here is the only route to it.
        webView.webViewClient = getWebViewClient(jsCallExecutor, this)
        val offlineSDK = OfflineSDK
        // The two interfaces are exposed only in production or when the "js_interface" debug
        // preference is true; otherwise page scripts get no native bridge objects.
        if (offlineSDK.isProduction || WebDebugPreferences.getBooleanPref("js_interface")) {
            webView.addJavascriptInterface(WebViewJSInterfaceImpl(webView), WEBVIEW_INTERFACE_OBJECT_NAME)
            webView.addJavascriptInterface(TdocWebViewJSInterfaceImpl(webView), TDOC_WEBVIEW_INTERFACE_OBJECT_NAME)
        }
        val webSettings = webView.settings
        // Appends the SDK's default UA to whatever the view currently reports, so running setup
        // again on the same view appends it a second time.
        val ua = webSettings.userAgentString + " " + offlineSDK.getManager(UserInfoManager::class.java).defaultUA
        webSettings.userAgentString = ua
        webSettings.databaseEnabled = true
    }

    /**
     * Builds new API objects on every call; DocxDebugRequestJsApi is added only outside
     * production.
     */
    private fun getDefaultMappings(): Map<String, List<JsApi>> =
        mapOf(
            "docx" to mutableListOf<JsApi>().apply {
                add(BasicTdocFeatureJsApi(getNativeAPI(), this@BaseTdocWebView, webViewRuntimeResourceManager))
                if (!OfflineSDK.isProduction) {
                    add(DocxDebugRequestJsApi())
                }
            },
        )

    /**
     * Only the focused state gets a drawable, a white with zero alpha, so the focused view shows
     * no highlight; other states match no entry and draw nothing.
     */
    private fun setupWebViewBackground(webView: W) {
        val stateListDrawable = StateListDrawable()
        val bgColorStateFoucse = intArrayOf(
            android.R.attr.state_focused,
        )
        stateListDrawable.addState(bgColorStateFoucse, ColorDrawable(Color.parseColor("#00FFFFFF")))
        webView.view.background = stateListDrawable
    }

    /**
     * Returns a fresh executor on each call; handlers from JsBridgeRequestHandlerMap are tagged
     * "jsapi" or "mqq", and the MQQ and JsApi call handlers, two parsers and TdocJsApiHostRule are
     * added after them.
     */
    open fun getJSExecutor(): JsApiCallExecutor {
        val jsCallExecutor = JsApiCallExecutor()
        // registry for jsapi
        JsBridgeRequestHandlerMap.getAllJsAPIs().let {
            for (entry in it) {
                jsCallExecutor.addHandler(entry, "jsapi")
            }
        }
        // registry for mqqapi
        JsBridgeRequestHandlerMap.getAllMqqAPIs().let {
            for (handler in it) {
                jsCallExecutor.addHandler(handler, "mqq")
            }
        }
        // registry for executor
        jsCallExecutor.registerJSBridgeCallHandler(MqqCallHandler())
        jsCallExecutor.registerJSBridgeCallHandler(JsApiCallHandler())
        jsCallExecutor.registerParser(JsBridgeRequestParser())
        jsCallExecutor.registerParser(SimpleJsApiParser())
        jsCallExecutor.registerSecurityRules(TdocJsApiHostRule())
        return jsCallExecutor
    }

    open fun getExtraApiMapping(): MutableMap<String, MutableList<JsApi>> {
        return mutableMapOf()
    }

    /**
     * 供 webview 拦截请求使用的拦截器列表
     */
    open fun webResourceInterceptors(): List<PrioritizedTask<WebResourceRequest, WebResourceResponse?>> =
        emptyList()

    open fun getWebViewClient(jsApiCallExecutor: JsApiCallExecutor, webViewCallback: WebViewCallback?): BaseTdocSdkWebViewClient {
        return UrlTrackingWebViewClient(jsApiCallExecutor, webViewCallback)
    }

    /**
     * An inner class so it can write the outer currentUrl; the URL is stored before calling super,
     * so work done in the super call already sees the new page.
     */
    open inner class UrlTrackingWebViewClient(
        jsApiCallExecutor: JsApiCallExecutor,
        webViewClientCallback: WebViewCallback?,
    ) : BaseTdocSdkWebViewClient(jsApiCallExecutor, webResourceInterceptors(), webViewClientCallback) {
        override fun onPageStarted(webview: WebView, url: String?, bitmap: Bitmap?) {
            currentUrl = url ?: ""
            super.onPageStarted(webview, url, bitmap)
        }
    }

    /**
     * Holds the view weakly so the interface object does not keep it alive; once the view is
     * collected, calls are dropped silently.
     */
    inner class WebViewJSInterfaceImpl<W : WebView>(webView: W) {
        private val webViewRef = WeakReference(webView)

        @Keep
        @JavascriptInterface
        fun invoke(requestUrl: String) {
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag(this)}", "_mqqWebViewJSInterface.invoke ${toLogUrl(requestUrl)}")
            webViewRef.get()?.let {
                val jsApiCallExecutor = (it.webViewClient as BaseTdocSdkWebViewClient).jsApiCallExecutor
                val invoked = jsApiCallExecutor.executeRequest(it, requestUrl, currentUrl)
                if (!invoked) {
                    ThreadManager.runOnUiThread {
                        for (executor in jsBridgeCallExecutors) {
                            if (executor.executeUrlRequest(requestUrl, currentUrl)) {
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    inner class TdocWebViewJSInterfaceImpl<W : WebView>(webView: W) {
        private val webViewRef = WeakReference(webView)

        @Keep
        @JavascriptInterface
        fun invoke(namespace: String?, method: String?, arg: String?) {
            OfflineSDK.logger.d(
                "tdocOfflineSdk_${getClassTag(this)}",
                "__tdocsWebViewJSInterface.invoke namespace:$namespace, method:$method, arg:$arg"
            )
            // A null namespace or method drops the call with no fallback, while a null arg is
            // forwarded as is.
            if (namespace == null || method == null) {
                return
            }
            webViewRef.get()?.let {
                val jsApiCallExecutor = (it.webViewClient as BaseTdocSdkWebViewClient).jsApiCallExecutor
                val invoked = jsApiCallExecutor.executeRequest(it, namespace, method, arg, currentUrl)
                if (!invoked) {
                    ThreadManager.runOnUiThread {
                        for (executor in jsBridgeCallExecutors) {
                            if (executor.executeJsRequest(namespace, method, arg, currentUrl)) {
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Default used to build BasicTdocFeatureJsApi; subclasses override it to change where page
     * calls land.
     */
    open fun getNativeAPI(): WebNativeApi {
        return DEFAULT_WEB_NATIVE_API
    }

    @CallSuper
    open fun destroy() {
        // The lock release and rollback run at once on the calling thread; only the view teardown
        // waits for the UI thread.
        WebViewMutexLock.releaseWebView(webView)
        webViewRuntimeResourceManager.rollbackUncommittedTransactions()
        ThreadManager.runOnUiThread {
            webView.removeJavascriptInterface(WEBVIEW_INTERFACE_OBJECT_NAME)
            webView.removeJavascriptInterface(TDOC_WEBVIEW_INTERFACE_OBJECT_NAME)
            // 从父容器中移除
            (webView.parent as? ViewGroup)?.removeView(webView)
            // 停止加载并清理回调
            webView.stopLoading()
            // Clients are cleared before loading about:blank, so that final load reaches no SDK
            // callbacks.
            webView.webViewClient = null
            webView.webChromeClient = null
            webView.loadUrl("about:blank")
            webView.onPause()
            webView.destroy()
        }
    }

    /**
     * The first database opened through this provider becomes the runtime manager's; later calls
     * still return their own database but do not replace it.
     */
    override fun getDatabase(uid: String, host: String, name: String): OfflineDatabase? {
        val database = OfflineDbManager2.getDatabase(uid, host, name)
        // 如果 webViewRuntimeResourceManager.database 还没被赋值，就赋值为当前的 database
        if (webViewRuntimeResourceManager.database == null) {
            webViewRuntimeResourceManager.database = database
        }
        return database
    }

    override fun onRenderProcessGone(webView: WebView) {
        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag(this)}", "onRenderProcessGone: $webView")
    }

    companion object {
        private const val WEBVIEW_INTERFACE_OBJECT_NAME = "_mqqWebViewJSInterface"
        private const val TDOC_WEBVIEW_INTERFACE_OBJECT_NAME = "__tdocsWebViewJSInterface"

        var updateCookie: (() -> Unit)? = null

        /**
         * Static helper returning the same view for chaining: file and content access are allowed,
         * but file URLs may not reach other file or universal origins.
         */
        fun setupWebViewDefaults(webView: WebView): WebView {
            TbsCookieHelper.setAcceptCookie2(true)
            TbsCookieHelper.setAcceptThirdPartyCookies2(webView, true)
            webView.removeJavascriptInterface("searchBoxJavaBridge_")
            webView.isFocusable = true
            webView.isFocusableInTouchMode = true
            webView.settings.run {
                javaScriptEnabled = true
                saveFormData = false
                savePassword = false
                displayZoomControls = false
                builtInZoomControls = true
                loadWithOverviewMode = true
                useWideViewPort = true
                setAllowFileAccess(true)
                allowContentAccess = true
                setAllowFileAccessFromFileURLs(false)
                setAllowUniversalAccessFromFileURLs(false)
                databaseEnabled = true
                domStorageEnabled = true
                setAppCacheEnabled(true)
                mediaPlaybackRequiresUserGesture = false
                // Images start disabled and a UI-handler post turns them back on 100 ms later.
                loadsImagesAutomatically = false
                // 延迟恢复图片自动加载
                ThreadManager.getUiHandler().postDelayed({ loadsImagesAutomatically = true }, 100)
            }
            webView.settings.pluginState = WebSettings.PluginState.ON
            return webView
        }

        /**
         * One instance shared by every container that does not override getNativeAPI; each method
         * forwards to OfflineRoutingManager or OfflineFeatureChannel.
         */
        val DEFAULT_WEB_NATIVE_API: WebNativeApi = object : WebNativeApi {
            override fun removeDocumentVersion(url: String?) {
                OfflineSDK.getManager(OfflineRoutingManager::class.java).removeUrlVersionMapping(url)
            }

            override fun checkAndSaveUrlBid(url: String?, bid: String?, version: String?) {
                OfflineSDK.getManager(OfflineRoutingManager::class.java).checkAndSaveUrl2BidByVersion(url, bid, version)
            }

            override fun callClient(message: String?) {
                OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag(this)}", "DEFAULT_WEB_NATIVE_API callClient $message")
                OfflineFeatureChannel.onClientCall(message)
            }

            override fun notifyNative(message: String?) {
                OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag(this)}", "DEFAULT_WEB_NATIVE_API notifyNative $message")
                OfflineFeatureChannel.onNotifyNative(message)
            }

            // Runs the "clientMutexLock" call asynchronously, parsing args[0] as the JSON lock
            // command, so empty args throw; the lock owner is the view's hashCode as a string, and
            // the lock result's code, args and message go back to the page as a Response. The
            // inner lambda's args shadows the outer array.
            override fun handleClientLock(
                handler: JSBridgeCallHandler?,
                args: Array<out String>,
                webView: WebView,
                domain: String,
            ) {
                handler?.processCallAsync(webView, "clientMutexLock", args) { jsCallback ->
                    WebViewMutexLock.handleLockCommand(JSONObject(args[0]), webView.hashCode().toString()) { resultCode, args, message ->
                        jsCallback.invoke(JSBridgeCallHandler.Response(args, message, resultCode))
                    }
                }
            }
        }
    }
}
