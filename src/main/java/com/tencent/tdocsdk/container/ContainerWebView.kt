/*
 * Wraps a pooled smtt WebView as a reusable offline document container whose string state is
 * driven by named events passed through OfflineContainerHelper. initContainer must come first: it
 * stores the action protocol, loads the container page and arms an init timeout, which
 * onInitialize or onSwitchContent cancels once the page reports ready. dispatchEvent then starts
 * each content switch with a new session id and arms a switch timeout, which onEnterContent
 * (success), onError (fallback to a normal load), detachWebView or destroy cancels. detachWebView,
 * onExit, onDispose and destroy tear the container down, and ready, success and timeout paths
 * report statistics timed from switchStartTime.
 */
package com.tencent.tdocsdk.container

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.Toast
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.core.OfflineFeatureChannel
import com.tencent.tdocsdk.jsapi.JsApi
import com.tencent.tdocsdk.jsapi.JsApiCallExecutor
import com.tencent.tdocsdk.jsapi.TdocOfflineFeatureJsApi
import com.tencent.tdocsdk.offline.OfflineResourceStorageManager
import com.tencent.tdocsdk.offline.OfflineRoutingManager
import com.tencent.tdocsdk.offline.interceptors.ManualCacheResourceInterceptor
import com.tencent.tdocsdk.preload.BackgroundWebViewServiceManager
import com.tencent.tdocsdk.stats.WebStatisticsCollector
import com.tencent.tdocsdk.utils.TdocUtils
import com.tencent.tdocsdk.utils.ThreadManager
import com.tencent.tdocsdk.web.DomainManager
import com.tencent.tdocsdk.web.TDocsWebViewPool
import unnamed.ContainerActionProtocol
import unnamed.ContainerEventJsApi
import unnamed.ContainerHost
import unnamed.DismissableView
import unnamed.OfflineContainer
import unnamed.OfflineResourceInterceptor
import unnamed.OfflineWebResourceHandler
import unnamed.PrioritizedTask
import unnamed.WebDebugPreferences
import unnamed.WebViewCallback
import unnamed.classTag
import unnamed.loadUrlWithOfflineEnabled
import org.json.JSONObject
import java.util.UUID

