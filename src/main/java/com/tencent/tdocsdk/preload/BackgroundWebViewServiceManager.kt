/*
 * Runs hidden per-domain service webviews that load a preload page and execute JavaScript tasks in
 * the background, along with child webviews spawned from them. Preload config comes from
 * ConfigManager at start and on each update. handleConfig caches one PreloadDomainConfig per
 * domain and, on the UI thread, creates any service webview that is missing. Tasks travel from the
 * public API through the WebViewBridge held in backgroundServiceOperationHandler into addTask.
 * addTask runs a task at once when its service is JS_READY, queues it while PENDING_JS_INIT, or
 * creates the service with the task as its first entry, and onJsReady drains that queue.
 */
package com.tencent.tdocsdk.preload

import android.content.Context
import android.os.SystemClock
import androidx.annotation.Keep
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.config.ConfigManager
import com.tencent.tdocsdk.container.BaseTdocWebView
import com.tencent.tdocsdk.core.Manager
import com.tencent.tdocsdk.core.NetworkManager
import com.tencent.tdocsdk.jsapi.JsApi
import com.tencent.tdocsdk.jsapi.TdocOfflineFeatureJsApi
import com.tencent.tdocsdk.jsapi.backgroundservice.BackgroundWebViewChildServiceJsApi
import com.tencent.tdocsdk.stats.WebStatisticsCollector
import com.tencent.tdocsdk.utils.TdocUtils
import com.tencent.tdocsdk.utils.ThreadManager
import com.tencent.tdocsdk.utils.evaluateJavascriptOnUIThread
import com.tencent.tdocsdk.web.DomainManager
import java.util.PriorityQueue
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject
import unnamed.BaseConfigManager
import unnamed.Command
import unnamed.PreloadDomainConfig
import unnamed.PreloadScript
import unnamed.StringCommand
import unnamed.TbsInitializer
import unnamed.WebDebugPreferences
import unnamed.WebViewBridge
import unnamed.WebViewMetricsStore
import unnamed.getClassTag
import unnamed.loadUrlWithOfflineEnabled
import unnamed.toLogUrl

/**
 * Obtained through getInstance from OfflineSDK's manager registry. Sequences that check
 * serviceWebviewMap and then create or destroy an entry hold that map's monitor, on top of it
 * being a ConcurrentHashMap. This keeps a domain from getting two services when handleConfig and
 * addTask race.
 */
@Keep
class BackgroundWebViewServiceManager(context: Context) : Manager(context), BaseConfigManager.ConfigListener {

    /**
     * Recomputed on every access from the runtime class tag.
     */
    private val TAG: String
        get() = "tdocOfflineSdk_" + getClassTag(this)

    /**
     * One service webview per domain name. Entries are added only in initService and removed by
     * clearWebViewService or destroy.
     */
    private val serviceWebviewMap: MutableMap<String, BackgroundServiceWebview> = ConcurrentHashMap()
    /**
     * Replaced in full after each successful parse; addTask and addPreloadTask drop any request
     * for a domain that has no entry here.
     */
    private val preloadConfigCache: MutableMap<String, PreloadDomainConfig> = ConcurrentHashMap()
    /**
     * restartPreload calls start only while this is true.
     */
    var pendingPreloadWebView = false
    /**
     * While true, initService returns before creating any webview; destroy resets it to false.
     */
    var jsApiDisablePreloadWebView = false
    /**
     * Child webviews keyed as "domain_webviewId" by makeKeyForSubProcess, so clearWebViewService
     * can find a domain's children by prefix.
     */
    internal val webviewSubProcessMap: MutableMap<String, BaseTdocWebView<WebView>> = ConcurrentHashMap()
    /**
     * Keyed by the bare webviewId rather than the composite key; each value is the uptimeMillis at
     * creation and is used to report lifetime.
     */
    internal val webviewSubProcessLifeSpanMap: MutableMap<String, Long> = ConcurrentHashMap()

