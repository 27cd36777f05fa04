/*
 * Hosts a background JavaScript service for one host inside a dedicated WebView that runs apart
 * from any page WebView. The companion builds and configures the underlying WebView, and the init
 * block wraps it and starts the object in PENDING_JS_INIT with an empty command queue. Commands go
 * into a bounded queue guarded by its own monitor; destroy empties that queue before the base
 * teardown runs. The preload-destroy and render-process-gone callbacks report back to
 * BackgroundWebViewServiceManager, which then drops or rebuilds the service for this host.
 */
package com.tencent.tdocsdk.preload

import android.content.Context
import androidx.annotation.Keep
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.container.BaseTdocWebView
import com.tencent.tdocsdk.jsapi.JsApi
import com.tencent.tdocsdk.jsapi.backgroundservice.BackgroundWebViewParentServiceJsApi
import com.tencent.tdocsdk.jsapi.backgroundservice.BackgroundWebViewServiceJsApi
import com.tencent.tdocsdk.web.TDocsWebViewPool
import java.util.LinkedList
import java.util.Queue
import unnamed.Command
import unnamed.PreloadListener
import unnamed.TbsCookieHelper
import unnamed.WebBridgeApi
import unnamed.WebNativeApi
import unnamed.WebProcessNativeApi
import unnamed.getClassTag

/**
 * TDocSDK 的扩展 Webview，继承自 BaseTdocWebView，在 TDocSDK 的业务使用
 * 通常是为了承载独立于 Webview 实例的 JS 后台 Service
 */