open class ContainerWebView(override val containerType: String) : BaseTdocWebView<WebView>(),
    ContainerHost<WebView>, DismissableView {
    /**
     * Identity hash taken once at construction; returned as id and tagged into log lines.
     */
    private val instanceId = this.hashCode().toString()
    /**
     * Serializes the two ready handlers with InitTimeout.run, so a timeout either sees the READY
     * state or runs before it is set, never in between.
     */
    private val lock = Any()
    /**
     * Receives onAttached from attachWebView and onCancelled from detachWebView; filled by
     * getExtraApiMapping, which appends one more entry on every call.
     */
    private val listeners = mutableListOf<DismissableView.DismissCallback>()

    /**
     * Accumulates args from each onSwitchContent via putAll, so a later key overwrites an earlier
     * one; fed to shouldUseContainerForUrl and exposed as extras.
     */
    private val extraParams = mutableMapOf<String, Any?>()
    /**
     * Set by onExit from the "reboot" arg (true when absent) and handed to removeExistingContainer
     * in onDispose.
     */
    private var rebootOnDestroy = true
    /**
     * Lazy so one Runnable instance is both posted and removed; Handler.removeCallbacks matches by
     * instance, so a fresh object would leave the pending one armed.
     */
    private val initTimeoutTask = lazy {
        InitTimeout()
    }
    private val switchTimeoutTask = lazy {
        SwitchTimeoutTask()
    }

    /**
     * Uptime in ms stamped by initContainer and dispatchEvent; every costTime is measured from it.
     */
    @Volatile
    private var switchStartTime = -1L

    /**
     * Delegate that ProxyWebViewClient forwards to, read through innerWebViewClient; volatile so a
     * client set on one thread is seen by the reader on another.
     */
    @Volatile
    private var webViewClient: WebViewClient = WebViewClient()

    /**
     * New UUID per dispatchEvent, cleared by detachWebView; exposed as containerId and copied into
     * statistics maps.
     */
    @Volatile
    private var sessionId = ""

    /**
     * Reported as containerName and in every statistics map.
     */
    private var containerVer = ""
    private val offlineChannel = OfflineFeatureChannel

    /**
     * String state; the code here compares it with "DISPOSED", "READY" and "INITIALIZING" and
     * otherwise changes it only through setState.
     */
    private var state = "CREATED"

    /**
     * Until initContainer installs a real protocol, content loads by plain loadUrl and
     * shouldUseContainerForUrl is always false. canHandleSwitchContent then answers
     * "notCompatible" for a ready container.
     */
    private var actionProtocol: ContainerActionProtocol<in WebView> =
        object : ContainerActionProtocol<WebView> {
            override fun switchContent(
                url: String,
                contentConfig: Map<String, Any?>?,
                container: ContainerHost<out WebView>,
                reject: ((String) -> Unit)?
            ) {
                container.container.loadUrl(url)
            }

            override fun hideContainer(
                container: ContainerHost<out WebView>,
                reject: ((String) -> Unit)?
            ) {
            }

            override fun shouldUseContainerForUrl(
                url: String,
                containerConfig: Map<String, Any?>?
            ): Boolean {
                return false
            }

            override fun executeContainerCommand(
                container: ContainerHost<out WebView>,
                command: String, commandConfig: Map<Any, Any?>?, reject: ((String) -> Unit)?
            ) {
            }
        }

    /**
     * Takes a WebView from the pool at construction; this block runs before the priority block
     * because Kotlin runs initializers in declaration order.
     */
    init {
        setupWebview(TDocsWebViewPool.acquire())
    }

    override val container: WebView
        get() = getWebView()

    fun getType(): String {
        return containerType
    }

    /**
     * Every client built here forwards to innerWebViewClient and hooks page start and finish.
     */
    override fun getWebViewClient(
        jsApiCallExecutor: JsApiCallExecutor,
        webViewClientCallback: WebViewCallback?
    ): ProxyWebViewClient {
        return ProxyWebViewClient(jsApiCallExecutor, webViewClientCallback)
    }

    /**
     * Open so subclasses can redefine attachment; canHandleSwitchContent treats an attached view
     * as in use, and onDispose destroys only an unattached one.
     */
    open fun isWebViewAttached(): Boolean {
        return getWebView().isAttachedToWindow
    }

    /**
     * Ready signal without content: under the lock it rejects a disposed container, then fires
     * EventReady and cancels the init timeout, but unlike onSwitchContent it stores no args,
     * notifies no channel and reports no statistics.
     */
    override fun onInitialize(url: String, args: Map<String, Any?>?) {
        OfflineSDK.logger.i("tdocOfflineSdk_$classTag", "container@$instanceId onContainerPushDataReady for $url, args: $args")
        synchronized(lock) {
            if (getState() == "DISPOSED") {
                OfflineSDK.logger.w("tdocOfflineSdk_$classTag", "container@$instanceId already disposed, cannot set ready")
                return
            }
            // Debug toast only in non-production builds with the demo_mode pref off.
            if (!OfflineSDK.isProduction && !WebDebugPreferences.getBooleanPref(
                    "demo_mode"
                )
            ) {
                Toast.makeText(
                    getWebView().context,
                    "容器 Ready $url",
                    Toast.LENGTH_SHORT
                ).show()
            }
            onEventError("EventReady")
            // Production always cancels; in debug builds the bypass pref keeps the timeout armed,
            // and InitTimeout then also skips its READY check, so it fires even after ready.
            if (OfflineSDK.isProduction || !WebDebugPreferences.getBooleanPref(
                    "bypass_container_ready_remove_timeout"
                )
            ) {
                ThreadManager.getSubHandler().removeCallbacks(initTimeoutTask.value)
            }
        }
    }

    fun setWebViewClient(webViewClient: WebViewClient) {
        this.webViewClient = webViewClient
    }

    val innerWebViewClient: WebViewClient
        get() = webViewClient

    override val containerId: String
        get() = sessionId

    override val containerName: String
        get() = containerVer

    /**
     * Registers the doc API under its documentType and the event API under its apiName; the doc
     * API also becomes a dismiss listener so it hears attach and cancel.
     */
    override fun getExtraApiMapping(): MutableMap<String, MutableList<JsApi>> {
        val mapping = super.getExtraApiMapping()
        val docApi =
            TdocOfflineFeatureJsApi(this)
        val uiApi = ContainerEventJsApi(this)
        listeners.add(docApi)
        mapping[docApi.documentType] = mutableListOf(docApi)
        mapping[uiApi.apiName] = mutableListOf(uiApi)
        return mapping
    }

    /**
     * From containerType: "iframe" 1, "doc3_container" 2, "forms" 3, anything else 0.
     */
    final override val priority: Int

    init {
        priority = when (containerType) {
            "iframe" -> 1
            "doc3_container" -> 2
            "forms" -> 3
            else -> 0
        }
    }

    override val id: String
        get() = instanceId

    override fun getState(): String {
        return state
    }

    override fun setState(state: String) {
        this.state = state
    }

    /**
     * Feeds an event to the container's state machine.
     */
    override fun onEventError(event: String) {
        OfflineContainer.OfflineContainerHelper.dispatchEvent(this, event)
    }

    /**
     * Returns "" when the container can take the switch; checks run in order, so a ready,
     * compatible container that is attached to a window returns "isUsing", and a not-ready one
     * returns "notReady" before the protocol is consulted.
     */
    override fun canHandleSwitchContent(machId: String, args: Map<String, Any?>?): String {
        if (!isReady) {
            return "notReady"
        }
        if (!actionProtocol.shouldUseContainerForUrl(machId, extraParams)) {
            return "notCompatible"
        }
        if (isWebViewAttached()) {
            return "isUsing"
        }
        return ""
    }

    /**
     * Starts a content switch: fresh session id and start time, current url recorded,
     * EventSwitchContent fired, then the protocol drives the WebView to the new url.
     */
    override fun dispatchEvent(
        url: String,
        timeout: Long,
        args: Map<String, Any?>?
    ) {
        this.sessionId = UUID.randomUUID().toString()
        this.switchStartTime = SystemClock.uptimeMillis()
        OfflineSDK.logger.d(
            "tdocOfflineSdk_$classTag",
            "switchDocUsingContainer url $url and dver $args and sessionId $sessionId"
        )
        this.currentUrl = url
        onEventError("EventSwitchContent")
        (getWebView().webViewClient as BaseTdocSdkWebViewClient).updateBidForUrl(url)
        getWebView().onResume()
        // The reject lambda ignores the reason and just calls onSwitchContentDone.
        actionProtocol.switchContent(
            url,
            args,
            this
        ) { onSwitchContentDone() }
        // "forms" containers get no switch timeout, so SwitchTimeoutTask never runs for them from
        // this path.
        if (containerType != "forms") {
            ThreadManager.getSubHandler().postDelayed(switchTimeoutTask.value, timeout)
        }
    }

    /**
     * Subclass hook, invoked only through the protocol's reject callback.
     */
    open fun onSwitchContentDone() {}

    /**
     * First-ready path after initContainer: merges args into extraParams, fires EventReady,
     * notifies the channel, resets this type's failure count, cancels the init timeout and reports
     * on_ready with first=true.
     */
    override fun onSwitchContent(
        url: String, args: Map<String, Any?>?
    ) {
        OfflineSDK.logger.i("tdocOfflineSdk_$classTag", "container@$instanceId ready for $url, args: $args")
        synchronized(lock) {
            if (getState() == "DISPOSED") {
                OfflineSDK.logger.w(
                    "tdocOfflineSdk_$classTag",
                    "container already disposed, cannot set ready"
                )
                return
            }
            if (!OfflineSDK.isProduction && !WebDebugPreferences.getBooleanPref(
                    "demo_mode"
                )
            ) {
                Toast.makeText(
                    getWebView().context,
                    "容器 Ready $url",
                    Toast.LENGTH_SHORT
                ).show()
            }
            args?.let { extraParams.putAll(it) }
            onEventError("EventReady")
            // Unchecked cast: with erasure no runtime check happens, so null values inside args
            // pass through to the channel.
            @Suppress("UNCHECKED_CAST")
            offlineChannel.onContainerReady(url, args as Map<String, Any>?)
            OfflineSDK.getManager(ContainerWebViewManager::class.java).tracker.resetFailures(containerType)
            if (OfflineSDK.isProduction ||
                !WebDebugPreferences.getBooleanPref(
                    "bypass_container_ready_remove_timeout"
                )
            ) {
                ThreadManager.getSubHandler().removeCallbacks(initTimeoutTask.value)
            }

            val container = mutableMapOf<String, Any?>(
                "url" to url,
                "sessionId" to sessionId,
                "containerType" to containerType,
                "containerVer" to containerVer,
                "first" to true,
            )
            // costTime here spans from initContainer (or the last dispatchEvent) to this ready
            // signal.
            WebStatisticsCollector.reportEvent(
                "tdoc_sdk_offline_container_on_ready", container,
                costTime = SystemClock.uptimeMillis() - switchStartTime
            )
        }
    }

    /**
     * Switch success: cancels the switch timeout, fires EventSwitchContentSuccess, marks the
     * channel active and reports on_ready with first=false.
     */
    override fun onEnterContent(
        url: String, args: Map<String, Any?>?
    ) {
        OfflineSDK.logger.i("tdocOfflineSdk_$classTag", "container@$instanceId switchContentSuccess for $url, args: $args")
        ThreadManager.getSubHandler().removeCallbacks(switchTimeoutTask.value)
        onEventError("EventSwitchContentSuccess")
        @Suppress("UNCHECKED_CAST")
        offlineChannel.onContainerActive(url, args as Map<String, Any>?)

        val bid =
            OfflineSDK.getManager(OfflineRoutingManager::class.java).getBidFromUrl(url)
        // A url with no bid reads config for ""; a missing config or missing dver both yield ""
        // for docCodeVer.
        val dver =
            OfflineResourceStorageManager.readWebConfig(bid ?: "")
                ?.optString("dver") ?: ""
        val container = mapOf<String, Any?>(
            "url" to url,
            "sessionId" to sessionId,
            "containerType" to containerType,
            "containerVer" to containerVer,
            "docCodeVer" to dver,
            "first" to false,
        )
        WebStatisticsCollector.reportEvent(
            "tdoc_sdk_offline_container_on_ready", container,
            costTime = SystemClock.uptimeMillis() - switchStartTime
        )
        TdocUtils.logCurrentCookies(getWebView(), url)
    }

    /**
     * After the render process dies, the manager destroys this WebView and flags that a preload is
     * pending.
     */
    override fun onRenderProcessGone(webView: WebView) {
        super.onRenderProcessGone(webView)
        val manager = OfflineSDK.getManager(ContainerWebViewManager::class.java)
        manager.destroyContainerWebView(webView)
        manager.pendingPreloadWebView = true
    }

    /**
     * Switch failure: cancels the switch timeout and loads the document directly, preferring
     * args["url"]; e.g. args {"url": "a"} loads "a", while null args or an empty "url" loads the
     * given url.
     */
    override fun onError(url: String, args: Map<String, Any?>?) {
        OfflineSDK.logger.i("tdocOfflineSdk_$classTag", "container@$instanceId switchContentFailed for $url, args: $args")
        ThreadManager.getSubHandler().removeCallbacks(switchTimeoutTask.value)
        // A non-String "url" value throws ClassCastException here.
        val docUrl = args?.get("url") as String?
        if (!docUrl.isNullOrEmpty()) {
            OfflineSDK.logger.d("tdocOfflineSdk_$classTag", "onSwitchContentFailed, open docUrl: $docUrl")
            container.loadUrlWithOfflineEnabled(docUrl)
        } else {
            OfflineSDK.logger.e(
                "tdocOfflineSdk_$classTag",
                "onSwitchContentFailed, docUrl from web is empty"
            )
            container.loadUrlWithOfflineEnabled(url)
        }
    }

    /**
     * Must run before any switch: stores the protocol that later calls use, loads the container
     * page with offline resources, fires EventInitialize and arms the init timeout.
     */
    override fun initContainer(
        url: String, timeout: Long, actionProtocol: ContainerActionProtocol<in WebView>,
        params: Map<String, Any?>?
    ) {
        OfflineSDK.logger.i("tdocOfflineSdk_$classTag", "init container" + this.hashCode() + " with " + url)
        this.switchStartTime = SystemClock.uptimeMillis()
        this.actionProtocol = actionProtocol
        getWebView().loadUrlWithOfflineEnabled(url)
        offlineChannel.onContainerCreate(url)
        onEventError("EventInitialize")
        // In debug builds the container_ready_fallback pref leaves the init timeout unarmed.
        if (OfflineSDK.isProduction || !WebDebugPreferences.getBooleanPref(
                "container_ready_fallback"
            )
        ) {
            ThreadManager.getSubHandler().postDelayed(initTimeoutTask.value, timeout)
        }
    }

    override val extras: Map<String, Any?>
        get() = extraParams

    /**
     * Removes the view from any current parent first, since Android refuses to add a View that
     * already has a parent; then attachFunc places it and listeners hear onAttached.
     */
    fun attachWebView(attachFunc: (WebView) -> Unit) {
        OfflineSDK.logger.i("tdocOfflineSdk_$classTag", "attach container")
        val webView = getWebView()
        (webView.parent as? ViewGroup)?.removeView(webView)
        attachFunc(webView)
        listeners.forEach {
            it.onAttached(this)
        }
    }

    /**
     * Tells the background page's preloadManager about onDestroy for currentUrl, clears the
     * session, cancels the switch timeout and removes the view from its parent.
     */
    fun detachWebView(onDetach: ((WebView) -> Unit)? = null) {
        OfflineSDK.logger.i("tdocOfflineSdk_$classTag", "detach container")
        val bid = currentUrl
        BackgroundWebViewServiceManager.getInstance().evaluateJavascript(
            OfflineSDK.getManager(DomainManager::class.java).mainDomain,
            "window&&window.preloadManager&&window.preloadManager.trigger(\"onDestroy\", \"${bid}\")"
        )
        sessionId = ""
        ThreadManager.getSubHandler().removeCallbacks(switchTimeoutTask.value)
        val webView = getWebView()
        (webView.parent as? ViewGroup)?.removeView(webView)
        onDetach?.invoke(webView)
        // "doc3_container" and "forms" containers are disposed on detach; other types only exit
        // content and stay reusable.
        if (getState() != "DISPOSED") {
            if (containerType == "doc3_container" || containerType == "forms") {
                onEventError("EventDispose")
            } else {
                onEventError("EventExitContent")
            }
        }
        listeners.forEach { it.onCancelled() }
        actionProtocol.hideContainer(this, null)
        // Re-checked after the event, because the dispatch above can move the state to DISPOSED;
        // this is also where a container that onDispose skipped (still attached) finally gets
        // destroyed.
        if (getState() == "DISPOSED") {
            destroy()
        }
    }

    /**
     * Records the reboot choice per type in the manager; e.g. reboot=false stores true in
     * jsApiDisableContainerMap, and an absent flag stores false. A non-Boolean value throws here.
     */
    override fun onExit(url: String, args: Map<String, Any?>?) {
        OfflineSDK.logger.i("tdocOfflineSdk_$classTag", "container@$instanceId neededDestroy for $url, args: $args")
        rebootOnDestroy = args?.get("reboot") as Boolean? ?: true
        OfflineSDK.getManager(ContainerWebViewManager::class.java)
            .jsApiDisableContainerMap[containerType] = !rebootOnDestroy
        onEventError("EventDispose")
    }

    /**
     * Lets the manager remove this container, with a debug toast when it reports true, then
     * notifies the channel; an attached view is left for detachWebView to destroy.
     */
    override fun onDispose(url: String?) {
        val shouldCreateNewOnDispose =
            OfflineSDK.getManager(ContainerWebViewManager::class.java).removeExistingContainer(
                getWebView(), url, rebootOnDestroy
            )
        if (shouldCreateNewOnDispose && !OfflineSDK.isProduction &&
            !WebDebugPreferences.getBooleanPref("demo_mode")
        ) {
            Toast.makeText(OfflineSDK.applicationContext, "销毁容器", Toast.LENGTH_SHORT)
                .show()
        }
        offlineChannel.onContainerDispose()
        if (!isWebViewAttached()) {
            destroy()
        }
    }

    /**
     * Cancels both timeouts before the base destroy so neither runs against a destroyed WebView,
     * then tells the channel.
     */
    override fun destroy() {
        OfflineSDK.logger.i("tdocOfflineSdk_$classTag", "destroy")
        ThreadManager.getSubHandler().removeCallbacks(initTimeoutTask.value)
        ThreadManager.getSubHandler().removeCallbacks(switchTimeoutTask.value)
        super.destroy()
        offlineChannel.onContainerDestroy()
    }

    /**
     * Returns the three resource interceptors as PrioritizedTask instances.
     */
    override fun webResourceInterceptors(): List<PrioritizedTask<WebResourceRequest, WebResourceResponse?>> {
        return listOf(
            OfflineResourceInterceptor(), ManualCacheResourceInterceptor(),
            OfflineWebResourceHandler()
        )
    }

    /**
     * Unchecked cast of the stored protocol to its WebView-specific type.
     */
    open fun getActionProtocol(): ContainerActionProtocol<WebView> {
        return actionProtocol as ContainerActionProtocol<WebView>
    }

    /**
     * Proxy client: base URL tracking plus forwarding to innerWebViewClient, with page start and
     * finish fed back into the container.
     */
    open inner class ProxyWebViewClient(
        jsApiCallExecutor: JsApiCallExecutor,
        webViewClientCallback: WebViewCallback?
    ) : BaseTdocWebView<WebView>.UrlTrackingWebViewClient(
        jsApiCallExecutor,
        webViewClientCallback
    ) {

        override fun createDelegateClient(): WebViewClient {
            return innerWebViewClient
        }

        /**
         * Dismisses loading only when the current url is not a supported first-load type;
         * otherwise dismissal is left to other code.
         */
        override fun onPageFinished(webview: WebView?, url: String?) {
            super.onPageFinished(webview, url)
            OfflineSDK.logger.d("tdocOfflineSdk_$classTag", "proxying onPageFinished $url")
            if (!ContainerWebViewManager.isSupportFirstLoadType(this@ContainerWebView.currentUrl)) {
                this@ContainerWebView.dismissLoadingAndMask(DismissType.DISMISS_DEFAULT)
            }
        }

        /**
         * onRuntimeChanged runs before the base handler sees the page start.
         */
        override fun onPageStarted(webview: WebView, url: String?, favicon: Bitmap?) {
            OfflineSDK.logger.d("tdocOfflineSdk_$classTag", "proxying onPageStarted $url")
            this@ContainerWebView.onRuntimeChanged(url)
            super.onPageStarted(webview, url, favicon)
        }
    }

    /**
     * Page starts during INITIALIZING are the container page itself and are ignored; any other
     * start means the page changed, so the init timeout is cancelled and EventSwitchedToNewPage
     * fired.
     */
    private fun onRuntimeChanged(url: String?) {
        if (state == "INITIALIZING") {
            OfflineSDK.logger.d("tdocOfflineSdk_$classTag", "initializing cached container $url")
            return
        }
        OfflineSDK.logger.d("tdocOfflineSdk_$classTag", "onWebViewRuntimeChanged to url $url")
        ThreadManager.getSubHandler().removeCallbacks(initTimeoutTask.value)
        onEventError("EventSwitchedToNewPage")
    }

    /**
     * Init timeout on the sub handler: removes any pending copy of itself, then under the lock
     * reports init_timeout, fires EventInitTimeout and, if attached, shows an error page.
     */
    inner class InitTimeout : Runnable {
        override fun run() {
            ThreadManager.getSubHandler().removeCallbacks(initTimeoutTask.value)
            synchronized(lock) {
                if (OfflineSDK.isProduction || !WebDebugPreferences.getBooleanPref(
                        "bypass_container_ready_remove_timeout"
                    )
                ) {
                    // A container already READY is kept; in debug builds with the bypass pref this
                    // check is skipped.
                    if (getState() == "READY") {
                        OfflineSDK.logger.w(
                            "tdocOfflineSdk_$classTag",
                            "container is ready, do not clear container"
                        )
                        return
                    }
                }
                val msg = "$currentUrl :ready took too long, clearing"
                OfflineSDK.logger.e("tdocOfflineSdk_$classTag", msg)
                if (!OfflineSDK.isProduction && !WebDebugPreferences.getBooleanPref(
                        "demo_mode"
                    )
                ) {
                    // Toast posted to the UI handler because this runs on the sub handler.
                    ThreadManager.getUiHandler().post {
                        Toast.makeText(
                            OfflineSDK.applicationContext,
                            "容器ready超时 url:$currentUrl sessionId:$sessionId",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                val container = mutableMapOf<String, Any?>(
                    "containerVer" to containerVer,
                    "containerType" to this@ContainerWebView.getType(),
                    "first" to true,
                    "error" to "init_timeout"
                )
                WebStatisticsCollector
                    .reportEvent(
                        "tdoc_sdk_offline_container_on_ready",
                        container, false
                    )
                onEventError("EventInitTimeout")
                if (isWebViewAttached()) {
                    // WebView calls are posted to the UI thread; the loaded error URL is a fixed
                    // string.
                    ThreadManager.runOnUiThread {
                        getWebView().loadUrl("chrome://network-error/-7")
                        dismissLoadingAndMask(DismissType.DISMISS_TIMEOUT)
                    }
                }
            }
        }
    }

    /**
     * Switch timeout: unlike InitTimeout it takes no lock and changes no UI, only fires
     * EventSwitchContentTimeout and reports switch_doc_timeout with the document's dver.
     */
    inner class SwitchTimeoutTask : Runnable {
        override fun run() {
            val msg = StringBuilder()
                .append("container@").append(hashCode())
                .append(" switch doc timeout for ").append(currentUrl).toString()
            OfflineSDK.logger.e("tdocOfflineSdk_$classTag", msg)
            onEventError("EventSwitchContentTimeout")
            val bid = currentUrl
            val dver =
                OfflineResourceStorageManager.readWebConfig(
                    OfflineSDK.getManager(OfflineRoutingManager::class.java)
                        .getBidFromUrl(bid) ?: ""
                )?.optString("dver") ?: ""
            val container = mutableMapOf<String, Any?>(
                "url" to bid,
                "sessionId" to sessionId,
                "containerType" to getType(),
                "containerVer" to containerVer,
                "first" to false,
                "docCodeVer" to dver,
                "error" to "switch_doc_timeout"
            )
            WebStatisticsCollector
                .reportEvent(
                    "tdoc_sdk_offline_container_on_ready",
                    container,
                    false
                )
        }
    }

    /**
     * No-op in this class.
     */
    override fun onSwitchContentComplete(event: String, params: Map<String, Any?>?) {
    }

    /**
     * No-op here, so the calls from onPageFinished and InitTimeout do nothing unless a subclass
     * overrides this.
     */
    override fun dismissLoadingAndMask(dismissType: DismissType) {
    }
}