    companion object {
        @JvmStatic
        fun getInstance(): BackgroundWebViewServiceManager = OfflineSDK.getManager(BackgroundWebViewServiceManager::class.java)
        val instance: BackgroundWebViewServiceManager
            @JvmName("instance") get() = getInstance()
        // 524288000 bytes is 500 × 1024 × 1024, the cap on the combined size of this user's
        // web_native_ databases.
        private const val MAX_ALLOWED_WEB_NATIVE_STORAGE_SIZE = 524288000L
        // 5 × 60 × 1000 = 300000 ms, so each child webview is checked five minutes after creation.
        private const val MAX_SUB_WEBVIEW_LIFE_SPAN = 5 * 60 * 1000L
        // Replaceable factory that initService calls with the domain name to build each service
        // wrapper.
        var backgroundServiceWebViewFactory: (String) -> BackgroundServiceWebview = { host -> BackgroundServiceWebview(host) }
        // Default bridge that maps WebViewBridge calls onto this process's manager:
        // evaluateInWebView to summonToFront, fetchString to callPreload, setStorageItem to
        // sendCommand, and postJsonMessage to addPreloadTasks. It looks the manager up on every
        // call instead of capturing it.
        private val localBackgroundServiceAPI = object : WebViewBridge {
            private val backgroundManager get() = OfflineSDK.getManager(BackgroundWebViewServiceManager::class.java)
            override fun onNetworkChanged(connected: Boolean) {
                // Only reconnects act; disconnects are ignored. The queued script's && chain makes
                // it do nothing when window.preloadManager is absent.
                if (connected) {
                    OfflineSDK.logger.d(
                        "tdocOfflineSdk_" + getClassTag(this),
                        "\u7f51\u7edc\u94fe\u63a5\u6062\u590d\uff0c\u4e0a\u4f20\u6587\u6863\u79bb\u7ebf\u6570\u636e"
                    )

                    val mainHost = OfflineSDK.getManager(DomainManager::class.java).mainDomain
                    val command = String.format("""window&&window.preloadManager&&window.preloadManager.trigger("%s")""", "onNetConnect")
                    // Goes through sendCommand and addTask, so the trigger waits until the main
                    // domain's service reports JS ready.
                    setStorageItem(mainHost, command)
                }
            }

            override fun start() {
                backgroundManager.start()
            }

            // Ready only means a service wrapper exists for the main domain, whatever its JS
            // state.
            override fun isReady(): Boolean {
                return backgroundManager.getServiceByHost(OfflineSDK.getManager(DomainManager::class.java).mainDomain) != null
            }

            override fun evaluateInWebView(domain: String, callback: (WebView) -> Unit) {
                backgroundManager.summonToFront(domain, callback)
            }

            override fun fetchString(domain: String, functionCall: String, callback: (String) -> Unit) {
                backgroundManager.callPreload(domain, functionCall, callback)
            }

            override fun setStorageItem(domain: String, value: String) {
                backgroundManager.sendCommand(domain, value)
            }

            override fun postJsonMessage(domain: String, message: JSONObject) {
                backgroundManager.addPreloadTasks(domain, message)
            }

        }
        // start subscribes whichever handler is current at that moment to network changes, so
        // bindWebProcess has to run before start for the bound bridge to receive them.
        var backgroundServiceOperationHandler: WebViewBridge = localBackgroundServiceAPI

        /**
         * Hands the operations below to the web process instead of this process's services.
         */
        fun bindWebProcess(bridge: WebViewBridge) {
            backgroundServiceOperationHandler = bridge
        }
    }

    // The operations that the SDK's APIs call. Each goes through the bridge in use: this
    // process's service webviews, or the web process's after bindWebProcess.
    fun isServiceUp() = backgroundServiceOperationHandler.isReady()

    /**
     * Without a callback the script is queued as a command; with one, its result is handed back.
     */
    fun evaluateJavascript(domain: String, script: String, callback: ((String) -> Unit)? = null) {
        // With the local bridge, the no-callback path becomes a StringCommand that waits for JS
        // readiness. The callback path evaluates at once on an existing service webview and does
        // nothing if there is none.
        if (callback == null) {
            backgroundServiceOperationHandler.setStorageItem(domain, script)
        } else {
            backgroundServiceOperationHandler.fetchString(domain, script, callback)
        }
    }

    fun addPreloadTask(domain: String, params: JSONObject) = backgroundServiceOperationHandler.postJsonMessage(domain, params)

    fun reset() = backgroundServiceOperationHandler.reset()

    fun syncCookies(cookies: List<Map<String, String>>) = backgroundServiceOperationHandler.setCookies(cookies)

    /**
     * Runs at construction, before start can create any service webview, so oversized storage is
     * trimmed first.
     */
    init {
        clearDataIfExceedLimit()
    }