@Keep
open class BackgroundServiceWebview internal constructor(
        private val host: String
) : BaseTdocWebView<WebView>(), PreloadListener {
    var initSelfDestroy: Runnable? = null

    /**
     * Volatile, so a state written on one thread is seen by readers on other threads without a
     * lock.
     */
    @Volatile
    var state: State
    /**
     * Every read and write in this class holds this queue's own monitor, and addTaskToQueue keeps
     * its size at or below MAX_BACKPRESSURE_SIZE.
     */
    var jsRequestBackPressure: Queue<Command>

    internal companion object WebViewFactory {
        internal const val MAX_BACKPRESSURE_SIZE = 100

        // Builds a new WebView through the pool factory. Cookies, including third-party ones, are
        // accepted, and JavaScript, DOM storage, database and app cache are turned on. Saved
        // passwords, form data and file-URL cross access are turned off.
        internal fun create(): WebView {
            OfflineSDK.logger.i("tdocOfflineSdk_${getClassTag(this)}", "[init webview] start create background service webview")
            val webview = TDocsWebViewPool.webViewFactory(OfflineSDK.applicationContext)

            TbsCookieHelper.run {
                setAcceptCookie2(true)
                setAcceptThirdPartyCookies2(webview, true)
            }

            val settings = webview.settings

            settings.setSavePassword(false)
            settings.setSaveFormData(false)
            settings.setPluginState(WebSettings.PluginState.ON)
            settings.setPluginsEnabled(true)

            settings.setJavaScriptEnabled(true)
            settings.setAllowContentAccess(true)
            settings.setDatabaseEnabled(true)
            settings.setDomStorageEnabled(true)
            settings.setAppCacheEnabled(true)

            // Gives each process its own storage directories. For example, process "pkg:tdocsweb"
            // has ':' at some index, so the suffix becomes "_tdocsweb" and the directories are
            // "database_tdocsweb" and "appcache_tdocsweb". A process name with no ':' leaves the
            // suffix empty, giving "database" and "appcache".
            var pkgSuffix = ""
            val index = OfflineSDK.processName.lastIndexOf(':')
            if (index > -1) {
                pkgSuffix = "_" + OfflineSDK.processName.substring(index + 1)
            }

            @Suppress("DEPRECATION")
            settings.setDatabasePath(
                    OfflineSDK.applicationContext.getDir("database$pkgSuffix", Context.MODE_PRIVATE).path)
            @Suppress("DEPRECATION")
            settings.setAppCachePath(
                    OfflineSDK.applicationContext.getDir("appcache$pkgSuffix", Context.MODE_PRIVATE).path)
            @Suppress("DEPRECATION")
            settings.allowFileAccessFromFileURLs = false
            @Suppress("DEPRECATION")
            settings.allowUniversalAccessFromFileURLs = false

            // 0: always allow mixed content
            settings.mixedContentMode = 0
            settings.cacheMode = WebSettings.LOAD_DEFAULT

            return webview
        }
    }

    init {
        setupWebview(create())
        state = State.PENDING_JS_INIT
        jsRequestBackPressure = LinkedList()
    }


    enum class State {
        /** JS 还没有初始完毕 */
        PENDING_JS_INIT,

        /** JS 初始化完毕 */
        JS_READY
    }

    internal fun addTaskToQueue(task: Command) {
        synchronized(jsRequestBackPressure) {
            // Drops the oldest command when the queue is full. With 100 queued, poll removes the
            // head and the new task is appended, so the size stays at 100.
            if (jsRequestBackPressure.size == MAX_BACKPRESSURE_SIZE) {
                (OfflineSDK.logger).w("tdocOfflineSdk_${getClassTag(this)}",
                        "addTask webviewWrapper.jsRequestBackPressure full:${jsRequestBackPressure.size}" +
                                ", removing one from head")
                jsRequestBackPressure.poll()
            }

            jsRequestBackPressure.add(task)
            (OfflineSDK.logger).d("tdocOfflineSdk_${getClassTag(this)}",
                    "addTask webviewWrapper.jsRequestBackPressure size:${jsRequestBackPressure.size}")
        }
    }

    override fun destroy() {
        (OfflineSDK.logger).i("tdocOfflineSdk_${getClassTag(this)}", "preloadWebView@${hashCode()} destroy")
        // Clears the queue under the same lock as addTaskToQueue, so a concurrent add cannot
        // interleave with the clear.
        synchronized(jsRequestBackPressure) {
            jsRequestBackPressure.clear()
        }
        super.destroy()
    }

    override fun getExtraApiMapping(): MutableMap<String, MutableList<JsApi>> {
        val api: BackgroundWebViewServiceJsApi = BackgroundWebViewParentServiceJsApi(host)
        val mapping = super.getExtraApiMapping()
        // Appends the parent service API to any list the base mapping already holds for that doc
        // type instead of replacing it.
        mapping[api.getDocType()] = (mapping[api.getDocType()] ?: mutableListOf()).apply { add(api) }
        val bridgeApi = WebBridgeApi(this)
        // Unlike the doc-type entry, the bridge name gets a new single-item list, which replaces
        // any existing entry under that name.
        mapping[bridgeApi.getBridgeName()] = mutableListOf(bridgeApi)

        return mapping
    }

    override fun getNativeAPI(): WebNativeApi {
        // Processes whose name ends in ":tdocsweb" use WebProcessNativeApi, and every other
        // process keeps the base class's native API.
        return if (OfflineSDK.processName.endsWith(":tdocsweb"))
            WebProcessNativeApi
        else
            super.getNativeAPI()
    }

    override fun onPreloadWebViewDestroy(url: String, arg: Map<String, Any>?) {
        (OfflineSDK.logger).i("tdocOfflineSdk_${getClassTag(this)}", "preloadWebView@${hashCode()} onDestroy for $url, args: $arg")
        // reboot defaults to true when not given
        val checkCookie = (arg?.get("reboot") as Boolean?) ?: true
        val manager = OfflineSDK.getManager(BackgroundWebViewServiceManager::class.java)
        manager.jsApiDisablePreloadWebView = !checkCookie
        manager.clearWebViewService(host, this)
        if (checkCookie) {
            (OfflineSDK.logger).i("tdocOfflineSdk_${getClassTag(this)}", "preloadWebView@${hashCode()} onDestroy, updateCookie")
            // updateCookie is nullable, so the refresh runs only when a callback has been set.
            BaseTdocWebView.updateCookie?.invoke()
        }
    }

    override fun onRenderProcessGone(webView: WebView) {
        super.onRenderProcessGone(webView)
        // After the renderer dies, the manager destroys this host's service WebView and marks a
        // preload as pending.
        OfflineSDK.getManager(BackgroundWebViewServiceManager::class.java).apply {
            destroyServiceWebView(host, webView)
            pendingPreloadWebView = true
        }
    }
}
