/*
 * Implements CoreAPI mostly by forwarding calls to SDK singletons and to managers fetched through
 * OfflineSDK.getManager. onAccountLogin is the setup path: it sets the main domain, registers
 * OfflineFeatureChannel as a listener, calls OfflineSDK.setup, starts web view services chosen by
 * flags, then raises accountLogging and runs the queued login callbacks. onAccountLogout undoes
 * this: it destroys and clears every registered manager, removes the listeners, closes the offline
 * databases and resets the background service. The state the two share is the accountLogging flag
 * and the login callback list.
 */
package com.tencent.tdocsdk.api

import android.os.SystemClock
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.config.ConfigManager
import com.tencent.tdocsdk.container.ContainerWebViewManager
import com.tencent.tdocsdk.core.OfflineFeatureChannel
import com.tencent.tdocsdk.core.UserInfoManager
import com.tencent.tdocsdk.database.DatabaseException
import com.tencent.tdocsdk.database.TimeData
import com.tencent.tdocsdk.database.WebNativeStorageHandler
import com.tencent.tdocsdk.offline.OfflineResourceStorageManager
import com.tencent.tdocsdk.preload.BackgroundWebViewServiceManager
import com.tencent.tdocsdk.snapshot.WebSnapShotManager
import com.tencent.tdocsdk.stats.WebStatisticsCollector
import com.tencent.tdocsdk.utils.ThreadManager
import com.tencent.tdocsdk.web.DomainManager
import com.tencent.tdocsdk.web.process.WebProcessBackgroundServiceOperationHandler
import org.json.JSONException
import org.json.JSONObject
import unnamed.ContainerHost
import unnamed.OfflineDbManager
import unnamed.OfflineDbManager2
import unnamed.OfflineEventReporter
import unnamed.RenderProcessGoneReporter
import unnamed.getClassTag

class CoreAPIImpl : CoreAPI {
    /**
     * A getter, so the tag string is rebuilt on each access.
     */
    private val TAG: String
        get() = "tdocOfflineSdk_" + this.getClassTag()

    /**
     * Volatile so other threads see the latest value; it becomes true only after login setup
     * completes and false only at the end of logout.
     */
    @Volatile
    private var accountLogging = false
    /**
     * Callbacks added before a login run at the end of that login and are then removed; ones added
     * later wait for a later login.
     */
    override val accountLoginSucceedCallbacks = mutableListOf<() -> Unit>()

    override fun addPreloadTask(domain: String, query: Map<String, Any?>) {
        // The query map is wrapped into a JSONObject before being queued.
        BackgroundWebViewServiceManager.instance.addPreloadTask(domain, JSONObject(query))
    }

    override fun getSnapshot(
        url: String,
        width: Double,
        height: Double,
        screenStatus: String,
        imageCallback: ((String) -> Unit)?,
        textureCallback: ((Long) -> Unit)?
    ) {
        OfflineSDK.logger.d(TAG, "getSnapShot for $url, width: $width, height: $height")
        // A URL with no known doc type is tracked as an empty string, so every value in
        // trackParams is non-null.
        val docType = DomainManager.getDocType(url)
        val trackParams = mutableMapOf<String, Any>(
            "docType" to (docType ?: ""),
            "screenStatus" to screenStatus,
        )
        // Taken once, so both the image and the texture durations are measured from the same
        // start.
        val startTime = SystemClock.uptimeMillis()
        // The image and texture paths are independent; passing both callbacks issues two requests,
        // and each reports its own event.
        imageCallback?.let {
            WebSnapShotManager.requestSnapshot(url, width, height, trackParams) {
                // The image request counts as successful when the returned string is not blank.
                WebStatisticsCollector.instance.trackEvent(
                    "tdoc_sdk_offline_apply_snapshot",
                    trackParams,
                    it.isNotBlank(),
                    SystemClock.uptimeMillis() - startTime
                )
                OfflineSDK.logger.d(TAG, "getSnapshot image:$it")
                imageCallback.invoke(it)
            }
        }
        textureCallback?.let {
            WebSnapShotManager.requestSnapshotTexture(url, width, height, trackParams) {
                // The texture request counts as successful when the ID is anything other than -1.
                WebStatisticsCollector.instance.trackEvent(
                    "tdoc_sdk_offline_apply_snapshot",
                    trackParams,
                    it != -1L,
                    SystemClock.uptimeMillis() - startTime
                )
                OfflineSDK.logger.d(TAG, "getSnapshot textureID:$it")
                textureCallback(it)
            }
        }
    }

    @Throws(DatabaseException::class, JSONException::class)
    override fun handleDatabaseRequest(
        request: JSONObject,
        domain: String,
        callback: ((result: Any?, data: TimeData?, domain: String?, requestCallback: String?) -> Unit)?
    ) {
        // Wrapping the nullable callback lets the request be handled even when the caller passes
        // null; the results are then dropped.
        WebNativeStorageHandler.getInstance().handleRequest(
            request,
            domain,
        ) { result, data, domain1, requestCallback ->
            callback?.invoke(result, data, domain1, requestCallback)
        }
    }