    private fun loadConfig() {
        OfflineSDK.logger.i(TAG, "\u52a0\u8f7d\u9884\u52a0\u8f7d\u914d\u7f6e")
        // Reads the preload_config key of the "Offline" group; a missing value ends at
        // handleConfig's empty check.
        handleConfig(OfflineSDK.getManager(ConfigManager::class.java).configProvider.getConfig("Offline")["preload_config"])
    }

    override fun start() {
        super.start()
        OfflineSDK.logger.i(TAG, "start")
        // The listener is registered before the first load, so updates arriving from here on reach
        // onConfigUpdated.
        OfflineSDK.getManager(ConfigManager::class.java).configProvider.addListener("Offline", this)
        OfflineSDK.getManager(NetworkManager::class.java).subscribeToNetworkChange(backgroundServiceOperationHandler)
        loadConfig()
    }

    override fun onConfigUpdated(configuration: Map<String, String>) {
        handleConfig(configuration["preload_config"])
        OfflineSDK.logger.d(TAG, "config updated ")
    }

    private fun handleConfig(configString: String?) {
        // A null or empty value leaves both the cached config and the running services as they
        // are.
        if (configString.isNullOrEmpty()) {
            OfflineSDK.logger.e(TAG, "config is empty")
            return
        }

        // Any JSON error, such as a missing key or a wrong type, aborts the parse before the cache
        // is cleared, so the previous config stays in effect.
        runCatching {
            val domainConfigList = mutableListOf<PreloadDomainConfig>()
            // Expected shape is
            // {"domainWhiteList":[{"domainName","enablePreload","preloadUrlPath","priorityMap"}]},
            // and all four fields are required in each entry.
            JSONObject(configString).getJSONArray("domainWhiteList").let { domainWhiteList ->
                for (i in 0 until domainWhiteList.length()) {
                    domainWhiteList.getJSONObject(i).run {
                        domainConfigList.add(
                            PreloadDomainConfig(
                                getString("domainName"),
                                getBoolean("enablePreload"),
                                getString("preloadUrlPath"),
                                getString("priorityMap"),
                            )
                        )
                    }
                }
            }
            // Only the cache is cleared, so domains missing from the new list keep their running
            // service. A duplicate domainName keeps the last entry.
            preloadConfigCache.clear()
            domainConfigList.forEach { config ->
                preloadConfigCache[config.domainName] = config
                // Creation is posted to the UI thread, and domains already in serviceWebviewMap
                // are skipped. An existing service is therefore not reloaded or reconfigured by
                // this path.
                ThreadManager.runOnUiThread {
                    synchronized(serviceWebviewMap) {
                        if (!serviceWebviewMap.containsKey(config.domainName)) {
                            OfflineSDK.logger.w(TAG, "\u9884\u52a0\u8f7d\u670d\u52a1${config.domainName}\u672a\u521d\u59cb\u5316")
                            initService(config)
                        }
                    }
                }
            }
        }.onFailure { e ->
            runCatching {
                OfflineSDK.logger.printErrStackTrace(TAG, e, "\u89e3\u6790\u9884\u52a0\u8f7d\u914d\u7f6e\u5931\u8d25")
            }.onFailure {
                e.printStackTrace()
            }
        }
    }

    // Initialize the background service webview
    private fun initService(config: PreloadDomainConfig, initialTask: Command? = null) {
        OfflineSDK.logger.d(TAG, "initService config: $config")
        val domain = config.domainName
        // && binds tighter than ||, so this reads as (non-production and the enable_preload debug
        // pref off) or the config disables preload. In production only enablePreload matters, and
        // a disabled domain has its existing service torn down.
        if (!OfflineSDK.isProduction && !WebDebugPreferences.getBooleanPref("enable_preload") ||
            !config.enablePreload
        ) {
            OfflineSDK.logger.d(TAG, "\u9884\u52a0\u8f7d\u914d\u7f6e\u88ab\u5173\u95ed")
            clearPreloadService(config.domainName)
            return
        }
        // Checked after the enable test, so a disabled config still tears its service down while
        // this flag is set.
        if (jsApiDisablePreloadWebView) {
            OfflineSDK.logger.d(TAG, "jsapi disable preload webView")
            return
        }
        OfflineSDK.logger.d(TAG, "init background web service for $domain with task $initialTask")

        val beginX5Init = SystemClock.uptimeMillis()
        // Timed so that its cost can be stored in the metrics record below.
        TbsInitializer.INSTANCE.initTbs()
        val initX5Cost = SystemClock.uptimeMillis() - beginX5Init

        val beginInitServiceWebView = SystemClock.uptimeMillis()
        // The wrapper is registered before its URL loads, so tasks arriving meanwhile find this
        // service instead of creating another.
        backgroundServiceWebViewFactory(domain).let {
            serviceWebviewMap[domain] = it
            // initialTask is the request whose arrival caused this creation; it is handed to the
            // wrapper's queue instead of being dropped.
            if (initialTask != null) {
                it.addTaskToQueue(initialTask)
            }
            val webView = it.webView
            if (!OfflineSDK.isProduction && WebDebugPreferences.getBooleanPref("preload_other")) {
                webView.loadUrlWithOfflineEnabled("https://web.example/preload/index.html")
            } else {
                // The path is appended directly after the domain with no separator. For example,
                // domain "a.example" with preloadUrlPath "/p/index.html" loads
                // "<localProtocol>://a.example/p/index.html".
                val url = "${OfflineSDK.localProtocol}://${domain}${config.preloadUrlPath}"
                OfflineSDK.logger.d(TAG, "loadUrlWithOfflineEnabled:${url.toLogUrl()}")
                webView.loadUrlWithOfflineEnabled(url)
            }

            // In non-production builds with the self-destroy switch off, this return skips both
            // the timeout and the metrics record; production builds always arm the timer.
            if (!OfflineSDK.isProduction && !WebDebugPreferences.getBooleanPref("KEY_PRELOAD_ENGINE_SELF_DESTROY_SWITCH")) {
                return
            }
            // Destroy the webview if it is not ready within 10s
            it.initSelfDestroy = createInitDestroyer(domain)
            // The runnable is kept on the wrapper so that onJsReady can remove it from the
            // handler.
            ThreadManager.getUiHandler().postDelayed(it.initSelfDestroy, 10000)

            val postInitWebview = SystemClock.uptimeMillis()

            // Keyed by the WebView. trackJsReady later adds jsReadyCost and reports the record,
            // while the timeout path discards it unreported.
            WebViewMetricsStore.getStorage()[webView] = mutableMapOf(
                "initX5Cost" to initX5Cost,
                "initWebviewCost" to postInitWebview - beginInitServiceWebView,
                "service_start" to postInitWebview,
                "host" to domain
            )
        }
    }

    // Destroys a service webview whose initialization timed out
    private fun createInitDestroyer(domain: String) = Runnable {
        // Looks up the current entry by domain when it fires, so it acts on whatever service holds
        // that domain then, and leaves a JS_READY one alone.
        synchronized(serviceWebviewMap) {
            val expired = serviceWebviewMap[domain]?.takeIf { it.state != BackgroundServiceWebview.State.JS_READY }
            if (expired != null) {
                val stat = WebViewMetricsStore.getStorage()[expired.webView]
                stat?.clear()
                WebViewMetricsStore.getStorage().remove(expired.webView)
                WebStatisticsCollector.instance.report("tdoc_sdk_offline_background_webview_service_init_timeout", mapOf("host" to domain), false)

                OfflineSDK.logger.e(TAG, "$domain:\u521d\u59cb\u5316\u8d85\u65f6,\u9500\u6bc1webview")
                clearWebViewService(domain, expired)
            }
        }
    }

    /**
     * Posted to the UI thread; it does nothing when the domain has no service.
     */
    private fun clearPreloadService(domain: String) {
        ThreadManager.runOnUiThread {
            synchronized(serviceWebviewMap) {
                serviceWebviewMap[domain]?.let {
                    OfflineSDK.logger.w(TAG, "$domain:\u914d\u7f6e\u88ab\u5173\u95ed,\u9500\u6bc1webview")
                    clearWebViewService(domain, it)
                }
            }
        }
    }

    /**
     * Wraps a bare URL as {"url": url} so it follows the same path as object entries.
     */
    private fun addPreloadUrlTask(docFrom: String, domain: String, url: String) {
        val data = JSONObject().apply {
            put("url", url)
        }
        addPreloadTask(docFrom, domain, data)
    }