    override val isAccountLogging: Boolean
        get() = this.accountLogging

    override fun onAccountLogin(
        domain: String,
        uin: String,
        cookies: List<Map<String, String>>,
        userAgent: String,
        isPad: Boolean,
        startWebProcess: Boolean,
        initWebViewServiceConfig: Int
    ) {
        OfflineSDK.logger.d(TAG, "set cookies for $domain")
        val domainManager = OfflineSDK.getManager(DomainManager::class.java)
        // The main domain is set before OfflineSDK.setup runs.
        domainManager.mainDomain = domain

        // Outside production, values for fd and dev_route_id are collected from all cookies; a
        // later cookie overwrites an earlier one with the same key.
        if (!OfflineSDK.isProduction) {
            val extra = mutableMapOf<String, String>()
            cookies.forEach { cookie ->
                cookie["fd"]?.let { fd ->
                    extra["fd"] = fd
                }
                cookie["dev_route_id"]?.let { routeId ->
                    extra["dev_route_id"] = routeId
                }
            }
            OfflineEventReporter.instance.report(
                "android.offline.debug.open_floating_entry",
                extra
            )
        }

        OfflineResourceStorageManager.instance.getStatusListeners().add(OfflineFeatureChannel)
        OfflineSDK.getManager(ConfigManager::class.java).configProvider.addListener(
            "Offline",
            OfflineFeatureChannel
        )
        OfflineSDK.setup(
            uin,
            userAgent,
            defaultCookies = cookies,
            isPad = isPad,
        )
        // Binding to the web process happens before the flag-driven starts below.
        if (startWebProcess) {
            OfflineSDK.logger.i(TAG, "start BackgroundWebViewServiceManager in WebProcess")
            BackgroundWebViewServiceManager.bindWebProcess(WebProcessBackgroundServiceOperationHandler)
        }
        // bit 1: container web view, bit 2: background web view service
        if ((initWebViewServiceConfig and 1) != 0) {
            OfflineSDK.logger.i(TAG, "start ContainerWebViewManager")
            OfflineSDK.getManager(ContainerWebViewManager::class.java).start()
        }
        if ((initWebViewServiceConfig and 2) != 0) {
            OfflineSDK.logger.i(TAG, "start BackgroundWebViewServiceManager")
            BackgroundWebViewServiceManager.instance.start()
        }
        // The flag is raised only after every start step, so isAccountLogging stays false during
        // setup.
        accountLogging = true
        accountLoginSucceedCallbacks.forEach {
            it.invoke()
        }
        // Clearing makes each queued callback run at most once.
        accountLoginSucceedCallbacks.clear()
    }

    override fun onAccountLogout() {
        OfflineSDK.logger.i(TAG, "account logged out, reset sdk")
        OfflineSDK.uid = ""
        // The lock on the managers collection is held while each manager is destroyed and the
        // collection is emptied.
        synchronized(OfflineSDK.managers) {
            OfflineSDK.managers.forEach { (_, manager) ->
                manager.destroy()
            }
            OfflineSDK.managers.clear()
        }
        OfflineResourceStorageManager.instance.getStatusListeners().remove(OfflineFeatureChannel)
        OfflineSDK.getManager(ConfigManager::class.java).configProvider.removeListener(
            "Offline",
            OfflineFeatureChannel
        )
        OfflineDbManager2.closeAll()
        OfflineDbManager.close()
        WebStatisticsCollector.instance.vip = true
        BackgroundWebViewServiceManager.instance.reset()
        // The flag is cleared last, after all teardown steps.
        accountLogging = false
    }

    override fun onCookieUpdate(cookies: List<Map<String, String>>) {
        // The same cookie list goes to both the user info manager and the background web view
        // service.
        OfflineSDK.getManager(UserInfoManager::class.java).syncCookie(cookies)
        BackgroundWebViewServiceManager.instance.syncCookies(cookies)
    }

    override fun restartPreloadWebViewIfGone() {
        OfflineSDK.logger.i(TAG, "restartPreloadWebViewIfGone")
        OfflineSDK.getManager(ContainerWebViewManager::class.java).restartPreload()
        OfflineSDK.getManager(BackgroundWebViewServiceManager::class.java).restartPreload()
    }

    override fun setOfflineFeatureChannel(channel: OfflineFeatureMethodChannel?) {
        OfflineFeatureChannel.setMethodChannel(channel)
    }

    override fun <C : ContainerHost<*>> switchContent(
        url: String,
        arg: Map<String, *>?,
        onUsingCachedContainer: ((C) -> Unit)?,
        onLoadContent: ((C) -> Unit)?
    ): C {
        // Recording the opened URL is posted to the sub handler, so it does not hold up the
        // switch, which returns its container right away.
        ThreadManager.getSubHandler().post {
            RenderProcessGoneReporter.recordOpenDoc(url)
        }
        return OfflineSDK.getManager(ContainerWebViewManager::class.java)
            .switchContent(url, arg, onUsingCachedContainer, onLoadContent)
    }
}