    /**
     * Requests for domains without a cached config are dropped, with only the debug log above as a
     * trace.
     */
    private fun addPreloadTask(docFrom: String, domain: String, params: JSONObject?) {
        OfflineSDK.logger.d(TAG, "addPreloadTask host:$domain, data:$params")
        preloadConfigCache[domain]?.let { config ->
            runCatching {
                // A priority supplied by the caller wins; otherwise the config resolves one from
                // docFrom. params is modified in place.
                if (params != null && !params.has("priority")) {
                    params.put("priority", config.getPriority(docFrom))
                }
                val preloadScript = PreloadScript(docFrom, params)
                addTask(domain, preloadScript)
            }.onFailure { e ->
                runCatching {
                    OfflineSDK.logger.printErrStackTrace(TAG, e, "addPreloadTask \u521b\u5efa PreloadTask\u5931\u8d25")
                }.onFailure {
                    e.printStackTrace()
                }
                // After a failure, addTask with null still reports the attempt and makes sure a
                // service exists for the domain, but queues nothing.
                addTask(domain, null)
            }
        }
    }

    fun addPreloadTasks(domain: String, tasks: JSONObject) {
        // Parsing runs on the sub handler thread, and addTask then moves the work to the UI
        // thread.
        ThreadManager.getSubHandler().post {
            runCatching {
                // doc_urls is required. Object entries are used as params, string entries are
                // wrapped as URLs, and nulls or other types are skipped. An exception partway
                // through stops the remaining entries.
                val docUrls = tasks.getJSONArray("doc_urls")
                for (i in 0 until docUrls.length()) {
                    docUrls[i]?.let {
                        if (it is JSONObject) {
                            addPreloadTask("preloadFromWeb", domain, it)
                        }
                        if (it is String) {
                            addPreloadUrlTask("preloadFromWeb", domain, it)
                        }
                    }
                }
            }.onFailure { t: Throwable ->
                runCatching {
                    OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_BackgroundWebViewServiceManager", t, "addPreloadTask failed")
                }.onFailure {
                    t.printStackTrace()
                }
            }
        }
    }

    private fun addTask(domain: String, task: Command?) {
        // Reported before the config check, so tasks that are then dropped are still counted.
        WebStatisticsCollector.instance.report("tdoc_sdk_offline_background_webview_service_add_task", mapOf("taskType" to (task?.javaClass?.simpleName ?: "null"), "host" to domain))
        // run logs the warning and yields Unit, which ends addTask.
        val config = preloadConfigCache[domain] ?: return run { OfflineSDK.logger.w(TAG, "no config found for host $domain") }
        ThreadManager.getUiHandler().post {
            // Lookup and creation happen together under the map lock on the UI thread. When the
            // service is missing, initService receives the task, and return@post ends this
            // runnable. If initService declines to create the service, the task goes nowhere.
            val serviceWebview = synchronized(serviceWebviewMap) {
                serviceWebviewMap[domain] ?: run {
                    OfflineSDK.logger.w(TAG, "\u9884\u52a0\u8f7d\u670d\u52a1${domain}\u672a\u521d\u59cb\u5316")
                    initService(config, task)
                    return@post
                }
            }
            OfflineSDK.logger.d(TAG, "addTask $domain,\u72b6\u6001:${serviceWebview.state}")
            // A null task only serves to make sure the service exists.
            if (task == null) return@post
            // Tasks arriving in any other state are dropped.
            when (serviceWebview.state) {
                BackgroundServiceWebview.State.JS_READY -> {
                    callWebJs(serviceWebview, task)
                }

                BackgroundServiceWebview.State.PENDING_JS_INIT -> {
                    serviceWebview.addTaskToQueue(task)
                }

                else -> {
                }
            }
        }
    }

    fun restartPreload() {
        if (pendingPreloadWebView) {
            start()
        }
    }

    /**
     * Invokes the callback synchronously on the caller's thread with the service's WebView;
     * nothing happens if either is missing.
     */
    fun summonToFront(domain: String, callback: (WebView) -> Unit) {
        getServiceByHost(domain)?.run {
            webView?.let { callback.invoke(it) }
        }
    }

    /**
     * Evaluates functionCall and passes its result string to callback; the callback never runs
     * when no service exists.
     */
    fun callPreload(domain: String, functionCall: String, callback: (String) -> Unit) {
        getServiceByHost(domain)?.run {
            webView?.let { evaluateJavascriptOnUIThread(it, functionCall, callback) }
        }
    }

    fun sendCommand(domain: String, cmd: String) {
        OfflineSDK.logger.d(TAG, "sendCommand host:$domain cmd:$cmd")
        // Routed through addTask, so the command waits for JS readiness or triggers creation of
        // the service.
        addTask(domain, StringCommand(cmd))
    }

    /**
     * The script's result is discarded.
     */
    private fun callWebJs(serviceWebview: BackgroundServiceWebview?, task: Command) {
        OfflineSDK.logger.d(TAG, "callWebJs:${task.command}")
        serviceWebview?.let {
            it.webView?.let {
                evaluateJavascriptOnUIThread(it, task.command)
            }
        }
    }

    /**
     * Called when the service page signals readiness; an unknown domain is logged and ignored.
     */
    internal fun onJsReady(domain: String) {
        val webviewWrapper = serviceWebviewMap[domain]
        OfflineSDK.logger.d(TAG, "onJsReady:$domain")
        if (webviewWrapper == null) {
            OfflineSDK.logger.e(TAG, "onJsReady webview not found:$domain")
            return
        }
        trackJsReady(webviewWrapper)

        // Removes the pending init timeout so it no longer runs for this wrapper.
        webviewWrapper.initSelfDestroy?.let {
            ThreadManager.getUiHandler().removeCallbacks(it)
        }

        // Set before draining, so addTask calls from now on go straight to callWebJs instead of
        // the queue.
        webviewWrapper.state = BackgroundServiceWebview.State.JS_READY
        OfflineSDK.logger.d(TAG, "onJsReady webviewWrapper state:${webviewWrapper.state}")
        synchronized(webviewWrapper.jsRequestBackPressure) {
            OfflineSDK.logger.d(TAG, "onJsReady start sending cached tasks, size:${webviewWrapper.jsRequestBackPressure.size}")
            // Runs every queued task in poll order until the queue is empty, while holding the
            // queue's monitor.
            while (webviewWrapper.jsRequestBackPressure.isNotEmpty()) {
                val task = webviewWrapper.jsRequestBackPressure.poll()
                callWebJs(webviewWrapper, task)
            }
        }
    }

    private fun trackJsReady(webviewWrapper: BackgroundServiceWebview) {

        // jsReadyCost is now minus service_start; for example, service_start 1000 and readiness at
        // 3500 give 2500 ms. The report happens only if initService stored a record, and the
        // record is removed in either case.
        val now = SystemClock.uptimeMillis()
        WebViewMetricsStore.getStorage()[webviewWrapper.webView].also { stat ->
            if (stat != null) {
                val start = stat["service_start"]
                if (start != null) {
                    stat["jsReadyCost"] = (now - (start as Long))
                    WebStatisticsCollector.instance.report("tdoc_sdk_offline_background_webview_service_init", stat)
                }
            }
        }
        WebViewMetricsStore.getStorage()[webviewWrapper.webView]?.clear()
        WebViewMetricsStore.getStorage().remove(webviewWrapper.webView)
    }

    /**
     * Tears down every service and its children, then unregisters the config listener and resets
     * the JS API flag; preloadConfigCache is kept.
     */
    override fun destroy() {
        synchronized(serviceWebviewMap) {
            serviceWebviewMap.forEach {
                clearWebViewService(it.key, it.value)
            }
            serviceWebviewMap.clear()
        }
        OfflineSDK.getManager(ConfigManager::class.java).configProvider.removeListener(
            "Offline",
            this
        )
        jsApiDisablePreloadWebView = false
    }

    fun clearWebViewService(domain: String, serviceWebView: BackgroundServiceWebview) {
        OfflineSDK.logger.i(TAG, "clearWebViewService: ${serviceWebView.hashCode()}, $domain")
        // The entry is removed first, so later lookups miss this domain even if destroy below
        // throws.
        serviceWebviewMap.remove(domain)
        runCatching {
            serviceWebView.destroy()
            // Matching children are collected first and then removed, so webviewSubProcessMap is
            // not modified while it is being iterated.
            val subHubList = mutableMapOf<String, BaseTdocWebView<WebView>>()
            webviewSubProcessMap.forEach {
                if (it.key.startsWith(makeKeyForSubProcess(domain, ""))) {
                    subHubList[it.key] = it.value
                }
            }
            subHubList.forEach { (uuid, subViewWrapper) ->
                webviewSubProcessMap.remove(uuid)
                // Each child is destroyed inside its own runCatching, so one failure does not stop
                // the rest.
                val removeResult = runCatching { subViewWrapper.destroy() }
                if (removeResult.exceptionOrNull() != null) {
                    OfflineSDK.logger.e(TAG, "remove subprocess failed $uuid")
                }
                if (removeResult.isSuccess) {
                    "removed subprocess $uuid"
                }
            }
        }.onFailure { e ->
            runCatching {
                OfflineSDK.logger.printErrStackTrace(TAG, e, "destroy webview failed")
            }.onFailure {
                e.printStackTrace()
            }
        }
    }

    private fun clearDataIfExceedLimit() {

        // Only databases whose name starts with web_native_, contains the user's uid and exists on
        // disk are counted.
        val databaseNames = context.databaseList()
        // Min-heap ordered by lastModified, so the oldest database polls first. The capacity is at
        // least 1 because PriorityQueue rejects an initial capacity below 1.
        val list = PriorityQueue<Pair<String, Long>>(
            maxOf(databaseNames.size, 1),
            Comparator { left, right -> left.second.compareTo(right.second) }
        )
        // check total size
        var totalSize: Long = 0

        for (dbName in databaseNames) {

            val dbFile = context.getDatabasePath(dbName)
            if (!dbName.startsWith("web_native_") || !dbName.contains(OfflineSDK.uid) || !dbFile.exists()) {
                continue
            }
            totalSize += dbFile.length()
            list.add(dbName to dbFile.lastModified())
        }

        // While over the size limit, delete the least recently modified databases first
        while (totalSize > MAX_ALLOWED_WEB_NATIVE_STORAGE_SIZE && list.isNotEmpty()) {
            runCatching {
                list.poll()?.let {
                    val dbFile = context.getDatabasePath(it.first)
                    val fileSize = dbFile.length()
                    val isDelete = dbFile.delete()
                    if (isDelete) {
                        OfflineSDK.logger.d(TAG, "\u6e05\u7406${it.first}\u6210\u529f\uff0c\u91ca\u653e${fileSize}Bytes")
                        totalSize -= fileSize
                    }
                }
            }.onFailure { ex ->
                runCatching {
                    OfflineSDK.logger.printErrStackTrace(TAG, ex, "\u6e05\u7406db\u5931\u8d25")
                }.onFailure {
                    ex.printStackTrace()
                }
            }
        }
    }

    fun getServiceByHost(domain: String): BackgroundServiceWebview? {
        return serviceWebviewMap[domain]
    }

    /**
     * Returns "" when the domain has no parent service. Otherwise it returns the child's
     * webviewId, which sendToChild and destroySubProcessWebView expect together with the domain.
     */
    internal fun createSubProcessWebView(domain: String, url: String): String {
        synchronized(serviceWebviewMap) {
            if (serviceWebviewMap[domain] == null) {
                return ""
            }
            val subWebview = BaseTdocWebView<WebView>()
            // The child gets JS APIs for messaging its parent plus the offline feature API, all
            // registered under "docx".
            val jsApis = mutableListOf<JsApi>(
                BackgroundWebViewChildServiceJsApi(domain),
                TdocOfflineFeatureJsApi()
            )
            subWebview.setupWebviewWithJsApis(
                BackgroundServiceWebview.create(),
                mapOf("docx" to jsApis),
            )

            subWebview.webView.loadUrlWithOfflineEnabled(url)

            val key = makeKeyForSubProcess(domain, subWebview.webviewId)
            webviewSubProcessMap[key] = subWebview
            OfflineSDK.logger.d(TAG, "created subprocess webview $key")

            webviewSubProcessLifeSpanMap[subWebview.webviewId] = SystemClock.uptimeMillis()

            // Schedules the lifetime check on the sub handler, five minutes after creation.
            SubProcessExpiryTask(
                subWebview.webviewId,
                this,
                domain,
                url
            ).let { checker ->
                ThreadManager.getSubHandler().postDelayed(
                    checker,
                    MAX_SUB_WEBVIEW_LIFE_SPAN
                )
            }

            return subWebview.webviewId
        }
    }

    /**
     * When it fires and the child still exists, it drops the lifespan entry and reports the child
     * as overdue, with lifeTime set to the fixed maximum. A later destroySubProcessWebView then
     * finds no start time and skips its own lifetime report.
     */
    private class SubProcessExpiryTask(
        private val webviewId: String, private val manager: BackgroundWebViewServiceManager,
        private val parentHost: String,
        url: String
    ) : Runnable {
        override fun run() {
            synchronized(manager.webviewSubProcessMap) {
                if (manager.webviewSubProcessMap.containsKey(manager.makeKeyForSubProcess(parentHost, webviewId))) {
                    manager.webviewSubProcessLifeSpanMap.remove(webviewId)
                    OfflineSDK.logger.e("tdocOfflineSdk_BackgroundWebViewServiceManager", "subprocess webview lived too long")
                    WebStatisticsCollector.instance.report(
                        "tdoc_sdk_offlline_background_webview_service_sub_webview_destroyed", mapOf(

                            "host" to parentHost,
                            "webviewUUID" to webviewId,
                            "lifeTime" to MAX_SUB_WEBVIEW_LIFE_SPAN,
                            "overdue" to true
                        )
                    )
                }
            }
        }
    }

    /**
     * Example: domain "a.example" and uuid "x1" give "a.example_x1"; an empty uuid gives the
     * prefix that clearWebViewService matches.
     */
    private fun makeKeyForSubProcess(domain: String, uuid: String) = "${domain}_${uuid}"

    /**
     * Builds the call with TdocUtils.buildJsCall and runs it in the domain's service webview;
     * returns false when there is none.
     */
    internal fun sendToParent(domain: String, func: String, params: JSONArray?): Boolean {
        synchronized(serviceWebviewMap) {
            val serviceWebview = serviceWebviewMap[domain] ?: return false
            val callScript = TdocUtils.buildJsCall(func, params)
            OfflineSDK.logger.d(TAG, "sendToParent $callScript")
            evaluateJavascriptOnUIThread(serviceWebview.webView, callScript)
            return true
        }
    }

    /**
     * Same as sendToParent but targets one child, under the child map's lock; returns false for an
     * unknown child.
     */
    internal fun sendToChild(domain: String, childId: String, func: String, params: JSONArray?): Boolean {
        synchronized(webviewSubProcessMap) {
            val key = makeKeyForSubProcess(
                domain,
                childId
            )
            val subProcessWebview = webviewSubProcessMap[key] ?: return false

            val callScript = TdocUtils.buildJsCall(func, params)
            OfflineSDK.logger.d(TAG, "sendToChild $callScript")
            evaluateJavascriptOnUIThread(subProcessWebview.webView, callScript)
            return true
        }
    }

    /**
     * Reports the actual lifetime only while the start time is still recorded, then removes,
     * destroys and forgets the child. Returns false for an unknown key.
     */
    internal fun destroySubProcessWebView(domain: String, uuid: String): Boolean {
        synchronized(webviewSubProcessMap) {
            val key = makeKeyForSubProcess(domain, uuid)
            val wrapper = webviewSubProcessMap[key] ?: return false

            val beginTime = webviewSubProcessLifeSpanMap[uuid]
            if (beginTime != null) {
                val lifeTime = SystemClock.uptimeMillis() - beginTime
                WebStatisticsCollector.instance.report(
                    "tdoc_sdk_offlline_background_webview_service_sub_webview_destroyed", mapOf(

                        "host" to domain,
                        "webviewUUID" to uuid,
                        "lifeTime" to lifeTime,
                        "overdue" to false
                    )
                )
            }
            webviewSubProcessMap.remove(key)
            wrapper.destroy()
            webviewSubProcessLifeSpanMap.remove(uuid)
            OfflineSDK.logger.d(TAG, "destroyed subprocess webview $key")
            return true
        }
    }

    /**
     * Acts only when the WebView is detached from any window. The wrapper is found by matching its
     * WebView across all domains, and the call does nothing when no service holds that WebView.
     */
    fun destroyServiceWebView(domain: String, webView: WebView) {
        OfflineSDK.logger.i(TAG, "destroyServiceWebView: webView@${webView.hashCode()}, $domain, attach: ${webView.isAttachedToWindow}")
        runCatching {
            if (!webView.isAttachedToWindow) {
                val serviceWebVieWrapper = serviceWebviewMap.values.firstOrNull { it.webView == webView }
                OfflineSDK.logger.i(TAG, "destroyServiceWebView: serviceWebView@${serviceWebVieWrapper?.hashCode()}")
                if (serviceWebVieWrapper != null) {
                    clearWebViewService(domain, serviceWebVieWrapper)
                }
            }
        }.onFailure { e ->
            runCatching {
                OfflineSDK.logger.printErrStackTrace(TAG, e, "destroyServiceWebView error")
            }.onFailure {
                e.printStackTrace()
            }
        }
    }
}
